/*
 * Shows a list of OrderListEntity as rows of list_item_order. Taps on a row's cancel or delete
 * text become calls on an OnOrderProcessListener. getView reuses a row's ViewHolder through the
 * view tag, fills picture, text and status, then attaches both click listeners again so they point
 * at the order now shown in that row.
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
import com.jalbenex.soku.entity.OrderListEntity;
import com.jalbenex.soku.util.DateUtils;

import java.util.List;

/**
 * 我的订单列表: picture, title, status, amount, count and date of each order. Status 1 (未支付)
 * offers cancel and status 5 (已取消) offers delete; both are handed to the OnOrderProcessListener
 * with the order id and the process type (5 cancel, 6 delete), the same types the order detail
 * screen sends.
 */
public class ListOrderAdapter extends BaseAdapter {

    private Context mContext;
    private RequestQueue queue;
    private List<OrderListEntity> mList;
    /**
     * May be null; the click handlers then do nothing.
     */
    private OnOrderProcessListener listener;

    public ListOrderAdapter(Context context, RequestQueue queue, List<OrderListEntity> list, OnOrderProcessListener listener) {
        this.mContext = context;
        this.queue = queue;
        this.mList = list;
        this.listener = listener;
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
        // The order list opens the order detail with this id.
        return mList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and given a holder; a reused row brings its holder in the
        // tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listeners below can capture this order.
        final OrderListEntity order = mList.get(position);
        Glide.with(mContext)
                .load(order.getIMG_SRC())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.default640)
                .into(holder.ivImg);
        holder.tvTitle.setText(order.getTITLE());
        // ORDER_PRICE is concatenated as is, so 12.5 shows as "NZ$12.5". A COUNT of 2 shows as
        // "x2".
        holder.tvPrice.setText("NZ$" + order.getORDER_PRICE());
        holder.tvCount.setText("x" + order.getCOUNT());
        holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm", order.getCREATE_TIME()));

        // Status picks the label and which of cancel and delete are shown.
        holder.tvCancel.setVisibility(View.GONE);
        // Both buttons are hidden before the switch, because a reused row may still show the
        // buttons of its earlier order. Only statuses 1 and 5 turn one back on.
        holder.tvDelete.setVisibility(View.GONE);
        switch (order.getSTATUS()) {
            case 1:
                holder.tvStatus.setText("订单未支付");
                holder.tvCancel.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tvStatus.setText("订单已支付");
                break;
            case 3:
                holder.tvStatus.setText("订单已失效");
                break;
            case 4:
                holder.tvStatus.setText("订单已使用");
                break;
            case 5:
                holder.tvStatus.setText("已取消");
                holder.tvDelete.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.tvStatus.setText("已删除");
                break;
            // Any status outside 1 to 6, including 0, shows 订单出错 with neither button.
            default:
                holder.tvStatus.setText("订单出错");
                break;
        }

        // Set on every bind, replacing the listener of the row's earlier order. It is set even
        // while the text is GONE, and a GONE view receives no clicks.
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets ORDER_ID, not the list position or the ID that getItemId
                    // returns.
                    listener.onProcess(order.getORDER_ID(), 5);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The adapter only reports the request; it does not remove the row itself.
                    listener.onProcess(order.getORDER_ID(), 6);
                }
            }
        });
        return convertView;
    }

    /**
     * 取消 (process 5) 或删除 (process 6) 订单
     */
    public interface OnOrderProcessListener {
        /**
         * order_id is the row's ORDER_ID. process is 5 or 6, the only values getView passes.
         */
        void onProcess(String order_id, int process);
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        /**
         * ButterKnife.bind throws if list_item_order lacks any of these ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
