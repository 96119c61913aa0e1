package com.jalbenex.soku.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.HistoryNewsEntity;

import java.util.List;

/**
 * 新闻浏览历史: one row per viewed news item with its thumbnail, title, source, comment and view
 * counts; video items (modelid 8) also show their length. The list is the fragment's own paged
 * list, held by reference.
 */
public class HistoryFragment1Adater extends BaseAdapter {
    private List<HistoryNewsEntity.DataBean.HistoryBean> history;

    /**
     * The list must not be null, since getCount calls size on it directly.
     */
    public HistoryFragment1Adater(List<HistoryNewsEntity.DataBean.HistoryBean> history) {
        this.history = history;
    }

    @Override
    public int getCount() {
        return history.size();
    }

    @Override
    public Object getItem(int position) {
        return history.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are f_info_id values.
        return history.get(position).getF_info_id();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // A row is inflated only when no recycled view is passed in. The holder rides in the
            // view's tag for reuse.
            view = View.inflate(viewGroup.getContext(), R.layout.item_historyfragment1, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        HistoryNewsEntity.DataBean.HistoryBean bean = history.get(position);
        Glide.with(viewGroup.getContext())
                .load(bean.getF_small_image())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.default640)
                .into(holder.ivImg);
        holder.tvTitle.setText(bean.getF_title());
        holder.tvSrc.setText(bean.getF_source());
        // The comment count is always shown, including 0.
        holder.tvComment.setText(bean.getF_comments() + "评论");

        // The view count is shown only when it is above zero.
        if (bean.getF_views() > 0) {
            // Made visible explicitly because a recycled row may have had it hidden.
            holder.tvBrowse.setVisibility(View.VISIBLE);
            holder.tvBrowse.setText(bean.getF_views() + "浏览");
        } else {
            holder.tvBrowse.setVisibility(View.GONE);
        }

        // 视频: the length may come back as null or as the text "null"; both hide it.
        Object videoTime = bean.getF_video_time();
        if (bean.getModelid() == 8 && videoTime != null && !"null".equals(String.valueOf(videoTime))) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(String.valueOf(videoTime));
        } else {
            // Every other row hides the length, so a recycled video row does not carry its time
            // over.
            holder.tvTime.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_src)
        TextView tvSrc;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_browse)
        TextView tvBrowse;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
