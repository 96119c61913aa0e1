/*
 * Shows the replies of one comment as name-and-text rows, last stored entry first, and marks a
 * reply as addressed to another user by finding that user's name among the same replies. Each row
 * is built fresh from data and createrid alone.
 */
package com.jalbenex.soku.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.NewsCommentListEntity;

import java.util.List;

public class NewsCommentDetailAdapter extends BaseAdapter {


    private List<NewsCommentListEntity.DataBean.TimeBean.CommentListBean.DataBeanX> data;
    private int createrid;

    public NewsCommentDetailAdapter(List<NewsCommentListEntity.DataBean.TimeBean.CommentListBean.DataBeanX> data, int createrid) {
        this.data = data;
        this.createrid=createrid;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused.
        convertView = View.inflate(parent.getContext(), R.layout.item_newscommentdetail, null);
        TextView itemname = convertView.findViewById(R.id.itemname);
        TextView itemcontent = convertView.findViewById(R.id.itemcontent);
        // Position 0 reads the last entry, so with 4 replies positions 0 to 3 read indexes 3 to 0.
        NewsCommentListEntity.DataBean.TimeBean.CommentListBean.DataBeanX dataBeanX = data.get(data.size() - 1 - position);
        itemcontent.setText(dataBeanX.getCOMMENT());
        String name="";
        // A reply to the creator gets no target name; otherwise the first reply whose USER_ID
        // equals REPLY_ID supplies it, and no match leaves it empty.
        if(dataBeanX.getREPLY_ID()==createrid){
            name="";
        }else{
            for (int i=0;i<this.data.size();i++){
                if(this.data.get(i).getUSER_ID()==dataBeanX.getREPLY_ID()){
                    name=this.data.get(i).getUSER_NAME();
                    break;
                }
            }
        }
        // With a target name the label is HTML with a grey fixed word between the two names;
        // without one it is plain text.
        if(!TextUtils.isEmpty(name)){
            itemname.setText(Html.fromHtml(dataBeanX.getUSER_NAME() + "<font  color='#595757'>回复</font>" + name + ": "));
        }else{
            itemname.setText(dataBeanX.getUSER_NAME() + ": ");
        }
        return convertView;
    }
}
