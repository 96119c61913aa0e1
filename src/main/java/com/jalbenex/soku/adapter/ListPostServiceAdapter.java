/*
 * Turns a list of service posts into list rows, showing the publisher's avatar, the title, the
 * date, and an area and group label. The polish control is handled the same way as in the
 * secondhand adapter: status and update time decide it, and each row's listener keeps a final
 * copy. Clicks go to the callbacks held by PPBaseAdapter. setItemPolished refreshes an item's
 * update time and redraws.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.ListServiceEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.Date;
import java.util.List;

public class ListPostServiceAdapter extends PPBaseAdapter {

    private Context mContext;
    private List<ListServiceEntity> mList;
    /**
     * Overwritten for each status 0 or 1 row; it is read only through the copy taken just before
     * the polish listener is built.
     */
    private boolean polish = false;


    public ListPostServiceAdapter(Context mContext, List<ListServiceEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ListServiceEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).getID();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_service, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ListServiceEntity entity = getItem(position);
        // Hidden first so a recycled row does not keep the previous item's polish controls;
        // statuses other than 1 and 0 leave it hidden.
        holder.llPolish.setVisibility(View.GONE);
        if (1 == entity.getSTATUS()) {
            polish = DateUtils.isBeforeADay(entity.getUPDATE_TIME());
            setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
        } else if (entity.getSTATUS() == 0) {
            polish = false;
            setDelete(mContext, holder.tvPolish, holder.llPolish);
        }

        Glide.with(mContext)
                .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.user_default)
                .into(holder.ivImg);
        holder.tvTitle.setText(entity.getTITLE());
        // SHOW_TIME is passed to the formatter as is, with no empty-value check as in the
        // secondhand adapter.
        holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", entity.getSHOW_TIME()));
        String[] areaContent = mContext.getResources().getStringArray(R.array.area_selection);
        // Location codes are 1-based against the area_selection array, so code 3 picks its third
        // entry and shows "<area> - <group>". A code of 0, or one above the array length, throws.
        holder.tvSort.setText(areaContent[entity.getLOCATION_CODE() - 1] + " - " + entity.getGROUP_NAME());

        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPostItemClickListener != null) {
                    onPostItemClickListener.onItemClick(position, getItemId(position));
                }
            }
        });

        // polish state of this row, captured at bind time
        final boolean canPolish = polish;
        holder.tvPolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canPolish) {
                    if (onPolishClickListener != null) {
                        // Forwards only when the copied state was true, passing the position, the
                        // constant 19 and the item's id.
                        onPolishClickListener.onPolishClick(position, 19, getItemId(position));
                    }
                }
            }
        });

        return convertView;
    }

    @Override
    public void setItemPolished(int position) {
        // Uses whole seconds since the epoch, so 7,900 ms becomes 7, then redraws so the next
        // getView checks the polish state again.
        getItem(position).setUPDATE_TIME(new Date().getTime() / 1000);
        notifyDataSetChanged();
    }

    /**
     * Widget references for one row, filled through the binding class, whose ids must match these
     * annotations.
     */
    static class ViewHolder {
        @BindView(R.id.iv_img)
        CircleImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_polish)
        TextView tvPolish;
        @BindView(R.id.ll_polish)
        LinearLayout llPolish;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
