package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.OrderListContentEntity;

import java.util.List;

/**
 * 券码详情里的订单明细: one row per item of the order with its name, price and the uses left,
 * e.g. "3次" and "(共5次，已使用2次)", the way the single-item panel of DetailCouponActivity
 * shows them.
 */
public class OrderContentAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderListContentEntity> mList;
    /**
     * ID of the order these rows belong to.
     */
    private int orderId;

    public OrderContentAdapter(Context context, List<OrderListContentEntity> list, int orderId) {
        this.mContext = context;
        this.mList = list;
        this.orderId = orderId;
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
        // The row id is the item's ID, not its position.
        return mList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // It is inflated without a parent, so the root's layout_* attributes are not applied.
            convertView = inflater.inflate(R.layout.list_item_order_content, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderListContentEntity item = mList.get(position);
        holder.tvTitle.setText(item.getITEM_NAME());
        // No currency formatting is applied. Whatever the price converts to as text is appended
        // after "NZ$".
        holder.tvPrice.setText("NZ$" + item.getITEM_PRICE());
        // As on the single-item panel, only statuses 2 (paid) and 4 (used) show the uses left.
        // Remaining is COUNT minus USED_COUNT, with no lower bound.
        if (2 == item.getSTATUS() || 4 == item.getSTATUS()) {
            holder.tvLeft.setVisibility(View.VISIBLE);
            holder.tvTotal.setVisibility(View.VISIBLE);
            // When USED_COUNT is above COUNT, for example COUNT 5 and USED_COUNT 7, this line
            // reads "-2次".
            holder.tvLeft.setText((item.getCOUNT() - item.getUSED_COUNT()) + "次");
            holder.tvTotal.setText("(共" + item.getCOUNT() + "次，已使用" + item.getUSED_COUNT() + "次)");
        } else {
            // Both views are hidden explicitly, because a recycled row may have shown them for a
            // paid or used item.
            holder.tvLeft.setVisibility(View.GONE);
            holder.tvTotal.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
