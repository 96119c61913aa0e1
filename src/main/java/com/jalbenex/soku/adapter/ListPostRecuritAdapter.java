/*
 * Feeds a list view with recruitment posts. Each row shows the title, company and group, the show
 * date, a salary or an alternate price label, and a polish or delete control chosen by the post's
 * status. getView reuses a recycled row and its tagged holder, rebinds every field, and installs
 * click listeners that hand the row position and post id to listeners held by PPBaseAdapter.
 * setItemPolished stamps the post with the current time and redraws, so the next bind re-evaluates
 * polishing. The list passed in is held by reference, so outside changes show after
 * notifyDataSetChanged.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.RecuritListEntity;
import com.jalbenex.soku.util.DateUtils;

import java.util.Date;
import java.util.List;

public class ListPostRecuritAdapter extends PPBaseAdapter {

    private List<RecuritListEntity> mList;

    private Context mContext;
    private RequestQueue queue;
    /**
     * Scratch value shared by all rows, and each bind overwrites it. That is why getView copies it
     * into a final local before building the polish listener.
     */
    private boolean polish = false;

    public ListPostRecuritAdapter(Context context, RequestQueue queue, List<RecuritListEntity> data) {
        this.mContext = context;
        this.queue = queue;
        this.mList = data;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public RecuritListEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the post's ID as the row id, so listeners receive an id that names the post rather
        // than its position.
        return mList.get(position).getID();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and given a holder. A recycled row carries its holder in
        // its tag, so its views are not looked up again.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_item_recruit, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecuritListEntity item = mList.get(position);
        // Hidden first because the row may be recycled from a post with another status. Only
        // status 1 or 0 passes the container to a base-class helper.
        holder.llPolish.setVisibility(View.GONE);
        if (1 == item.getSTATUS()) {
            // For status 1, polishing depends on DateUtils.isBeforeADay applied to the stored
            // update time, which setItemPolished resets.
            polish = DateUtils.isBeforeADay(item.getUPDATE_TIME());
            setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
        } else if (item.getSTATUS() == 0) {
            polish = false;
            setDelete(mContext, holder.tvPolish, holder.llPolish);
        }

        holder.tvTitle.setText(item.getTITLE());
        // An empty or null show time is replaced by "0" before parsing, so the date line still
        // formats a value.
        long show_time = Long.parseLong(TextUtils.isEmpty(item.getSHOW_TIME()) ? "0" : item
                .getSHOW_TIME());
        holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", show_time));
        holder.tvDetail.setText(item.getCOMPANY_NAME()+" - "+item.getGROUP_NAME());
        // Both branches set all four price views because a recycled row keeps the visibility it
        // had for its previous post. A salary of 3000 shows the number with the coin and unit
        // views; a salary of 0 shows only the alternate label.
        if(item.getSALARY()>0){
            holder.tvPriceN.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(item.getSALARY() + "");
            holder.tvPriceCoin.setVisibility(View.VISIBLE);
            holder.tvPriceUnit.setVisibility(View.VISIBLE);
        }else{
            holder.tvPriceN.setVisibility(View.VISIBLE);
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPriceCoin.setVisibility(View.GONE);
            holder.tvPriceUnit.setVisibility(View.GONE);
        }
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onPostItemClickListener) {
                    // The position is captured at bind time, and getItemId is looked up only when
                    // the click happens.
                    onPostItemClickListener.onItemClick(position, getItemId(position));
                }
            }
        });
        // polish state of this row, captured when the row is bound
        final boolean canPolish = polish;
        holder.tvPolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onPolishClickListener && canPolish) {
                    // The constant 8 goes to the listener together with the position and post id;
                    // the rent adapter passes 7 in the same slot.
                    onPolishClickListener.onPolishClick(position, 8, getItemId(position));
                }
            }
        });
        return convertView;
    }

    @Override
    public void setItemPolished(int position) {
        // Stores seconds, not milliseconds: 5,250 ms becomes 5. notifyDataSetChanged then rebinds
        // the visible rows, so the polish control is recomputed.
        getItem(position).setUPDATE_TIME(new Date().getTime() / 1000);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_price_coin)
        TextView tvPriceCoin;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;
        @BindView(R.id.tv_price_n)
        TextView tvPriceN;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_polish)
        TextView tvPolish;
        @BindView(R.id.ll_polish)
        LinearLayout llPolish;

        ViewHolder(View view) {
            // Fills the annotated fields through ListPostRecuritAdapter$ViewHolder_ViewBinding; a
            // view missing from list_item_recruit throws here.
            ButterKnife.bind(this, view);
        }
    }

}
