/*
 * Turns a list of secondhand posts into list rows. getView reuses or inflates a row, then fills in
 * the title, up to three images, the publisher's avatar and name, the date and the price, and sets
 * two click handlers. Whether the polish control is active depends on the entity's status and
 * update time, and each row's listener keeps its own copy of that result. The click callbacks and
 * the setCanPolish and setDelete helpers come from PPBaseAdapter. setItemPolished stamps a new
 * update time and redraws, which feeds the next polish check.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.SecondhandListEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListPostSecondhandAdapter extends PPBaseAdapter {

    private Context mContext;
    private RequestQueue queue;
    private List<SecondhandListEntity> mList;
    /**
     * Scratch value that getView overwrites for status 0 or 1. It is read only through the final
     * copy taken before the polish listener, so binding later rows cannot change an earlier row's
     * listener.
     */
    private boolean polish = false;

    public ListPostSecondhandAdapter(Context mContext, RequestQueue queue, List<SecondhandListEntity> mList) {
        this.mContext = mContext;
        this.queue = queue;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SecondhandListEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).getID();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to recycle. A new row is inflated and its
        // holder is kept in the view's tag, so later calls skip the id lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_secondhand, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SecondhandListEntity entity = getItem(position);
        // Hidden first because a recycled row may still show the previous item's polish controls.
        // Only status 1 or 0 hands the views to a base-class helper; any other status leaves them
        // hidden.
        holder.llPolish.setVisibility(View.GONE);
        if (1 == entity.getSTATUS()) {
            polish = DateUtils.isBeforeADay(entity.getUPDATE_TIME());
            setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
        } else if (entity.getSTATUS() == 0) {
            polish = false;
            setDelete(mContext, holder.tvPolish, holder.llPolish);
        }

        holder.tvTitle.setText(entity.getTITLE());

        // The cover image is always added first, so imgList has at least one entry and the switch
        // never sees size 0. Extra images are appended only when getImgList is non-null and
        // non-empty.
        List<String> imgList = new ArrayList<>();
        imgList.clear();
        imgList.add(entity.getIMG_SRC());
        if (entity.getImgList() != null && entity.getImgList().size() > 0) {
            imgList.addAll(entity.getStrImgList());
        }

        // Cleared so a recycled row does not keep the previous item's pictures in slots this item
        // leaves unused.
        holder.iv1.setImageDrawable(null);
        holder.iv2.setImageDrawable(null);
        holder.iv3.setImageDrawable(null);

        // The size decides how many slots load. Size 1 fills iv1, size 2 fills iv1 and iv2, and
        // any larger size fills all three, so a cover plus four extras (size 5) still shows three
        // images. Unused slots get a white background.
        switch (imgList.size()) {
            case 2:
                Glide.with(mContext)
                        .load(imgList.get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.iv1);
                Glide.with(mContext)
                        .load(imgList.get(1))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.iv2);
                holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 1:
                Glide.with(mContext)
                        .load(imgList.get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.iv1);
                holder.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            default:
                Glide.with(mContext)
                        .load(imgList.get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.iv1);
                Glide.with(mContext)
                        .load(imgList.get(1))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.iv2);
                Glide.with(mContext)
                        .load(imgList.get(2))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.iv3);
                break;
        }

        Glide.with(mContext)
                .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.user_default)
                .into(holder.ivUser);
        holder.tvUsername.setText(entity.getUSER_NAME());

        // SHOW_TIME must be a decimal integer string; null or empty becomes 0 before it is
        // formatted as year-month-day.
        long s = Long.parseLong(TextUtils.isEmpty(entity.getSHOW_TIME()) ? "0" : entity.getSHOW_TIME());
        holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", s));
        String priceF = entity.getPRICE();
        // A price above zero, such as "12.5", shows the price text and coin label and hides
        // tvPriceN. "0" or a negative price does the reverse. A null or unparseable price is
        // caught and leaves all three views as they were.
        try {
            if (Float.parseFloat(priceF) > 0) {
                holder.tvPrice.setVisibility(View.VISIBLE);
                holder.tvPriceN.setVisibility(View.GONE);
                holder.tvPrice.setText(priceF + "");
                holder.tvPriceCoin.setVisibility(View.VISIBLE);
            } else {
                holder.tvPrice.setVisibility(View.GONE);
                holder.tvPriceN.setVisibility(View.VISIBLE);
                holder.tvPriceCoin.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are reset on every bind, so a recycled row reports its current position rather
        // than the one it was created for.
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
                // Only a row whose copied state was true forwards the click, passing its position,
                // the constant 6 and the item's id.
                if (canPolish) {
                    if (onPolishClickListener != null) {
                        onPolishClickListener.onPolishClick(position, 6, getItemId(position));
                    }
                }
            }
        });

        return convertView;
    }

    @Override
    public void setItemPolished(int position) {
        // Stores the current time in whole seconds (5,250 ms becomes 5), then redraws so getView
        // checks the polish state again against the new time.
        getItem(position).setUPDATE_TIME(new Date().getTime() / 1000);
        notifyDataSetChanged();

    }

    /**
     * Holds one row's widget references. The constructor fills them through the binding class, so
     * field names and ids must match it.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_img_list)
        LinearLayout llImgList;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.iv_user)
        CircleImageView ivUser;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_price_coin)
        TextView tvPriceCoin;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_n)
        TextView tvPriceN;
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
