/*
 * Fills a list of the user's reservations. Each row is inflated once from item_mysportfragment,
 * bound by ButterKnife into a ViewHolder stored as the view's tag, and refilled on every getView
 * call from the entity at that position. A row shows the reservation code, an image loaded by
 * Glide with a placeholder, the title, the start time as formatted text, and a status label whose
 * text, colour and code visibility depend on the numeric status.
 */
package com.jalbenex.soku.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.ListMySportEntity;
import com.jalbenex.soku.util.DateUtils;

import java.util.List;

public class MySportFragmentAdapter extends BaseAdapter {
    static class ViewHolder {
        TextView itemcode;
        TextView itemstate;
        ImageView itempic;
        TextView itemtitle;
        TextView itemdate;
        TextView itemloca;
        TextView itemway;
        View itemcode0;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Backing list, held by reference; it must be non-null, since getCount calls size() on it.
     */
    private  List<ListMySportEntity.DataBean.AllBean> all;

    public MySportFragmentAdapter(List<ListMySportEntity.DataBean.AllBean> all) {
        this.all = all;
    }

    @Override
    public int getCount() {
        return all.size();
    }

    /**
     * Item lookup and ids are not supported: getItem returns null and getItemId returns 0 for
     * every position.
     */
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
        ViewHolder holder = null;
        // Inflates and binds only when no recycled row is passed; otherwise it reuses the holder
        // kept in the tag, which avoids repeating the view lookups.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_mysportfragment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ListMySportEntity.DataBean.AllBean allBean = all.get(position);
        holder.itemcode.setText(allBean.getRESERVATION_CODE());
        Glide.with(parent.getContext()).load(allBean.getIMG_SRC()).asBitmap().placeholder(R.mipmap.default640).into(holder.itempic);
        holder.itemtitle.setText(allBean.getTITLE_MSG());
        //将毫秒值转化为具体的日期
        long START_TIME = allBean.getSTART_TIME();
        // START_TIME is treated as milliseconds and formatted to minute precision with the
        // year-month-day hour:minute pattern.
        String dateString = DateUtils.getMyDateString("yyyy-MM-dd HH:mm", START_TIME);
        holder.itemdate.setText(dateString);
        int status = allBean.getSTATUS();
        // Every branch sets text, colour and code visibility, so a recycled row never keeps the
        // previous status. Status 1 hides the code with INVISIBLE, which keeps its space, while 2
        // and 4 show it. Any other value, such as 0 or 3, falls to the default label. Statuses 1
        // and 2 use the green colour; 4 and the default use grey.
        switch (status){
            case 1:
                holder.itemstate.setText("已付定金");
                holder.itemstate.setTextColor(Color.parseColor("#22ac39"));
                holder.itemcode0.setVisibility(View.INVISIBLE);
                break;
            case 2:
                holder.itemstate.setText("未使用");
                holder.itemstate.setTextColor(Color.parseColor("#22ac39"));
                holder.itemcode0.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.itemstate.setText("已使用");
                holder.itemstate.setTextColor(Color.parseColor("#b5b5b6"));
                holder.itemcode0.setVisibility(View.VISIBLE);
                break;
            default:
                holder.itemstate.setText("已过期");
                holder.itemstate.setTextColor(Color.parseColor("#b5b5b6"));
                holder.itemcode0.setVisibility(View.VISIBLE);
                break;

        }
        return convertView;
    }
}
