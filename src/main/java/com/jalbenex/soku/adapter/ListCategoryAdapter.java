/*
 * Feeds a ListView from CategoryEntity rows. Each row shows a picture, title, rating, group tag,
 * badges and optional bonus and coupon texts. getView reuses a recycled row's ViewHolder from its
 * tag, or inflates list_item_food and binds a new one. It then sets every visible view for the
 * current position, so a recycled row shows no leftover state from the previous item. The caller's
 * list is used directly.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.CategoryEntity;

import java.util.List;

public class ListCategoryAdapter extends BaseAdapter {

    private RequestQueue queue;
    private Context mContext;
    /**
     * Backing rows. It must be non-null for getCount.
     */
    private List<CategoryEntity> cList;

    public ListCategoryAdapter(Context mContext, RequestQueue queue, List<CategoryEntity> data) {
        this.mContext=mContext;
        this.queue=queue;
        this.cList = data;
    }

    @Override
    public int getCount() {
        return cList.size();
    }

    @Override
    public Object getItem(int position) {
        return cList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the entity ID, so ids follow the data rather than the position.
        return cList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when none is recycled. The tag is set at the end of getView,
        // so the else branch always finds a holder on a row this adapter created.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null root means the list does not apply the item root's layout parameters.
            convertView = mInflater.inflate(R.layout.list_item_food, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CategoryEntity mData = cList.get(position);
        // The rating bar is made display-only, so the user cannot change the shown CREDIT_COUNT by
        // touching it.
        RatingBar bar = holder.sysRatingBar;
        bar.setRating(mData.getCREDIT_COUNT());
        bar.setIsIndicator(true);
        // A zero score gets a fixed text in place of a number.
        if(mData.getCREDIT_COUNT()==0){
            holder.tvRate.setText("暂无评分");
        }else{
            // Rounds to one decimal. For example, 4.36 times 10 is 43.6, which rounds to 44, and
            // 44 divided by 10f gives 4.4 followed by the unit suffix.
            holder.tvRate.setText(""+( Math.round(mData.getCREDIT_COUNT() * 10) / 10f)+"分");
        }

        Glide.with(mContext)
                .load(mData.getIMG_SRC())
                .asBitmap().centerCrop()
                .placeholder(R.mipmap.default640)
                .into(holder.ivImg);
        holder.tvTitle.setText(mData.getTITLE());
        // The group tag is shown only for a non-empty GROUP_NAME. Otherwise it is GONE, so it
        // takes no space.
        if(!TextUtils.isEmpty(mData.getGROUP_NAME())){
            holder.tvSort.setText(mData.getGROUP_NAME());
            holder.tvSort.setVisibility(View.VISIBLE);
        }else{
            holder.tvSort.setVisibility(View.GONE);
        }
        //STATUS 2 已认证
        if(mData.getSTATUS()==2){
            // Any STATUS other than 2 hides the badge.
            holder.tvCertified.setVisibility(View.VISIBLE);
        }else{
            holder.tvCertified.setVisibility(View.GONE);
        }

        //IS_BONUS 1 提供福利
        if(mData.getIS_BONUS()==1){
            holder.tvDiscount.setText("福利");
            holder.tvDiscount.setVisibility(View.VISIBLE);
        }else{
            holder.tvDiscount.setVisibility(View.GONE);
        }

        //IS_TOP 1 置顶
        if(mData.getIS_TOP()==1){
            holder.ivTop.setVisibility(View.VISIBLE);
        }else{
            holder.ivTop.setVisibility(View.GONE);
        }
        // A text counts as missing when it is null, empty or the literal string "null".
        boolean noDiscount = TextUtils.isEmpty(mData.getABOUT_BONUS()) || "null".equals(mData.getABOUT_BONUS());
        boolean noCoupon = TextUtils.isEmpty(mData.getABOUT_COUPON()) || "null".equals(mData.getABOUT_COUPON());
        // When both texts are missing, the whole content block is hidden. Otherwise each line
        // inside it is shown or hidden on its own.
        if(noDiscount && noCoupon){
            holder.llContent.setVisibility(View.GONE);
        }else{
            holder.llContent.setVisibility(View.VISIBLE);
            if(noDiscount){
                holder.llDiscount.setVisibility(View.GONE);
            }else{
                holder.llDiscount.setVisibility(View.VISIBLE);
                holder.tvDiscountContent.setText(""+mData.getABOUT_BONUS());
            }
            if(noCoupon){
                holder.llCoupon.setVisibility(View.GONE);
            }else{
                holder.llCoupon.setVisibility(View.VISIBLE);
                holder.tvCouponContent.setText(""+mData.getABOUT_COUPON());
            }
        }

        // Stores the holder so the else branch above can reuse it when this row is recycled.
        convertView.setTag(holder);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.sys_ratingbar)
        RatingBar sysRatingBar;
        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.tv_certified)
        TextView tvCertified;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_rate)
        TextView tvRate;
        @BindView(R.id.ll_discount)
        LinearLayout llDiscount;
        @BindView(R.id.tv_discount_content)
        TextView tvDiscountContent;
        @BindView(R.id.ll_coupon)
        LinearLayout llCoupon;
        @BindView(R.id.tv_coupon_content)
        TextView tvCouponContent;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.iv_top)
        ImageView ivTop;

        /**
         * Binds every annotated field. It fails if the layout lacks any of these ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
