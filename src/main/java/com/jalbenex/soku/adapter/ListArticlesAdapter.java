/*
 * Shows articles as recycled rows, each with a center-cropped cover picture loaded by Glide, the
 * title, the read count, and the publish time formatted to the minute. A holder is created once
 * per inflated row and stored as its tag, and calls for a recycled row take it back from the tag.
 * getItemId returns the article's own ID, so rows are identified by article rather than by
 * position.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.util.DateUtils;

import java.util.List;

public class ListArticlesAdapter extends BaseAdapter {

    private Context mContext;
    private RequestQueue queue;

    List<ArticlesListEntity> aList;

    public ListArticlesAdapter(Context mContext, RequestQueue queue,
                               List<ArticlesListEntity> aList) {
        this.mContext = mContext;
        this.queue = queue;
        this.aList = aList;
    }

    @Override
    public int getCount() {
        return aList.size();
    }

    @Override
    public Object getItem(int position) {
        return aList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return aList.get(position).getID();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.list_item_event, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ArticlesListEntity articles = aList.get(position);
        Glide.with(mContext).load(articles.getIMG_SRC()).asBitmap()
                .centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImg);
        viewHolder.tvTitle.setText(articles.getTITLE());
        // tvDate is used for the read count, not a date.
        viewHolder.tvDate.setText("浏览量" + articles.getREAD_COUNT());
        // The arrow is hidden and the right-hand text shown on every call, so a recycled row is
        // reset each time.
        viewHolder.ivArrow.setVisibility(View.GONE);
        viewHolder.tvRight.setVisibility(View.VISIBLE);
        // A SHOW_TIME of 0 means no time and clears the text, so a recycled row does not keep the
        // previous article's time.
        if (0 != articles.getSHOW_TIME()) {
            viewHolder.tvRight.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm", articles.getSHOW_TIME()));
        } else {
            viewHolder.tvRight.setText("");
        }

        convertView.setTag(viewHolder);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_right)
        TextView tvRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
