/*
 * Turns a list of advert values into cards. onCreateViewHolder inflates a card and binds its views
 * through ButterKnife, onBindViewHolder loads the picture with Glide and sets the title, and a
 * click handler set at bind time forwards taps. The adapter holds the list and the listener by
 * reference and does not copy either.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.application.my.sokuadvert.AdvertEntity;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;

import java.util.List;

/**
 * 横向优惠广告栏 (ThirdFragment): one card per advert with its picture and title. A tap on a card
 * reports the card and its position to the MyItemClickListener.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero, so no card is ever bound from it.
     */
    private List<AdvertEntity.DataBean.ValueBean> mList;
    private MyItemClickListener mItemClickListener;

    public RecyclerViewAdapter(Context context, List<AdvertEntity.DataBean.ValueBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * The click handler reads this field at tap time, so setting or clearing it also affects cards
     * already on screen.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so the card's layout parameters apply. Passing false leaves
        // attaching to RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AdvertEntity.DataBean.ValueBean bean = mList.get(position);
        // Glide cancels any earlier request on a reused ImageView, so a recycled card does not end
        // up with another card's picture; the placeholder fills the gap until loading ends.
        Glide.with(mContext)
                .load(bean.getImgSrc())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.default640)
                .into(holder.ivImg);
        holder.tvTitle.setText(bean.getTitle());
        // A new listener is set on every bind, so a reused card never keeps the handler from its
        // previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at click time, so it stays right after changes.
                int pos = holder.getAdapterPosition();
                // NO_POSITION comes back when the item was removed before the next layout; such
                // taps are dropped.
                if (mItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 点击某一项
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
