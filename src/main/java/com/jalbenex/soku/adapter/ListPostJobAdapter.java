/*
 * Binds the current user's job posts into list rows and reports two kinds of tap through listeners
 * inherited from PPBaseAdapter: a row tap and a polish tap. getView reuses rows through the tagged
 * ViewHolder and derives the polish bar from the entry's status and update time. It then fills the
 * avatar, title, date and area label, and reattaches both click listeners for the current
 * position. The polish flag travels from the status check to the polish listener through the
 * polish field. setItemPolished feeds back into getView by changing the entity's update time and
 * forcing a rebind.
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
import com.jalbenex.soku.entity.ListJobEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.Date;
import java.util.List;

/**
 * 我的发布 - 求职. Same recycling and polish handling as ListPostServiceAdapter: one avatar image
 * and an "area - group" label.
 */
public class ListPostJobAdapter extends PPBaseAdapter {

    private Context mContext;
    private List<ListJobEntity> mList;
    /**
     * Written during each getView call and copied into a local before the polish listener is
     * built; between calls it holds only the state of the last bound row.
     */
    private boolean polish = false;

    public ListPostJobAdapter(Context mContext, List<ListJobEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ListJobEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The entity ID, not the position, is what the click callbacks pass on as the row id.
        return mList.get(position).getID();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_job, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ListJobEntity entity = getItem(position);
        // Hidden first because a recycled row may still show the previous item's bar.
        holder.llPolish.setVisibility(View.GONE);
        // Status 1 works out polishability from UPDATE_TIME and lets setCanPolish draw the bar for
        // that result; status 0 draws the deleted state with polishing turned off.
        if (1 == entity.getSTATUS()) {
            polish = DateUtils.isBeforeADay(entity.getUPDATE_TIME());
            setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
        } else if (entity.getSTATUS() == 0) {//已经删除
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
        holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", entity.getSHOW_TIME()));
        // LOCATION_CODE is 1-based against area_selection.
        String[] areaContent = mContext.getResources().getStringArray(R.array.area_selection);
        // Example: LOCATION_CODE 3 with group "IT" reads areaContent[2] and shows "<third area> -
        // IT"; a code of 0, or one past the array length, throws ArrayIndexOutOfBoundsException.
        holder.tvSort.setText(areaContent[entity.getLOCATION_CODE() - 1] + " - " + entity.getGROUP_NAME());

        // Listeners are set on every bind and replace those from the row's previous use, so a
        // recycled view reports its current position.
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
        // The tap passes through only when this row was polishable at bind time and a polish
        // listener is registered.
        holder.tvPolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canPolish && onPolishClickListener != null) {
                    // 20 is the root id of the job list.
                    onPolishClickListener.onPolishClick(position, 20, getItemId(position));
                }
            }
        });
        return convertView;
    }

    /**
     * Sets UPDATE_TIME to the current time in seconds and rebinds, so the polish state of that
     * row is recomputed.
     */
    @Override
    public void setItemPolished(int position) {
        // Example: a current time of 1,700,000,000,123 ms becomes 1,700,000,000 s;
        // notifyDataSetChanged then reruns getView, so the status check sees the new UPDATE_TIME.
        getItem(position).setUPDATE_TIME(new Date().getTime() / 1000);
        notifyDataSetChanged();
    }

    /**
     * Also used by ListPostAllAdapter for its job rows; every id must exist in list_item_job.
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
            // ButterKnife finds the matching $ViewHolder_ViewBinding class and fills the @BindView
            // fields from this row.
            ButterKnife.bind(this, view);
        }
    }
}
