/*
 * Shows discount deals in a grid. Each cell loads the deal image and prints the title, bonus
 * price, struck-through original price and sold count, then shows a status badge. The badge
 * depends on the STATUS flag and on where the current time falls between the deal's start and end,
 * with the time read from TrueTime and the device clock as fallback. getView reuses cells but
 * binds a new ViewHolder on each call and stores the position in the tag.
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

public class GridDiscountAdapter extends BaseAdapter {

    private Context mContext;
    private RequestQueue queue;

    private List<DiscountListEntity> discountList;

    /**
     * Holds only the deal from the most recent getView call; it is overwritten for every cell, so
     * afterwards it does not refer to any particular row.
     */
    private DiscountListEntity discount;

    public GridDiscountAdapter(Context context, RequestQueue queue,
                               List<DiscountListEntity> discountList) {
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
        // Ids are the deals' own IDs rather than positions.
        return discountList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.grid_item_discount, null);
        }

        ViewHolder holder = new ViewHolder(convertView);


        discount = discountList.get(position);

        Glide.with(mContext)
                .load(discount.getIMG_SRC())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.default640)
                .into(holder.ivImg);

        holder.tvTitle.setText(discount.getTITLE());
        holder.tvPrice.setText(discount.getBONUS_PRICE() + "");
        holder.tvOrigin.setText("NZ$" + discount.getORIGN_PRICE());
        // The strike-through is applied on every bind, so a reused cell keeps it.
        holder.tvOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvSold.setText("已售" + discount.getBUIED_COUNT());

        // STATUS 0 shows the withdraw badge without checking times, and any other value goes on to
        // the time window check.
        if (discount.getSTATUS() == 0) {
            holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.label_withdraw));
            holder.ivStatus.setVisibility(View.VISIBLE);
        } else {
            // Falls back to the device clock when TrueTime is unavailable
            try {
                // START_TIME and END_TIME are parsed as seconds and multiplied by 1000 to compare
                // with the millisecond clock. For example, a START_TIME of "100" becomes 100000
                // ms, and the before-start badge shows while the clock is below that. A time equal
                // to start or end, or anywhere between them, hides the badge.
                if (TrueTime.now().getTime() < Long.parseLong(discount.getSTART_TIME()) * 1000) {
                    holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.label_before_start));
                    holder.ivStatus.setVisibility(View.VISIBLE);

                } else if (TrueTime.now().getTime() > Long.parseLong(discount.getEND_TIME()) * 1000) {
                    holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.label_finished));
                    holder.ivStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.ivStatus.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Makes the same three-way decision as above, with System.currentTimeMillis in
                // place of TrueTime.now.
                if (System.currentTimeMillis() < Long.parseLong(discount.getSTART_TIME()) * 1000) {
                    holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.label_before_start));
                    holder.ivStatus.setVisibility(View.VISIBLE);

                } else if (System.currentTimeMillis() > Long.parseLong(discount.getEND_TIME()) * 1000) {
                    holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.label_finished));
                    holder.ivStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.ivStatus.setVisibility(View.GONE);
                }
            }
        }

        // The tag holds the position, not the holder, which is why a holder is bound again on each
        // call.
        convertView.setTag(position);

        return convertView;
    }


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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
