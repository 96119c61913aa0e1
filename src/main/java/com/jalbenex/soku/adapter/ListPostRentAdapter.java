/*
 * Feeds a list view with rent posts. Each row shows a title, up to three pictures, the publisher's
 * avatar and name, the show date, a weekly price or an alternate label, and a polish or delete
 * control chosen by status. getView inflates only when no row is recycled, binds a holder, and
 * sets listeners that pass position and post id to the listeners held by PPBaseAdapter.
 * setItemPolished stamps the post with the current time in seconds and redraws, so polishing is
 * re-evaluated on the next bind.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.jalbenex.soku.entity.RentListEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListPostRentAdapter extends PPBaseAdapter {

    private List<RentListEntity> mList;

    private Context mContext;
    private RequestQueue queue;
    /**
     * Shared by all rows and overwritten by every bind, so getView copies it into a final local
     * before the polish listener uses it.
     */
    private boolean polish = false;

    public ListPostRentAdapter(Context context, RequestQueue queue, List<RentListEntity> data) {
        this.mContext = context;
        this.queue = queue;
        this.mList = data;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public RentListEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The post's ID becomes the row id, so listeners receive an id that identifies the post
        // itself.
        return mList.get(position).getID();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only inflation is skipped for a recycled row. A new holder is bound on every call,
        // scanning the row's views again, and is stored in the tag at the end.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_item_rent, null);
        }

        ViewHolder holder = new ViewHolder(convertView);
        RentListEntity item = mList.get(position);
        // Hidden first because a recycled row may still show the control from a post with another
        // status. Only status 1 or 0 passes it to a base-class helper.
        holder.llPolish.setVisibility(View.GONE);
        if (1 == item.getSTATUS()) {
            polish = DateUtils.isBeforeADay(item.getUPDATE_TIME());
            setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
        } else if (item.getSTATUS() == 0) {
            polish = false;
            setDelete(mContext, holder.tvPolish, holder.llPolish);
        }

        holder.tvTitle.setText(item.getTITLE());

        // The cover image goes first and the extra images follow, so the cover always lands in the
        // first slot.
        List<String> listPic = new ArrayList<>();
        listPic.clear();
        listPic.add(item.getIMG_SRC());
        if (item.getImgList()!=null&&item.getImgList().size() > 0) {
            listPic.addAll(item.getStrImgList());
        }

        // Cleared first so a recycled row does not keep showing the previous post's pictures while
        // Glide loads the new ones.
        holder.iv1.setImageDrawable(null);
        holder.iv2.setImageDrawable(null);
        holder.iv3.setImageDrawable(null);
        // Example: a cover plus one extra image gives size 2, which fills iv1 and iv2 and paints
        // iv3 white. Five images reach the default branch, which fills only the first three slots.
        switch (listPic.size()) {
            case 0:
                break;
            case 1:
                Glide.with(mContext).load(listPic.get(0)).asBitmap().centerCrop().placeholder(R
                        .mipmap.default640).into(holder.iv1);
                holder.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 2:
                Glide.with(mContext).load(listPic.get(0)).asBitmap().centerCrop().placeholder(R
                        .mipmap.default640).into(holder.iv1);
                Glide.with(mContext).load(listPic.get(1)).asBitmap().centerCrop().placeholder(R
                        .mipmap.default640).into(holder.iv2);
                holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            default:
                Glide.with(mContext).load(listPic.get(0)).asBitmap().centerCrop().placeholder(R
                        .mipmap.default640).into(holder.iv1);
                Glide.with(mContext).load(listPic.get(1)).asBitmap().centerCrop().placeholder(R
                        .mipmap.default640).into(holder.iv2);
                Glide.with(mContext).load(listPic.get(2)).asBitmap().centerCrop().placeholder(R
                        .mipmap.default640).into(holder.iv3);
                break;
        }

        // The avatar is requested by the publisher's id, with a default picture shown until it
        // loads.
        Glide.with(mContext).load("http://account.example/user/profile/imgSrc.do?type=2&userid="+item.getPUBLISHER()).placeholder(R.mipmap.user_default).into(holder.ivUser);
        holder.tvUsername.setText(item.getUSER_NAME());
        // Here the show time is already a long, unlike in the recruit adapter, where a string is
        // parsed.
        long show_time = item.getSHOW_TIME();
        holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", show_time));
        String rentPrice = item.getRENT_PRICE ();
        // A rent price that is null, not a number, or 0 or less shows the alternate price label.
        float price = 0;
        try {
            price = rentPrice == null ? 0 : Float.parseFloat(rentPrice);
        } catch (NumberFormatException e) {
            price = 0;
        }
        // The raw string is displayed, not the parsed float, so "1200.50" keeps its original text
        // before the suffix. Both branches reset all three price views for recycled rows.
        if(price>0){
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPriceN.setVisibility(View.GONE);
            holder.tvPrice.setText(rentPrice + "/周");
            holder.tvPriceCoin.setVisibility(View.VISIBLE);
        }else{
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPriceN.setVisibility(View.VISIBLE);
            holder.tvPriceCoin.setVisibility(View.GONE);
        }
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onPostItemClickListener) {
                    onPostItemClickListener.onItemClick(position, getItemId(position));
                }
            }
        });
        // polish state of this row, captured when the row is bound
        final boolean canPolish = polish;
        holder.tvPolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onPolishClickListener && canPolish) {
                    // The constant 7 goes to the listener with the position and post id; the
                    // recruit adapter passes 8 in the same slot.
                    onPolishClickListener.onPolishClick(position, 7, getItemId(position));
                }
            }
        });
        // The tag is set after binding, so each reuse replaces the holder stored by the row's
        // previous bind.
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public void setItemPolished(int position) {
        // Stores seconds: 5,250 ms becomes 5. The redraw then rebinds the visible rows, and the
        // polish state is recomputed from this time.
        getItem(position).setUPDATE_TIME(new Date().getTime() / 1000);
        notifyDataSetChanged();
    }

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
            // Resolves the fields through ListPostRentAdapter$ViewHolder_ViewBinding; a view
            // missing from list_item_rent throws here.
            ButterKnife.bind(this, view);
        }
    }
}
