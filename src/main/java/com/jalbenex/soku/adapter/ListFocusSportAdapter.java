/*
 * Feeds a list widget with rows built from DataBean entries: count, item and id are read straight
 * from the supplied list. getView fills a list_item_sport row with the entry's title, cover
 * picture, publisher avatar and name, show time, price or free marker, and address. The list is
 * kept by reference, so the caller's later edits appear once notifyDataSetChanged is called.
 * Recycled row views are reused, but each call binds a fresh ViewHolder through ButterKnife.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.ListSportActivity;
import com.jalbenex.soku.entity.FoucusListSportEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 约伴
 */
public class ListFocusSportAdapter extends BaseAdapter {
    private Context mContext;
    private RequestQueue queue;
    private List<FoucusListSportEntity.DataBeanX.DataBean> mList;
    private final LatLng location;

    public ListFocusSportAdapter(Context context, List<FoucusListSportEntity.DataBeanX.DataBean> mList) {
        this.mContext = context;
        this.queue = queue;
        this.mList = mList;
        // Read once from ListSportActivity's static field, so a later change there is not seen by
        // this adapter.
        this.location = ListSportActivity.location;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the entry's own ID, not its position.
        return mList.get(i).getID();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view==null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view=inflater.inflate(R.layout.list_item_sport, null);
        }
        // A new holder is bound on every call, recycled view or not; the tag set below is not read
        // back here.
        final ViewHolder viewHolder=new ViewHolder(view);
        final FoucusListSportEntity.DataBeanX.DataBean bean=mList.get(i);
        viewHolder.itemtitle.setText(bean.getTITLE());
        List<String> list=new ArrayList<>();
        list.clear();
        // IMG_SRC always goes first, so it is the picture loaded below even when extra images from
        // getStrImgList are appended after it.
        list.add(bean.getIMG_SRC());
        if(bean.getImgList()!=null&&bean.getImgList().size()>0){
            list.addAll(bean.getStrImgList());
        }
        // Cleared first so a recycled row does not keep the previous entry's picture while the new
        // load begins.
        viewHolder.itempic.setImageDrawable(null);
        if(list.size()!=0){
            Glide.with(mContext).load(list.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.itempic);
        }
        Glide.with(mContext).load("http://account.photos.example/user/profile/imgSrc.do?type=2&userid=" + bean.getPUBLISHER()).placeholder(R.mipmap.user_default).into(viewHolder.itemhead);
        viewHolder.itemname.setText(bean.getUSER_NAME());
        long date= bean.getSHOW_TIME();
        viewHolder.itemdate.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm",date));
        String price=bean.getPRICE()+"";
        // Price goes through its string form into a float: 25 gives 25.0, so the tag and number
        // show and item0 hides, while 0 shows item0 only. Text that is not a number throws
        // NumberFormatException. Both branches set all three views because a recycled row keeps
        // its old visibility.
        if(Float.parseFloat(price)>0){
            viewHolder.itemtag.setVisibility(View.VISIBLE);
            viewHolder.item0.setVisibility(View.GONE);
            viewHolder.itemnum.setText(price);
            viewHolder.itemnum.setVisibility(View.VISIBLE);
        }else{
            viewHolder.itemtag.setVisibility(View.GONE);
            viewHolder.item0.setVisibility(View.VISIBLE);
            viewHolder.itemnum.setVisibility(View.GONE);
        }
        viewHolder.itemloca.setText(bean.getADDRESS());
        view.setTag(viewHolder);
        return view;
    }
    static class ViewHolder {
        ImageView itempic;
        TextView itemtitle;
        TextView itemdate;
        TextView itemloca;
        TextView itemway;
        CircleImageView itemhead;
        TextView itemname;
        TextView itemtag;
        TextView itemnum;
        TextView item0;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
