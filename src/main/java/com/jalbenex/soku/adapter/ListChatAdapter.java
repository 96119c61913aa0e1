/*
 * Feeds a ListView from ChatListEntity posts. Each row shows a title, up to three images, an
 * author avatar and name, or a fixed placeholder when the post is anonymous, plus read, agree and
 * comment counts. getView inflates list_item_chat only when no recycled row is given, but it binds
 * a new ViewHolder on every call instead of reading the tag. Images load through Glide with
 * mContext. The list passed in is used as is.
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

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.ChatListEntity;
import com.jalbenex.soku.entity.ImageListEntity;
import com.jalbenex.soku.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ListChatAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Backing posts. It must be non-null, because getCount reads its size.
     */
    private List<ChatListEntity> mList;

    public ListChatAdapter(Context mContext, List<ChatListEntity> data) {
        this.mContext=mContext;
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
        // Uses the post's ID, so the id stays with the row's data.
        return mList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is created only when the list has none to recycle.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_item_chat, null);
        }
        // The holder is bound again for every row, so the tag stored at the end is never read back
        // by this adapter.
        holder = new ViewHolder(convertView);
        final ChatListEntity mData = mList.get(position);
        holder.tvTitle.setText(mData.getTITLE());

        List<String> imgList = new ArrayList<String>();
        imgList.clear();
        // The cover IMG_SRC is always first, followed by each ImageListEntity's IMG_SRC in list
        // order. Example: a cover plus one extra gives a size of 2, so iv1 and iv2 load while iv3
        // turns white.
        imgList.add(mData.getIMG_SRC());
        if (mData.getImgList() != null && mData.getImgList().size()>0) {
            for (ImageListEntity entity : mData.getImgList()) {
                imgList.add(entity.getIMG_SRC());
            }
        }
        // Glide.clear cancels any load still pending for iv2 and iv3, so a late result for the
        // previous post cannot land in a reused row. All three slots are then emptied.
        holder.iv1.setImageDrawable(null);
        Glide.clear(holder.iv2);
        Glide.clear(holder.iv3);
        holder.iv2.setImageDrawable(null);
        holder.iv3.setImageDrawable(null);
        // The count picks how many slots load. Three or more images take the default branch and
        // show only the first three.
        switch (imgList.size()){
            case 0:
                break;
            case 1:
                Glide.with(mContext)
                        .load(imgList.get(0))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.iv1);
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

        // ANONYMOUS equal to 0 shows the publisher's avatar, fetched by appending PUBLISHER to the
        // profile URL, together with USER_NAME. Any other value hides the identity.
        if(mData.getANONYMOUS()==0){
            Glide.with(mContext)
                    .load("http://account.example/user/profile/imgSrc.do?type=2&userid="+mData.getPUBLISHER())
                    .asBitmap().centerCrop()
                    .placeholder(R.mipmap.user_default)
                    .into(holder.ivUser);
            holder.tvUsername.setText(mData.getUSER_NAME());
        }else{
            // Loading the default resource through Glide replaces any avatar request left on a
            // recycled row with the placeholder.
            Glide.with(mContext)
                    .load(R.mipmap.user_default)
                    .into(holder.ivUser);
            holder.tvUsername.setText("匿名用户");
        }

        // Counts are turned into text by concatenating them with an empty string.
        holder.tvBrowse.setText(""+mData.getREAD_COUNT());
        holder.tvAgree.setText(""+mData.getAGREE_COUNT());
        holder.tvComment.setText(""+mData.getCOMMENT_COUNT());
        // Stores the holder on the row. getView itself does not read it back.
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * References to a row's child views, filled by ButterKnife.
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
        @BindView(R.id.tv_browse)
        TextView tvBrowse;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_agree)
        TextView tvAgree;

        /**
         * Binds all annotated fields from view. It fails if one of the ids is missing.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
