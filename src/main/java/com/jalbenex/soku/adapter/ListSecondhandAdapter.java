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
import java.util.List;

/**
 * 二手列表 (also used for the business list): title, up to three images, the publisher, a date and
 * the price. In the tab lists the ListView handles row clicks; in a post list, where an
 * OnPostItemClickListener is set, the row reports its click through that listener instead.
 */
public class ListSecondhandAdapter extends PPBaseAdapter {

    private Context mContext;
    private RequestQueue queue;
    private List<SecondhandListEntity> mList;

    public ListSecondhandAdapter(Context mContext, RequestQueue queue, List<SecondhandListEntity> mList) {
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
        // The row id is the entity ID. The post-list click passes that id together with the
        // position.
        return mList.get(position).getID();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // It is inflated without a parent, so the root's layout_* attributes are not applied.
            convertView = inflater.inflate(R.layout.list_item_secondhand, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SecondhandListEntity entity = getItem(position);
        holder.tvTitle.setText(entity.getTITLE());

        // The cover image goes first, even when IMG_SRC is null, then the extra images.
        List<String> imgList = new ArrayList<>();
        // The cover is always added, so imgList has at least one entry and the switch never sees
        // 0. With a cover and four extra images (size 5), the default case shows only the first
        // three.
        imgList.add(entity.getIMG_SRC());
        if (entity.getImgList() != null && entity.getImgList().size() > 0) {
            imgList.addAll(entity.getStrImgList());
        }
        // All three slots are cleared first, because this view may be recycled from a row with
        // more images. A slot not loaded below would otherwise keep the old picture.
        holder.iv1.setImageDrawable(null);
        holder.iv2.setImageDrawable(null);
        holder.iv3.setImageDrawable(null);
        switch (imgList.size()) {
            case 1:
                Glide.with(mContext).load(imgList.get(0)).asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(holder.iv1);
                holder.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 2:
                Glide.with(mContext).load(imgList.get(0)).asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(holder.iv1);
                Glide.with(mContext).load(imgList.get(1)).asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(holder.iv2);
                holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            // The default case covers a size of three or more. Any images after the third are not
            // shown.
            default:
                Glide.with(mContext).load(imgList.get(0)).asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(holder.iv1);
                Glide.with(mContext).load(imgList.get(1)).asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(holder.iv2);
                Glide.with(mContext).load(imgList.get(2)).asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(holder.iv3);
                break;
        }

        // The avatar is fetched by the PUBLISHER id on every bind. user_default shows until the
        // load finishes.
        Glide.with(mContext)
                .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.user_default)
                .into(holder.ivUser);
        holder.tvUsername.setText(entity.getUSER_NAME());

        // An empty SHOW_TIME counts as 0.
        long showTime = Long.parseLong(TextUtils.isEmpty(entity.getSHOW_TIME()) ? "0" : entity.getSHOW_TIME());
        holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", showTime));

        // A positive price shows the amount with its currency mark, otherwise the alternate
        // label. A price that cannot be parsed leaves the price views as they were.
        String price = entity.getPRICE();
        try {
            // Float.parseFloat throws on null or non-numeric text, which lands in the catch. For
            // example, "0" or "-3" shows tvPriceN, while "12.50" is shown exactly as typed,
            // trailing zero included.
            if (Float.parseFloat(price) > 0) {
                holder.tvPrice.setVisibility(View.VISIBLE);
                holder.tvPriceN.setVisibility(View.GONE);
                holder.tvPrice.setText(price + "");
                holder.tvPriceCoin.setVisibility(View.VISIBLE);
            } else {
                holder.tvPrice.setVisibility(View.GONE);
                holder.tvPriceN.setVisibility(View.VISIBLE);
                holder.tvPriceCoin.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a post list sets this listener. Without it the content area stays unclickable, so
        // the ListView's own item click still fires in the tab lists.
        if (onPostItemClickListener != null) {
            // A new listener replaces the old one on each bind. It captures this call's position,
            // so it always names the row the view shows now.
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is checked again at click time, because it may have changed since
                    // the bind.
                    if (onPostItemClickListener != null) {
                        onPostItemClickListener.onItemClick(position, getItemId(position));
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Also used by ListAllAdapter for its second-hand rows; every id must exist in
     * list_item_secondhand.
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
