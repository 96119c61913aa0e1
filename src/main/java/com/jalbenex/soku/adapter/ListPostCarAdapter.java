/*
 * Shows a list of CarListEntity posts as rows of the list_item_secondhand layout, reusing recycled
 * rows through a ViewHolder kept in the row's tag. getView fills each row with a title, up to
 * three Glide-loaded thumbnails, the publisher avatar and name, a formatted SHOW_TIME date, and
 * either the price or the alternative price label. It also sets the polish or delete strip from
 * STATUS using the inherited setCanPolish and setDelete helpers. Taps on the content area and on
 * the polish label go to listeners inherited from PPBaseAdapter, with the position and the entity
 * ID. setItemPolished stamps the item with the current time and redraws, so the polish state is
 * recomputed.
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

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.CarListEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListPostCarAdapter extends PPBaseAdapter {

    private RequestQueue queue;
    private Context mContext;
    /**
     * The caller's list is used directly, not copied; positions index into it and getCount follows
     * its size.
     */
    private List<CarListEntity> mList;
    /**
     * Per-bind scratch value shared by all rows; getView copies it into a final local before
     * building the polish listener.
     */
    private boolean polish = false;

    public ListPostCarAdapter(Context context, RequestQueue queue, List<CarListEntity> list) {
        this.mContext = context;
        this.queue = queue;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CarListEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the entity's own ID rather than the position, and both click callbacks pass this
        // ID on.
        return mList.get(position).getID();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row is inflated and has its views looked up; a recycled row reuses the
        // holder stored in its tag.
        if (null == convertView) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.list_item_secondhand, null);

            holder = new ViewHolder(convertView);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarListEntity info = mList.get(position);

        // Reset first because a recycled row may still show the strip from the item it held
        // before.
        holder.llPolish.setVisibility(View.GONE);

        // STATUS 1 lets DateUtils.isBeforeADay on UPDATE_TIME decide whether polishing is offered,
        // while STATUS 0 switches the strip to delete mode and disables polishing.
        if (1 == info.getSTATUS()) {
            polish = DateUtils.isBeforeADay(info.getUPDATE_TIME());
            setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
        } else if (0 == info.getSTATUS()) {
            polish = false;
            setDelete(mContext, holder.tvPolish, holder.llPolish);
        }

        holder.tvTitle.setText(info.getTITLE());

        // IMG_SRC always goes first, even if it is null, so the list never has fewer than one
        // entry; extra images from getStrImgList follow when getImgList is non-empty.
        List<String> imgList = new ArrayList<>();
        imgList.clear();
        imgList.add(info.getIMG_SRC());
        if (null != info.getImgList() && info.getImgList().size() > 0) {
            imgList.addAll(info.getStrImgList());
        }

        // Cleared so a recycled row does not show the previous item's pictures while the new loads
        // are pending.
        holder.iv1.setImageDrawable(null);
        holder.iv2.setImageDrawable(null);
        holder.iv3.setImageDrawable(null);

        // Size 1 fills iv1 only and gives iv2 and iv3 a white background; size 2 fills iv1 and
        // iv2; any larger size fills all three and ignores images past the third. For example,
        // IMG_SRC plus two extras gives size 3, which takes the default branch.
        switch (imgList.size()) {
            case 1:
                Glide.with(mContext).load(imgList.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                holder.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 2:
                Glide.with(mContext).load(imgList.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                Glide.with(mContext).load(imgList.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
                holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            default:
                Glide.with(mContext).load(imgList.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                Glide.with(mContext).load(imgList.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
                Glide.with(mContext).load(imgList.get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv3);
                break;
        }

        // The avatar URL is the fixed profile endpoint with the publisher ID appended, and
        // user_default shows until it loads.
        Glide.with(mContext).load("http://images.example/user/profile/imgSrc.do?type=2&userid=" + info.getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(holder.ivUser);
        holder.tvUsername.setText(info.getUSER_NAME());
        String showTime = info.getSHOW_TIME();
        // An empty or null SHOW_TIME becomes 0 before parsing; any non-numeric text would make
        // Long.parseLong throw NumberFormatException.
        if (TextUtils.isEmpty(showTime)) {
            showTime = "0";
        }
        long date = Long.parseLong(showTime);
        holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", date));

        String price = info.getPRICE();
        // PRICE is parsed as a float, so a null value throws and a non-numeric one fails to parse.
        // "12.5" shows the price and coin views, while "0" or a negative value shows only
        // tvPriceN.
        if (Float.parseFloat(price) > 0) {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPriceN.setVisibility(View.GONE);
            holder.tvPrice.setText("" + price);
            holder.tvPriceCoin.setVisibility(View.VISIBLE);
        } else {
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPriceN.setVisibility(View.VISIBLE);
            holder.tvPriceCoin.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onPostItemClickListener) {
                    onPostItemClickListener.onItemClick(position, getItemId(position));
                }
            }
        });

        // Frozen here because the polish field is overwritten on the next bind; a tap on a row
        // that was not eligible then does nothing.
        final boolean canPolish = polish;
        holder.tvPolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canPolish && null != onPolishClickListener) {
                    // The constant 4 is passed as the second argument, where the chat adapter
                    // passes 16.
                    onPolishClickListener.onPolishClick(position, 4, getItemId(position));
                }
            }
        });

        return convertView;
    }

    @Override
    public void setItemPolished(int position) {
        // Stores the update time in seconds by dividing milliseconds by 1000 (1234567 ms becomes
        // 1234), and notifyDataSetChanged rebinds rows so the polish check sees the new value.
        this.getItem(position).setUPDATE_TIME((new Date().getTime() / 1000));
        notifyDataSetChanged();
    }

    // Views are filled in by ListPostCarAdapter$ViewHolder_ViewBinding
    static class ViewHolder {
        TextView tvTitle;
        LinearLayout llImgList;
        ImageView iv1;
        ImageView iv2;
        ImageView iv3;
        CircleImageView ivUser;
        TextView tvUsername;
        TextView tvDate;
        TextView tvPriceCoin;
        TextView tvPrice;
        TextView tvPriceN;
        LinearLayout llContent;
        TextView tvPolish;
        LinearLayout llPolish;

        ViewHolder(View view) {
            // The Unbinder that bind returns is not kept, so these view references live as long as
            // the holder.
            ButterKnife.bind(this, view);
        }
    }
}
