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
import com.jalbenex.soku.entity.ForRentListEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.Date;
import java.util.List;

/**
 * 我的发布 - 求租|求购. Same recycling and polish handling as ListPostServiceAdapter: the
 * publisher's avatar, title, group and date, with the polish bar for the user's own posts.
 */
public class ListPostForRentAdapter extends PPBaseAdapter {

    private Context mContext;
    private List<ForRentListEntity> mList;
    /**
     * Scratch value overwritten on every bind of a status 0 or 1 row; each row keeps its own copy
     * in canPolish.
     */
    private boolean polish = false;

    /**
     * The list is held by reference, so the caller changes it and then calls notifyDataSetChanged.
     */
    public ListPostForRentAdapter(Context mContext, List<ForRentListEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ForRentListEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The entity ID is what both click callbacks receive as the row id.
        return mList.get(position).getID();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the root's layout_ attributes are not applied.
            convertView = inflater.inflate(R.layout.list_item_for_rent, null);
            holder = new ViewHolder(convertView);
            // The else branch relies on this tag. A convertView without a ViewHolder tag would
            // fail the cast there.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ForRentListEntity entity = getItem(position);
        // Hidden first because a recycled row may still show the previous item's bar. Statuses
        // other than 0 and 1 leave it hidden.
        holder.llPolish.setVisibility(View.GONE);
        if (1 == entity.getSTATUS()) {
            // setItemPolished refreshes UPDATE_TIME, which is what makes this value change after a
            // polish.
            polish = DateUtils.isBeforeADay(entity.getUPDATE_TIME());
            setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
        } else if (entity.getSTATUS() == 0) {//已经删除
            polish = false;
            setDelete(mContext, holder.tvPolish, holder.llPolish);
        }

        holder.tvTitle.setText(entity.getTITLE());
        // The image shown is the publisher's profile picture, not a picture of the listing.
        Glide.with(mContext)
                .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.user_default)
                .into(holder.ivImg);
        holder.tvSort.setText(entity.getGROUP_NAME());
        holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", entity.getSHOW_TIME()));

        // Set on every bind so that a recycled row reports its current position, not the one it
        // was first bound to.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPostItemClickListener != null) {
                    // The id is read at click time, from the list as it is then.
                    onPostItemClickListener.onItemClick(position, getItemId(position));
                }
            }
        });

        // polish state of this row, captured at bind time
        final boolean canPolish = polish;
        // Replacing the listener on each bind keeps a recycled row from acting on the previous
        // item's canPolish.
        holder.tvPolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canPolish && onPolishClickListener != null) {
                    // 18 is the root id of the for-rent list.
                    onPolishClickListener.onPolishClick(position, 18, getItemId(position));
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
        // Date.getTime is in milliseconds; dividing by 1000 gives seconds, e.g. 1500000000123
        // becomes 1500000000.
        getItem(position).setUPDATE_TIME(new Date().getTime() / 1000);
        // This rebinds every visible row, not only the polished one.
        notifyDataSetChanged();
    }

    /**
     * Also used by ListPostAllAdapter for its for-rent rows; every id must exist in
     * list_item_for_rent.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_img)
        CircleImageView ivImg;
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

        /**
         * Binding throws if list_item_for_rent lacks one of these ids or the view has another
         * type.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
