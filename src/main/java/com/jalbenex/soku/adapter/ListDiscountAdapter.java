/*
 * Adapts a caller-owned list of DiscountListEntity to list rows. getCount, getItem and getItemId
 * read the list directly. getView reuses a passed-in row with its tagged ViewHolder, or inflates
 * list_item_discount, then sets the picture, prices, sold count and status badge. The badge
 * depends on STATUS and on the current time compared with the deal's start and end. It is
 * recomputed only when a row is bound, so a visible badge can lag until the row is drawn again.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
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
import com.instacart.library.truetime.TrueTime;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.DiscountListEntity;

import java.util.List;

/**
 * 折扣列表: the list form of GridDiscountAdapter, showing price, original price, amount sold and a
 * status badge worked out from the start and end times.
 */
public class ListDiscountAdapter extends BaseAdapter {

    private Context mContext;
    private RequestQueue queue;
    private List<DiscountListEntity> discountList;

    public ListDiscountAdapter(Context context, RequestQueue queue, List<DiscountListEntity> discountList) {
        mContext = context;
        this.queue = queue;
        this.discountList = discountList;
    }

    @Override
    public int getCount() {
        return discountList.size();
    }

    @Override
    public Object getItem(int position) {
        return discountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the deal's ID, not the row position.
        return discountList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_item_discount, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DiscountListEntity discount = discountList.get(position);

        Glide.with(mContext)
                .load(discount.getIMG_SRC())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.default640)
                .into(holder.ivImg);

        holder.tvTitle.setText(discount.getTITLE());
        // Concatenating with an empty string always hands setText a String, so the setText(int)
        // overload, which takes a resource id, is never chosen.
        holder.tvPrice.setText(discount.getBONUS_PRICE() + "");
        holder.tvOrigin.setText("NZ$" + discount.getORIGN_PRICE());
        // strike through the original price
        holder.tvOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvSold.setText("已售" + discount.getBUIED_COUNT());

        // A STATUS of 0 shows the label_withdraw badge whatever the times are. Any other value
        // falls through to the time checks.
        if (discount.getSTATUS() == 0) {
            holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.label_withdraw));
            // VISIBLE is set explicitly because a recycled row may arrive with the badge hidden.
            holder.ivStatus.setVisibility(View.VISIBLE);
        } else {
            // START_TIME and END_TIME hold seconds. Falls back to the device clock when TrueTime
            // is unavailable.
            long now;
            // Any exception from TrueTime, not just one particular type, selects the device clock
            // instead.
            try {
                now = TrueTime.now().getTime();
            } catch (Exception e) {
                now = System.currentTimeMillis();
            }
            // Seconds are scaled to milliseconds before comparing with now. For example, a
            // START_TIME of "1000" becomes 1000000 ms, and the before-start badge shows while now
            // is below that. parseLong throws NumberFormatException on an empty or non-numeric
            // value.
            if (now < Long.parseLong(discount.getSTART_TIME()) * 1000) {
                holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.label_before_start));
                holder.ivStatus.setVisibility(View.VISIBLE);
            } else if (now > Long.parseLong(discount.getEND_TIME()) * 1000) {
                holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.label_finished));
                holder.ivStatus.setVisibility(View.VISIBLE);
            } else {
                // The window includes both ends, since now equal to start or end fails both tests.
                // Setting GONE also hides a badge left over from a recycled row.
                holder.ivStatus.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Also used by ListAllAdapter for its discount rows; every id must exist in
     * list_item_discount.
     */
    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sold)
        TextView tvSold;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_origin)
        TextView tvOrigin;
        @BindView(R.id.iv_status)
        ImageView ivStatus;

        /**
         * ButterKnife.bind locates the ViewHolder_ViewBinding class for this holder and runs its
         * constructor against view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
