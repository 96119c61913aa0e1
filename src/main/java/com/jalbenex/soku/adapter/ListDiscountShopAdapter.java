/*
 * Turns a caller-supplied list of DiscountListEntity into compact offer rows. getView recycles a
 * passed-in row with its tagged ViewHolder, or inflates list_item_discount_shop and binds a new
 * holder. It then writes the title, both prices with an NZ$ prefix, and the sold count. The other
 * adapter methods read the list directly, so a null list or an out-of-range position throws from
 * the list itself.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.DiscountListEntity;

import java.util.List;

/**
 * 商家详情里的优惠/代金券列表: one compact row per offer with its title, price, struck-through
 * original price and amount sold. The shop page uses one instance for discounts and one for
 * coupons.
 */
public class ListDiscountShopAdapter extends BaseAdapter {

    private Context mContext;
    private List<DiscountListEntity> mList;

    public ListDiscountShopAdapter(Context context, List<DiscountListEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the offer's ID, so click handlers receive that rather than the row index.
        return mList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Without a recycled row, a new one is inflated and its holder stored in the tag, so later
        // calls with this row skip the view lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_discount_shop, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DiscountListEntity discount = mList.get(position);
        holder.tvTitle.setText(discount.getTITLE());
        // Both prices carry the NZ$ prefix; for example, a BONUS_PRICE of 25 shows as NZ$25.
        holder.tvPrice.setText("NZ$" + discount.getBONUS_PRICE());
        holder.tvOrigin.setText("NZ$" + discount.getORIGN_PRICE());
        // strike through the original price
        holder.tvOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvSold.setText("已售" + discount.getBUIED_COUNT());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_origin)
        TextView tvOrigin;
        @BindView(R.id.tv_sold)
        TextView tvSold;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
