/*
 * Fills the rows of a ListView with second-hand listing entries: title, up to three images, user
 * name, category, date, and either a price block or a tag. Rows are inflated once and then reused.
 * A ViewHolder bound through ButterKnife is kept as the row's tag, and every field is rebound from
 * the entity at the given position. The constructor keeps the caller's list itself, so count and
 * rows follow that list.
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
import com.jalbenex.soku.entity.SecondhandListEntity;
import com.jalbenex.soku.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchSecondhandAdapter extends BaseAdapter{

    private Context mContext;
    private List<SecondhandListEntity> mList;
    private RequestQueue queue;
    public SearchSecondhandAdapter(Context mContext, RequestQueue queue, List<SecondhandListEntity> mList) {
        this.mContext = mContext;
        this.queue = queue;
        this.mList = mList;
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
        // The row id is the entity's own ID, not its position.
        return mList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so a row is inflated, a new holder
        // is bound and the holder is stored in the tag. Otherwise the holder is read back from the
        // tag.
        if(convertView == null){
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_search_secondhand, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SecondhandListEntity entity = mList.get(position);
        viewHolder.tvTitle.setText(entity.getTITLE());

        // Main image (unless it is an empty path) followed by the extra images
        List<String> list = new ArrayList<>();
        list.clear();
        // A main image path ending in "/" counts as no image and is skipped. A path ending in a
        // file name becomes the first entry.
        String str1 = entity.getIMG_SRC();
        if (!str1.endsWith("/"))
            list.add(str1);
        // Extra image paths come from getStrImgList, but only when getImgList is non-null and
        // non-empty.
        if(entity.getImgList() != null && entity.getImgList().size() > 0){
                list.addAll(entity.getStrImgList());
        }
        // Clearing all three images first stops a recycled row from showing the previous entry's
        // pictures in slots this entry does not fill.
        viewHolder.iv1.setImageDrawable(null);
        viewHolder.iv2.setImageDrawable(null);
        viewHolder.iv3.setImageDrawable(null);
        // The number of paths picks the layout. With 0 the image strip is hidden. With 1 or 2 the
        // paths load into the first slots and the unused slots get a white background. With 3 or
        // more only the first three load; for example, 5 paths load list[0], list[1] and list[2].
        switch (list.size()){
            case 1:
                viewHolder.llImgList.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(list.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.iv1);
                viewHolder.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                viewHolder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 2:
                viewHolder.llImgList.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(list.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.iv1);
                Glide.with(mContext).load(list.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.iv2);
                viewHolder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 0:
                viewHolder.llImgList.setVisibility(View.GONE);
                break;
            default:
                viewHolder.llImgList.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(list.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.iv1);
                Glide.with(mContext).load(list.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.iv2);
                Glide.with(mContext).load(list.get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.iv3);
                break;
        }
        viewHolder.tvUsername.setText(entity.getUSER_NAME());
        viewHolder.tvtype.setText(entity.getCATEGORY_DESC());

        // An empty or null SHOW_TIME becomes "0", so the date shown is whatever DateUtils formats
        // for time 0. A non-numeric value makes parseLong throw.
        String s = TextUtils.isEmpty(entity.getSHOW_TIME()) ? "0" : entity.getSHOW_TIME();
        long time = Long.parseLong(s);
        viewHolder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", time));

        int ROOTID = entity.getROOTID();
        // A ROOTID of 18 or 20 swaps the price block for a tag showing GROUP_NAME. Every other
        // value shows the price block and hides the tag.
        if (ROOTID == 18 || ROOTID == 20) {
            viewHolder.tvtag.setVisibility(View.VISIBLE);
            viewHolder.llprice.setVisibility(View.GONE);
            viewHolder.tvtag.setText(entity.getGROUP_NAME());
        } else {
            viewHolder.tvtag.setVisibility(View.GONE);
            viewHolder.llprice.setVisibility(View.VISIBLE);
            String price = entity.getPRICE();
            // When PRICE is empty, RENT_PRICE is turned into a string and used instead.
            if (TextUtils.isEmpty(price))
                price = entity.getRENT_PRICE() + "";
            try {
                // A parsed value above zero shows the price and the coin view. Zero or less shows
                // tvPriceN instead; for example, an empty PRICE with a zero rent gives "0".
                if (Float.parseFloat(price) > 0) {
                    viewHolder.tvPrice.setVisibility(View.VISIBLE);
                    viewHolder.tvPriceN.setVisibility(View.GONE);
                    viewHolder.tvPrice.setText(price + "");
                    viewHolder.tvPriceCoin.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvPrice.setVisibility(View.GONE);
                    viewHolder.tvPriceN.setVisibility(View.VISIBLE);
                    viewHolder.tvPriceCoin.setVisibility(View.GONE);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.ll_img_list)
        LinearLayout llImgList;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.tv_title)
        TextView tvTitle;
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
        @BindView(R.id.tv_type)
        TextView tvtype;
        @BindView(R.id.ll_price)
        View llprice;
        @BindView(R.id.tv_tag)
        TextView tvtag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
