/*
 * Turns rent listings into rows with a title, a strip of up to three pictures, the publisher's
 * avatar and name, a date with an update mark and a weekly price. getView reuses a row's
 * ViewHolder from its tag, then clears and reloads the picture slots. It also switches the price
 * views between the amount and the alternate label. Row ids come from the entity ID.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.jalbenex.soku.entity.RentListEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 出租列表: each row shows a title, up to three images, the publisher's avatar and name, a date
 * and the weekly rent. The list is held by reference, so the caller changes it and then calls
 * notifyDataSetChanged.
 */
public class ListRentAdapter extends BaseAdapter {

    private RequestQueue queue;
    private Context mContext;
    /**
     * Held by reference, not copied; getCount and getView read its current contents on every call.
     */
    private List<RentListEntity> mList;

    public ListRentAdapter(Context mContext, RequestQueue queue, List<RentListEntity> data) {
        this.mContext = mContext;
        this.queue = queue;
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

    @Override
    public long getItemId(int position) {
        // The row id is the entity ID; the list screens open the detail with it.
        return mList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating and binding happen only for a new row; a recycled row gets its holder back
        // from the tag set below.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_item_rent, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each shown field is rewritten on every bind, because the row may still carry another
        // listing's content.
        final RentListEntity item = mList.get(position);
        holder.tvTitle.setText(item.getTITLE());

        // 封面在前, 其余图片在后; 最多显示三张
        List<String> listPic = new ArrayList<>();
        // The cover is added even when IMG_SRC is null, so the list has at least one entry and the
        // switch never sees size 0.
        listPic.add(item.getIMG_SRC());
        if (item.getImgList() != null && item.getImgList().size() > 0) {
            listPic.addAll(item.getStrImgList());
        }
        // Cleared first so a recycled row does not show the previous item's pictures.
        holder.iv1.setImageDrawable(null);
        holder.iv2.setImageDrawable(null);
        holder.iv3.setImageDrawable(null);
        // Example: a cover plus four extra images gives size 5, which falls to default, so only
        // entries 0 to 2 are loaded; size 1 fills iv1 and paints iv2 and iv3 white.
        switch (listPic.size()) {
            case 1:
                // centerCrop fills the slot, and the placeholder shows until the bitmap arrives.
                Glide.with(mContext).load(listPic.get(0)).asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(holder.iv1);
                holder.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 2:
                Glide.with(mContext).load(listPic.get(0)).asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(holder.iv1);
                Glide.with(mContext).load(listPic.get(1)).asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(holder.iv2);
                holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            default:
                Glide.with(mContext).load(listPic.get(0)).asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(holder.iv1);
                Glide.with(mContext).load(listPic.get(1)).asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(holder.iv2);
                Glide.with(mContext).load(listPic.get(2)).asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(holder.iv3);
                break;
        }

        // The avatar is fetched by publisher id, with the default user image shown until it loads.
        Glide.with(mContext)
                .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + item.getPUBLISHER())
                .asBitmap().centerCrop()
                .placeholder(R.mipmap.user_default)
                .into(holder.ivUser);
        holder.tvUsername.setText(item.getUSER_NAME());

        String date = DateUtils.getMyDateString("yyyy-MM-dd", item.getSHOW_TIME());
        // The arrow marks an entry updated (擦亮) after it was published.
        if (item.getUPDATE_TIME() != item.getPUB_TIME()) {
            date += " ↑";
        }
        holder.tvDate.setText(date);

        // RENT_PRICE must parse as a number; 0 or less shows the alternate price label.
        String rentPrice = item.getRENT_PRICE();
        // Example: "80" shows "80/周" with the currency mark, and "0" hides both and shows
        // tvPriceN; null throws NullPointerException and text such as "80元" throws
        // NumberFormatException, neither caught here.
        if (Float.parseFloat(rentPrice) > 0) {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPriceN.setVisibility(View.GONE);
            // 周租金
            holder.tvPrice.setText(rentPrice + "/周");
            holder.tvPriceCoin.setVisibility(View.VISIBLE);
        } else {
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPriceN.setVisibility(View.VISIBLE);
            holder.tvPriceCoin.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Also used by ListAllAdapter for its rent rows, so it must bind only ids of list_item_rent.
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
            // ButterKnife.bind looks up ListRentAdapter$ViewHolder_ViewBinding and fills the
            // annotated fields from this row.
            ButterKnife.bind(this, view);
        }
    }
}
