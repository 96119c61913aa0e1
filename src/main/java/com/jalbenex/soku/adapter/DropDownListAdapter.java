/*
 * Feeds a single-column drop-down list and highlights one chosen row. Rows show either plain
 * strings or GroupEntity group names, depending on the constructor used. The group list takes
 * priority in every accessor: when it is set, items are GroupEntity objects and ids are their own
 * IDs; otherwise items are the strings and ids are positions. setCheckItem records the chosen row
 * and redraws, and getView reuses row views through a ViewHolder in the view tag before handing
 * styling to fillValue.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.GroupEntity;

import java.util.List;

public class DropDownListAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private List<GroupEntity> gList;
    private int checkItemPosition = 0;//保存选中的position

    public DropDownListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;

    }

    /**
     * The parameter order differs from the string constructor so the two overloads stay distinct,
     * since List<String> and List<GroupEntity> erase to the same type.
     */
    public DropDownListAdapter(List<GroupEntity> gList, Context context) {
        this.context = context;
        this.gList = gList;
    }

    public void setCheckItem(int position) {
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }

    public int getCount() {
        if (gList == null)
            return list.size();
        else
            return gList.size();
    }

    public Object getItem(int position) {
        if (gList == null)
            return list.get(position);
        else
            return gList.get(position);
    }

    public long getItemId(int position) {
        if (gList == null)
            return position;
        else
            return gList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        fillValue(position, vh);
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void fillValue(int position, ViewHolder vh) {
        if (gList == null)
            vh.mText.setText(list.get(position));
        else
            vh.mText.setText(gList.get(position).getGROUP_NAME());
        // The selected row gets the selected text color on the check_bg background, and every
        // other row gets the unselected color on white. Both branches set both values because row
        // views are reused, and at -1 neither value is touched.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                vh.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                vh.mText.setBackgroundResource(R.color.check_bg);
            } else {
                vh.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                vh.mText.setBackgroundResource(R.color.white);
            }
        }
    }
}
