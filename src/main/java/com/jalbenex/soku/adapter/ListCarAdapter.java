/*
 * Feeds a ListView from a list of CarListEntity rows. Each row shows a title, up to three
 * thumbnails, the publisher's avatar and name, a date and either a price or an alternative label.
 * getView inflates list_item_secondhand only when no row is given for reuse, and keeps the
 * ButterKnife-bound ViewHolder in the row's tag. Images load asynchronously through Glide using
 * mContext. The list passed to the constructor is used directly, so changes the caller makes to it
 * show up on the next getCount or getView.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.CarListEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ListCarAdapter extends BaseAdapter {

    /**
     * Stored by the constructor, but getView never reads it.
     */
    private RequestQueue queue;
    private Context mContext;
    /**
     * Backing rows. It must be non-null, because getCount dereferences it.
     */
    private List<CarListEntity> mList;

    public ListCarAdapter(Context mContext, RequestQueue queue, List<CarListEntity> data) {
        this.mContext=mContext;
        this.queue=queue;
        this.mList = data;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * Uses the entity's own ID rather than the position, so the id stays with its row after the
     * list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return mList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The ListView passes null when it has no recycled row. Only then is a new row inflated
        // and a holder bound, which avoids repeating the view lookups on every scroll.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the item layout's root layout parameters are not
            // applied against the list.
            convertView = mInflater.inflate(R.layout.list_item_secondhand, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position must be in range, otherwise List.get throws.
        final CarListEntity mData = mList.get(position);
        holder.tvTitle.setText(mData.getTITLE());

        // The cover IMG_SRC always comes first, and the extra images from getStrImgList follow it.
        // Example: a cover plus four extras gives a size of 5, which takes the default branch and
        // fills iv1 to iv3 with the first three.
        List<String> imgList = new ArrayList<String>();
        imgList.clear();
        imgList.add(mData.getIMG_SRC());
        // The extras are appended only when getImgList is non-null and non-empty.
        if (mData.getImgList() != null && mData.getImgList().size()>0) {
            imgList.addAll(mData.getStrImgList());
        }
        // A recycled row could still show the previous item's pictures. Clearing all three first
        // means slots without a new image end up empty.
        holder.iv1.setImageDrawable(null);
        holder.iv2.setImageDrawable(null);
        holder.iv3.setImageDrawable(null);
        switch (imgList.size()){
            case 0:
                break;
            case 1:
                Glide.with(mContext)
                        .load(imgList.get(0))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.iv1);
                // With one image, the two unused slots get a white background.
                holder.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 2:
                Glide.with(mContext)
                        .load(imgList.get(0))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.iv1);
                Glide.with(mContext)
                        .load(imgList.get(1))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.iv2);
                holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            default:
                Glide.with(mContext)
                        .load(imgList.get(0))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.iv1);
                Glide.with(mContext)
                        .load(imgList.get(1))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.iv2);
                Glide.with(mContext)
                        .load(imgList.get(2))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.iv3);
                break;
        }

        // The avatar URL is built by appending PUBLISHER as the userid parameter. user_default is
        // shown while the image loads.
        Glide.with(mContext)
                .load("http://account.example/user/profile/imgSrc.do?type=2&userid="+mData.getPUBLISHER())
                .asBitmap().centerCrop()
                .placeholder(R.mipmap.user_default)
                .into(holder.ivUser);

        holder.tvUsername.setText(mData.getUSER_NAME());
        // An empty SHOW_TIME is replaced by "0", which gives the epoch date. A non-numeric value
        // makes Long.parseLong throw NumberFormatException.
        String dataStr= DateUtils.getMyDateString("yyyy-MM-dd", Long.parseLong(TextUtils.isEmpty(mData.getSHOW_TIME())?"0":mData.getSHOW_TIME()));
        // When UPDATE_TIME and PUB_TIME compare unequal with !=, an up arrow is appended after the
        // date.
        if(mData.getUPDATE_TIME()!=mData.getPUB_TIME()){
            dataStr+=" ↑";
        }
        holder.tvDate.setText(dataStr);


        String strPrice = mData.getPRICE();
        // The price is shown together with the coin label only when it parses above zero. Zero or
        // a negative value shows tvPriceN instead. A null or non-numeric PRICE makes parseFloat
        // throw.
        if(Float.parseFloat(strPrice)>0){
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPriceN.setVisibility(View.GONE);
            holder.tvPrice.setText(""+strPrice);
            holder.tvPriceCoin.setVisibility(View.VISIBLE);
        }else{
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPriceN.setVisibility(View.VISIBLE);
            holder.tvPriceCoin.setVisibility(View.GONE);
        }

        // Repeats the tag that is already set when the row is first inflated, so a reused row
        // keeps the same holder.
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * Caches a row's child views, so each recycled row is looked up only once.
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
