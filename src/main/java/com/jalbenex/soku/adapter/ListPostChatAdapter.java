/*
 * Shows a list of ChatListEntity posts as rows of the list_item_chat layout, reusing recycled rows
 * through a ViewHolder kept in the row's tag. getView fills a title, up to three Glide thumbnails,
 * the publisher or an anonymous placeholder, and read, agree and comment counts. It also sets the
 * polish or delete strip from STATUS using inherited PPBaseAdapter helpers. Content and polish
 * taps are passed to the inherited listeners with the position and entity ID, and the polish tap
 * carries 16. setItemPolished refreshes an item's update time and redraws, so eligibility is
 * recomputed.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.ChatListEntity;
import com.jalbenex.soku.entity.ImageListEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListPostChatAdapter extends PPBaseAdapter {

    private Context mContext;

    /**
     * The caller's list is read in place; getCount, getItem and getItemId all index straight into
     * it.
     */
    private List<ChatListEntity> mList;

    /**
     * Per-bind scratch value; each bind copies it into canPolish so that later binds cannot change
     * an earlier row's listener.
     */
    private boolean polish = false;

    public ListPostChatAdapter(Context context, List<ChatListEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ChatListEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The entity ID, not the position, is what both click callbacks report.
        return mList.get(position).getID();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and bound only when there is no view to recycle; otherwise the
        // tagged holder is reused.
        if (null == convertView) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.list_item_chat, null);


            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChatListEntity info = mList.get(position);

        // Hidden first because a recycled row may still show the strip from its previous item.
        holder.llPolish.setVisibility(View.GONE);

        // STATUS 1 offers polishing only when DateUtils.isBeforeADay on UPDATE_TIME is true, and
        // STATUS 0 turns the strip into a delete control with polishing off.
        if (1 == info.getSTATUS()) {
            polish = DateUtils.isBeforeADay(info.getUPDATE_TIME());
            setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
        } else if (0 == info.getSTATUS()) {
            polish = false;
            setDelete(mContext, holder.tvPolish, holder.llPolish);
        }

        holder.tvTitle.setText(info.getTITLE());

        List<String> imgList = new ArrayList<>();
        imgList.clear();
        // The main IMG_SRC is always added, so the list size is at least 1; each ImageListEntity's
        // IMG_SRC follows in order.
        imgList.add(info.getIMG_SRC());
        if (null != info.getImgList() && info.getImgList().size() > 0) {
            for (ImageListEntity entity : info.getImgList()) {
                imgList.add(entity.getIMG_SRC());
            }
        }

        // Cancels pending loads into iv2 and iv3, which this row may leave empty, so an image
        // requested for a previous item cannot arrive there later; iv1 always gets a new load that
        // replaces its old request.
        Glide.clear(holder.iv2);
        Glide.clear(holder.iv3);
        holder.iv1.setImageDrawable(null);
        holder.iv2.setImageDrawable(null);
        holder.iv3.setImageDrawable(null);

        // Size 1 fills iv1 and whitens iv2 and iv3; size 2 fills iv1 and iv2 and whitens iv3;
        // three or more fill all three slots, and any further images are not shown.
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
        // ANONYMOUS 0 shows the publisher's avatar and name; any other value shows the default
        // avatar and the fixed label for an anonymous user.
        if (0 == info.getANONYMOUS()) {
            Glide.with(mContext).load("http://images.example/user/profile/imgSrc.do?type=2&userid=" + info.getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(holder.ivUser);
            holder.tvUsername.setText(info.getUSER_NAME());
        } else {
            Glide.with(mContext).load(R.mipmap.user_default).into(holder.ivUser);
            holder.tvUsername.setText("匿名用户");
        }
        // Concatenating with "" makes the text a String, so setText shows the number itself and
        // never treats an int as a string resource id.
        holder.tvBrowse.setText(info.getREAD_COUNT() + "");
        holder.tvAgree.setText(info.getAGREE_COUNT() + "");
        holder.tvComment.setText(info.getCOMMENT_COUNT() + "");

        // A new listener per bind captures the current final position, which keeps recycled rows
        // reporting the right item.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != onPostItemClickListener) {
                    onPostItemClickListener.onItemClick(position, getItemId(position));
                }
            }
        });

        // Captured so that the tap uses this row's eligibility, not whatever the shared field
        // holds after later binds.
        final boolean canPolish = polish;
        holder.tvPolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onPolishClickListener && canPolish) {
                    // The constant 16 goes in the argument where the car adapter passes 4.
                    onPolishClickListener.onPolishClick(position, 16, getItemId(position));
                }
            }
        });

        return convertView;
    }

    @Override
    public void setItemPolished(int position) {
        // Saves the current time in whole seconds (milliseconds divided by 1000) and rebinds all
        // rows, so the next getView recomputes polish from this new time.
        this.getItem(position).setUPDATE_TIME((new Date().getTime() / 1000));
        notifyDataSetChanged();
    }

    // Views are filled in by ListPostChatAdapter$ViewHolder_ViewBinding
    static class ViewHolder {
        TextView tvTitle;
        LinearLayout llImgList;
        ImageView iv1;
        ImageView iv2;
        ImageView iv3;
        CircleImageView ivUser;
        TextView tvUsername;
        TextView tvBrowse;
        TextView tvComment;
        TextView tvAgree;
        LinearLayout llContent;
        TextView tvPolish;
        LinearLayout llPolish;
        ViewHolder(View view) {
            // The Unbinder that bind returns is dropped, so the view fields stay set for as long
            // as the holder exists.
            ButterKnife.bind(this, view);
        }
    }
}
