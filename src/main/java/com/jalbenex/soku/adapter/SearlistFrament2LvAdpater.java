/*
 * Feeds a ListView with search-result items that all use one layout: small image, source, title,
 * comment count and view count. Rows are inflated once, and their views are cached in a
 * ViewHolder2 kept as the row's tag. Every getView call rebinds from the item at that position,
 * the same way as type 0 of SearlistFrament1LvAdpater.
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
import com.jalbenex.soku.interface1.NoInterestClickListener;

import java.util.List;

public class SearlistFrament2LvAdpater extends BaseAdapter {

    private NoInterestClickListener listener;
    private List<NewsSearchFragment1Entity.DataBeanX.DataBean> data;

    public SearlistFrament2LvAdpater(NoInterestClickListener listener, List<NewsSearchFragment1Entity.DataBeanX.DataBean> data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item object; the id is just the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder2 vh;
        final NewsSearchFragment1Entity.DataBeanX.DataBean dataBean = data.get(position);
        // With no row to recycle, a row is inflated and its views cached. Otherwise the holder
        // from the tag is reused.
        if (convertView == null) {
            vh = new ViewHolder2();
            convertView = View.inflate(parent.getContext(), R.layout.item_searchlist_fragment_lv2, null);
            vh.itempic = (ImageView) convertView.findViewById(R.id.item_pic);
            vh.itemdelete = convertView.findViewById(R.id.item_nointerest);//不感兴趣
            vh.itemplace = convertView.findViewById(R.id.item_place);//地址
            vh.itemnum = (TextView) convertView.findViewById(R.id.item_commentnum);//评论数量
            vh.itemsource = (TextView) convertView.findViewById(R.id.item_serce);//来源
            vh.itemtitle = (TextView) convertView.findViewById(R.id.item_title);//标题
            vh.item0 = convertView.findViewById(R.id.item_0);
            vh.vbrow = convertView.findViewById(R.id.v_browse_news);//浏览量
            vh.tvbrow = (TextView) convertView.findViewById(R.id.tv_browse_news);//浏览量
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder2) convertView.getTag();
        }

        Glide.with(parent.getContext()).load(dataBean.getF_small_image()).asBitmap().centerCrop()
                .placeholder(R.mipmap.default640).into(vh.itempic);
        vh.itemsource.setText(dataBean.getF_source());
        vh.itemtitle.setText(dataBean.getF_title());
        vh.itemnum.setText("" + dataBean.getF_comments());
        // Zero comments removes item0 from the layout; any other count shows it.
        if (dataBean.getF_comments() == 0)
            vh.item0.setVisibility(View.GONE);
        else
            vh.item0.setVisibility(View.VISIBLE);
        int f_views = dataBean.getF_views();
        // The view-count block is shown only for a positive count and hidden for 0 or less. Both
        // branches set visibility, so a recycled row never keeps the previous item's block state.
        if (f_views > 0) {
            vh.vbrow.setVisibility(View.VISIBLE);
            vh.tvbrow.setText("" + f_views);
        } else vh.vbrow.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * View lookups made once per inflated row and reused on every bind.
     */
    private static class ViewHolder2 {
        ImageView itempic;
        //不感兴趣
        View itemdelete;
        //地址
        View itemplace;
        //评论数量
        TextView itemnum;
        //来源
        TextView itemsource;
        //标题
        TextView itemtitle;
        //无评论
        View item0;
        //浏览量 新闻
        View vbrow;
        TextView tvbrow;
    }
}
