package com.jalbenex.soku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.RecuritListEntity;
import com.jalbenex.soku.util.DateUtils;

import java.util.List;

/**
 * 招聘列表: title, date, "company - group" and the salary. The list is held by reference, so
 * the caller changes it and then calls notifyDataSetChanged.
 */
public class ListRecuritAdapter extends BaseAdapter {

    private Context mContext;
    private RequestQueue queue;
    private List<RecuritListEntity> mList;

    public ListRecuritAdapter(Context context, RequestQueue queue, List<RecuritListEntity> data) {
        this.mContext = context;
        this.queue = queue;
        this.mList = data;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * This returns Object, so callers cast to RecuritListEntity.
     */
    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row id comes from the entity, so the detail screen can be opened with it.
        return mList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the root's layout_ attributes are not applied.
            convertView = mInflater.inflate(R.layout.list_item_recruit, null);
            holder = new ViewHolder(convertView);
            // The else branch casts this tag back to ViewHolder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecuritListEntity item = mList.get(position);

        holder.tvTitle.setText(item.getTITLE());
        // An empty show time counts as 0.
        long showTime = Long.parseLong(TextUtils.isEmpty(item.getSHOW_TIME()) ? "0" : item.getSHOW_TIME());
        String date = DateUtils.getMyDateString("yyyy-MM-dd", showTime);
        // mark entries updated after they were published
        if (item.getUPDATE_TIME() != item.getPUB_TIME()) {
            date = date + " ↑";
        }
        holder.tvDate.setText(date);
        holder.tvDetail.setText(item.getCOMPANY_NAME() + " - " + item.getGROUP_NAME());
        // A salary of 0 or less shows the alternate label in place of the number, coin and unit.
        if (item.getSALARY() > 0) {
            holder.tvPriceN.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.VISIBLE);
            // Appending "" makes the value text, so setText never takes it as a string resource
            // id.
            holder.tvPrice.setText(item.getSALARY() + "");
            holder.tvPriceCoin.setVisibility(View.VISIBLE);
            holder.tvPriceUnit.setVisibility(View.VISIBLE);
        } else {
            holder.tvPriceN.setVisibility(View.VISIBLE);
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPriceCoin.setVisibility(View.GONE);
            holder.tvPriceUnit.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Also used by ListAllAdapter for its recruit rows; every id must exist in list_item_recruit.
     */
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
