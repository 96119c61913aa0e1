/*
 * Feeds a grid from a caller-owned list of FoodListEntity. getCount, getItem and getItemId read
 * that list directly. getView inflates grid_item_food only when no recycled cell is passed in,
 * caches a ButterKnife-bound ViewHolder in the view's tag, and then fills the picture, title and
 * rating. The list is held by reference, so changes appear only after notifyDataSetChanged.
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
import com.jalbenex.soku.entity.FoodListEntity;

import java.util.List;

/**
 * Grid of related shops on the shop detail page: picture, name and rating of each shop.
 */
public class GridFoodAdapter extends BaseAdapter {

    private Context mContext;
    private RequestQueue queue;
    private List<FoodListEntity> foodList;

    public GridFoodAdapter(Context context, RequestQueue queue, List<FoodListEntity> foodList) {
        mContext = context;
        this.queue = queue;
        this.foodList = foodList;
    }

    @Override
    public int getCount() {
        return foodList.size();
    }

    @Override
    public Object getItem(int position) {
        return foodList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the shop's ID rather than the position, so item-click listeners receive that id.
        return foodList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled cell is available. Otherwise the holder kept in the
        // tag is reused, which avoids repeating the view lookups.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.grid_item_food, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FoodListEntity food = foodList.get(position);
        // Glide cancels any earlier load into the same ImageView, so a recycled cell does not end
        // up showing the previous item's picture. The placeholder shows until the bitmap arrives.
        Glide.with(mContext)
                .load(food.getIMG_SRC())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.default640)
                .into(holder.ivImg);
        holder.tvTitle.setText(food.getTITLE());
        // Only a CREDIT_COUNT of exactly zero shows the no-rating text. Any other value, negative
        // included, is printed as a rounded number.
        if (food.getCREDIT_COUNT() == 0) {
            holder.tvRate.setText("暂无评分");
        } else {
            // one decimal place, for example 4.26 shows as 4.3分
            holder.tvRate.setText((Math.round(food.getCREDIT_COUNT() * 10) / 10f) + "分");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_rate)
        TextView tvRate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
