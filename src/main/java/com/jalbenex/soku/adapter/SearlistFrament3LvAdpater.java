/*
 * Feeds a ListView with search-result items in the one-image layout that shows a view count and a
 * time. Each new row caches its views in a ViewHolder3 stored as its tag. getView then rebinds
 * image, source, title, view count and time from the item at that position.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.NewsSearchFragment1Entity;

import java.util.List;

public class SearlistFrament3LvAdpater extends BaseAdapter {
    private List<NewsSearchFragment1Entity.DataBeanX.DataBean> data;

    public SearlistFrament3LvAdpater(List<NewsSearchFragment1Entity.DataBeanX.DataBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is returned; ids are positions.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder3 vh;
        final NewsSearchFragment1Entity.DataBeanX.DataBean dataBean = data.get(position);
        // The row is inflated and its views cached only when ListView offers no row to reuse.
        if (convertView == null) {
            vh = new ViewHolder3();
            convertView = View.inflate(parent.getContext(), R.layout.item_searchlist_fragment_lv3, null);
            vh.itempic = (ImageView) convertView.findViewById(R.id.item_pic);
            vh.itemnum = (TextView) convertView.findViewById(R.id.item_num);//浏览量
            vh.itemtime = (TextView) convertView.findViewById(R.id.item_time);//时间
            vh.itemsource = (TextView) convertView.findViewById(R.id.item_serce);//来源
            vh.itemtitle = (TextView) convertView.findViewById(R.id.item_title);//标题
            vh.item0 = convertView.findViewById(R.id.item_0);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder3) convertView.getTag();
        }

        Glide.with(parent.getContext()).load(dataBean.getF_small_image()).asBitmap().centerCrop()
                .placeholder(R.mipmap.default640).into(vh.itempic);
        vh.itemsource.setText(dataBean.getF_source());
        vh.itemtitle.setText(dataBean.getF_title());
        vh.itemnum.setText("" + dataBean.getF_views());
        // The time is set straight from f_video_time, and the time view's visibility is left
        // unchanged.
        vh.itemtime.setText(dataBean.getF_video_time());
        // Zero views makes item0 INVISIBLE, so it keeps its space in the row. Any other count
        // shows it.
        if (dataBean.getF_views() == 0)
            vh.item0.setVisibility(View.INVISIBLE);
        else
            vh.item0.setVisibility(View.VISIBLE);
        return convertView;
    }

    /**
     * Views found once per inflated row and reused on every bind.
     */
    private static class ViewHolder3 {
        ImageView itempic;
        //浏览量
        TextView itemnum;
        //时间
        TextView itemtime;
        //来源
        TextView itemsource;
        //标题
        TextView itemtitle;
        //无浏览量
        View item0;
    }
}
