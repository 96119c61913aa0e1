/*
 * Lists the cart's BonusEntity items as rows of list_item_order_submit in a ListView. getView
 * reuses a recycled row's ViewHolder through its tag. It fills all three fields from the item at
 * that position, so no value is left over from the row's earlier item.
 */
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
import com.jalbenex.soku.entity.BonusEntity;

import java.util.List;

/**
 * 提交订单页的购买清单: one read-only row per cart item with its name, unit price and the count
 * chosen on the previous screen (BonusEntity.getCount()).
 */
public class ListOrderSubmitAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference: the rows follow changes to this list once notifyDataSetChanged is called.
     */
    private List<BonusEntity> cartList;

    public ListOrderSubmitAdapter(Context context, List<BonusEntity> cartList) {
        this.mContext = context;
        this.cartList = cartList;
    }

    @Override
    public int getCount() {
        return cartList.size();
    }

    @Override
    public Object getItem(int position) {
        return cartList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return cartList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when the ListView offers no view to reuse.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_order_submit, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BonusEntity dataItem = cartList.get(position);
        viewHolder.tvTitle.setText(dataItem.getITEM_NAME());
        // ITEM_PRICE is the unit price and the row shows no total. Two items at 8 therefore show
        // "NZ$8" and "x2".
        viewHolder.tvPrice.setText("NZ$" + dataItem.getITEM_PRICE());
        viewHolder.tvCount.setText("x" + dataItem.getCount());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
