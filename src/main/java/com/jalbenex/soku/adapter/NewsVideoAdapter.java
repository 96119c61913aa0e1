/*
 * Shows a list of video entries from the list passed to the constructor, each row with a
 * thumbnail, source, title, view count and video time.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.NewsVideoEntity;

import java.util.List;

public class NewsVideoAdapter extends BaseAdapter {
    private List<NewsVideoEntity.DataBean.AboutBean> about;

    public NewsVideoAdapter(List<NewsVideoEntity.DataBean.AboutBean> about) {
        this.about = about;
    }

    @Override
    public int getCount() {
        return about.size();
    }

    /**
     * getItem and getItemId return null and 0 for every position, so callers cannot look up
     * entries or ids through the adapter.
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
        // A new row is inflated on every call and convertView is ignored, so views are never
        // recycled and each lookup below runs on every bind.
        View item = View.inflate(parent.getContext(),
                R.layout.item_searchlist_fragment_lv3,
                null);
        ImageView itemPic = (ImageView) item.findViewById(R.id.item_pic);
        TextView itemNum = (TextView) item.findViewById(R.id.item_num);
        TextView itemTime = (TextView) item.findViewById(R.id.item_time);
        TextView itemSerce = (TextView) item.findViewById(R.id.item_serce);
        TextView itemTitle = (TextView) item.findViewById(R.id.item_title);
        NewsVideoEntity.DataBean.AboutBean newsItem = about.get(position);
        // The placeholder shows until Glide finishes loading the thumbnail.
        Glide.with(parent.getContext())
                .load(newsItem.getF_small_image())
                .placeholder(R.mipmap.default640)
                .into(itemPic);
        itemSerce.setText(newsItem.getF_source());
        itemTitle.setText(newsItem.getF_title());
        // Concatenating with "" turns the value into text before it reaches setText.
        itemNum.setText(newsItem.getF_views() + "");
        itemTime.setText(newsItem.getF_video_time());
        return item;
    }
}
