/*
 * Supplies rows for an Android list that mixes posts from several categories, choosing a branch of
 * getView from each post's root category id. getItemViewType maps that id to a type from 0 to 9.
 * getView turns the type into a branch that inflates or reuses the matching layout and fills it
 * through a holder class; most of these holders are borrowed from sibling adapters. Most branches
 * also attach handlers that report clicks on the post and on its polish button to listeners from
 * the base class. The polish flag lives in one field shared by all rows, so each branch copies it
 * into a final local before the handler captures it. setItemPolished stores a new update time and
 * redraws, so the flag is recomputed on the next bind.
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
import com.jalbenex.soku.entity.ImageListEntity;
import com.jalbenex.soku.entity.Post0ListEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListPostAllAdapter extends PPBaseAdapter {

    /**
     * Scratch value for the row being bound. It is set only when the post's status is 1 or 0, and
     * each polish handler reads a final copy of it rather than the field.
     */
    private boolean polish = false;

    private Context mContext;
    private RequestQueue queue;
    /**
     * The caller's own list, not a copy. Count, items and ids are read from it on every call, so
     * changes the caller makes to it appear after notifyDataSetChanged.
     */
    private List<Post0ListEntity.DataBean.PublishBean> mList;

    /**
     * The context is used for inflating rows, Glide image loads, colors and the area string array.
     */
    public ListPostAllAdapter(Context context, RequestQueue queue, List<Post0ListEntity.DataBean.PublishBean> list) {
        this.mContext = context;
        this.queue = queue;
        mList = list;
    }

    /**
     * Must exceed every value getItemViewType returns. The mapping below yields exactly 0 through
     * 9, so a new category type would need this count raised too.
     */
    @Override
    public int getViewTypeCount() {

        return 10;
    }

    // maps the post's root category to a view type
    @Override
    public int getItemViewType(int position) {
        // Example: ROOT_ID 4 gives type 2, which getView handles as case 3. A ROOT_ID not listed,
        // such as 2, gives type 8.
        int category = mList.get(position).getROOT_ID();
        int categoryCode;
        switch (category) {
            case 1:
                categoryCode = 9;
                break;
            case 4:
                categoryCode = 2;
                break;
            case 6:
                categoryCode = 5;
                break;
            case 7:
                categoryCode = 0;
                break;
            case 8:
                categoryCode = 3;
                break;
            case 16:
                categoryCode = 7;
                break;
            case 18:
                categoryCode = 1;
                break;

            case 19:
                categoryCode = 6;
                break;
            case 20:
                categoryCode = 4;
                break;
            // Type 8 has no matching case in getView (it would be case 9), so unlisted categories
            // are drawn by getView's default branch.
            default:
                categoryCode = 8;
                break;
        }

        return categoryCode;
    }

    @Override
    public int getCount() {
        // Size of the shared list, read on each call; there is no separate cached count.
        return mList.size();
    }

    @Override
    public Post0ListEntity.DataBean.PublishBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is the post's ID. The click handlers below report this id along with the
        // position.
        return mList.get(position).getID();
    }

    /**
     * Dispatches on type + 1: type 0 reaches case 1 and type 9 reaches case 10, while type 8 goes
     * to the default branch. Each branch takes the recycled view or inflates its layout, then
     * fills the row. Every branch except the default one also installs item-click and polish
     * handlers.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Declared final so the click handler in the list_item_sport branch can read the post's
        // ID.
        final Post0ListEntity.DataBean.PublishBean c1 = mList.get(position);
        // Case n handles type n − 1. For example, a post with ROOT_ID 7 gets type 0 and lands in
        // case 1, which uses this class's own ViewHolder.
        switch (type + 1) {
            case 1: {
                ViewHolder holder;
                // A recycled view is reused as it is, but a new ViewHolder is bound to it on every
                // call, so the view lookups run again for each row.
                if (convertView == null) {
                    LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflating with a null parent means the layout root's own layout_ attributes
                    // are not applied.
                    convertView = mLayoutInflater.inflate(R.layout.list_item_rent, null);
                }
                holder = new ViewHolder(convertView);

                // Hidden first. Only a status of 1 or 0 passes the container to the base-class
                // helpers, so for any other status the polish area stays hidden.
                holder.llPolish.setVisibility(View.GONE);
                if (1 == c1.getSTATUS()) {
                    // Status 1: the result of DateUtils.isBeforeADay on the post's update time
                    // becomes the polish flag. Status 0 marks a deleted post and always clears the
                    // flag.
                    polish = DateUtils.isBeforeADay(c1.getUPDATE_TIME());
                    setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
                } else if (c1.getSTATUS() == 0) {//已经删除
                    polish = false;
                    setDelete(mContext, holder.tvPolish, holder.llPolish);
                }
                holder.tvTitle.setText(c1.getTITLE());
                // Image sources start with the post's main IMG_SRC, followed by getStrImgList when
                // getImgList is non-empty. For example, a main image plus two extras gives three
                // entries.
                List<String> imgIds = new ArrayList<>();
                imgIds.clear();
                imgIds.add(c1.getIMG_SRC());
                if (c1.getImgList() != null && c1.getImgList().size() > 0) {
                    imgIds.addAll(c1.getStrImgList());
                }
                // Cleared first so a recycled row does not keep the previous post's pictures in
                // slots this post leaves empty.
                holder.iv1.setImageDrawable(null);
                holder.iv2.setImageDrawable(null);
                holder.iv3.setImageDrawable(null);
                // At most three sources are drawn. With one source, iv2 and iv3 get a white
                // background; with two, only iv3 does; with four or more, entries after the third
                // are ignored.
                switch (imgIds.size()) {
                    case 0:
                        break;
                    case 1:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        holder.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    case 2:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        Glide.with(mContext).load(imgIds.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
                        holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    default:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        Glide.with(mContext).load(imgIds.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
                        Glide.with(mContext).load(imgIds.get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv3);
                        break;
                }

                // The avatar URL is built from the publisher id. The user_default placeholder
                // shows until the image arrives.
                Glide.with(mContext).load("http://avatar.example/user/profile/imgSrc.do?type=2&userid=" + c1.getPUBLISHER()).placeholder(R.mipmap.user_default).into(holder.ivUser);
                holder.tvUsername.setText(c1.getUSER_NAME());
                long time = c1.getSHOW_TIME();
                // SHOW_TIME is formatted as a date only, without the time of day.
                holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", time));
                // The rent price is turned into a string and parsed as a float only for the sign
                // test. For example, a value printing as "120" shows "120/周" with the coin label,
                // while zero or less hides both and shows tvPriceN instead.
                String strPrice = String.valueOf(c1.getRENT_PRICE());
                if (Float.parseFloat(strPrice) > 0) {
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.tvPriceN.setVisibility(View.GONE);
                    holder.tvPrice.setText(strPrice + "/周");
                    holder.tvPriceCoin.setVisibility(View.VISIBLE);
                } else {
                    holder.tvPrice.setVisibility(View.GONE);
                    holder.tvPriceN.setVisibility(View.VISIBLE);
                    holder.tvPriceCoin.setVisibility(View.GONE);
                }
                // Clicking the content reports the bound position and the id that getItemId reads
                // for that position at click time.
                holder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPostItemClickListener != null) {
                            onPostItemClickListener.onItemClick(position, getItemId(position));
                        }
                    }
                });
                // Snapshot of the shared polish field taken now. Later rows overwrite the field,
                // so the handler must use this copy to keep this row's answer.
                final boolean canPolish = polish;
                holder.tvPolish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPolishClickListener != null && canPolish) {
                            // The 7 passed here equals the ROOT_ID that routes a post to this
                            // branch. Every branch with a polish handler passes its own ROOT_ID
                            // the same way.
                            onPolishClickListener.onPolishClick(position, 7, getItemId(position));
                        }
                    }
                });
                convertView.setTag(holder);
            }

            break;
            // Type 3, reached by ROOT_ID 8: the recruit layout. Its holder is created once per
            // inflated view and read back from the tag when the view is recycled.
            case 4: {
                ListPostRecuritAdapter.ViewHolder holder;
                if (convertView == null) {
                    LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mLayoutInflater.inflate(R.layout.list_item_recruit, null);
                    holder = new ListPostRecuritAdapter.ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    // The cast relies on the view-type methods. The list only hands back a view
                    // made for the same type, so its tag holds this holder class.
                    holder = (ListPostRecuritAdapter.ViewHolder) convertView.getTag();
                }
                holder.llPolish.setVisibility(View.GONE);
                if (1 == c1.getSTATUS()) {
                    polish = DateUtils.isBeforeADay(c1.getUPDATE_TIME());
                    setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
                } else if (c1.getSTATUS() == 0) {//已经删除
                    polish = false;
                    setDelete(mContext, holder.tvPolish, holder.llPolish);
                }
                holder.tvTitle.setText(c1.getTITLE());
                long time = c1.getSHOW_TIME();
                holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", time));
                // The detail line joins the company and group names with " - ".
                holder.tvDetail.setText(c1.getCOMPANY_NAME() + " - " + c1.getGROUP_NAME());
                // A salary above zero shows the amount with the coin and unit labels. Zero or less
                // shows tvPriceN alone.
                if (c1.getSALARY() > 0) {
                    holder.tvPriceN.setVisibility(View.GONE);
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText(c1.getSALARY() + "");
                    holder.tvPriceCoin.setVisibility(View.VISIBLE);
                    holder.tvPriceUnit.setVisibility(View.VISIBLE);
                } else {
                    holder.tvPriceN.setVisibility(View.VISIBLE);
                    holder.tvPrice.setVisibility(View.GONE);
                    holder.tvPriceCoin.setVisibility(View.GONE);
                    holder.tvPriceUnit.setVisibility(View.GONE);
                }

                holder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPostItemClickListener != null) {
                            onPostItemClickListener.onItemClick(position, getItemId(position));
                        }
                    }
                });
                final boolean canPolish = polish;
                holder.tvPolish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPolishClickListener != null && canPolish) {
                            // Reports ROOT_ID 8, matching the category that selects this branch.
                            onPolishClickListener.onPolishClick(position, 8, getItemId(position));
                        }
                    }
                });
            }
            break;
            // Type 1, reached by ROOT_ID 18. No post images are shown: the single image slot holds
            // the publisher's avatar, and tvSort shows the group name.
            case 2: {
                ListPostForRentAdapter.ViewHolder holder;
                if (convertView == null) {
                    LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mLayoutInflater.inflate(R.layout.list_item_for_rent, null);
                    holder = new ListPostForRentAdapter.ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ListPostForRentAdapter.ViewHolder) convertView.getTag();
                }
                holder.llPolish.setVisibility(View.GONE);
                if (1 == c1.getSTATUS()) {
                    polish = DateUtils.isBeforeADay(c1.getUPDATE_TIME());
                    setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
                } else if (c1.getSTATUS() == 0) {//已经删除
                    polish = false;
                    setDelete(mContext, holder.tvPolish, holder.llPolish);
                }
                holder.tvTitle.setText(c1.getTITLE());
                // The avatar is loaded as a bitmap and center-cropped to fill ivImg.
                Glide.with(mContext).load("http://avatar.example/user/profile/imgSrc.do?type=2&userid=" + c1.getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(holder.ivImg);
                holder.tvSort.setText(c1.getGROUP_NAME());
                long time = c1.getSHOW_TIME();
                holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", time));
                holder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPostItemClickListener != null) {
                            onPostItemClickListener.onItemClick(position, getItemId(position));
                        }
                    }
                });
                final boolean canPolish = polish;
                holder.tvPolish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPolishClickListener != null && canPolish) {
                            // Reports ROOT_ID 18 for this branch.
                            onPolishClickListener.onPolishClick(position, 18, getItemId(position));
                        }
                    }
                });
            }
            break;
            // Type 6, reached by ROOT_ID 19: like case 2, plus an area name taken from the
            // area_selection string array.
            case 7: {
                ListPostServiceAdapter.ViewHolder holder;
                if (convertView == null) {
                    LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mLayoutInflater.inflate(R.layout.list_item_service, null);
                    holder = new ListPostServiceAdapter.ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ListPostServiceAdapter.ViewHolder) convertView.getTag();
                }
                holder.llPolish.setVisibility(View.GONE);
                if (1 == c1.getSTATUS()) {
                    polish = DateUtils.isBeforeADay(c1.getUPDATE_TIME());
                    setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
                } else if (c1.getSTATUS() == 0) {//已经删除
                    polish = false;
                    setDelete(mContext, holder.tvPolish, holder.llPolish);
                }
                Glide.with(mContext).load("http://avatar.example/user/profile/imgSrc.do?type=2&userid=" + c1.getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(holder.ivImg);
                holder.tvTitle.setText(c1.getTITLE());
                holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", c1.getSHOW_TIME()));
                // The string array is read from resources on every bind of this branch.
                String[] arrAreas = mContext.getResources().getStringArray(R.array.area_selection);
                // LOCATION_CODE is one-based: code 3 picks arrAreas[2] and shows it as "<area> -
                // <group>". Codes must run from 1 to the array's length, or the lookup throws
                // ArrayIndexOutOfBoundsException.
                holder.tvSort.setText(arrAreas[c1.getLOCATION_CODE() - 1] + " - " + c1.getGROUP_NAME());
                holder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPostItemClickListener != null) {
                            onPostItemClickListener.onItemClick(position, getItemId(position));
                        }
                    }
                });
                final boolean canPolish = polish;
                holder.tvPolish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here the flag is tested before the listener; since both must hold, the
                        // result is the same as in the other branches.
                        if (canPolish && onPolishClickListener != null) {
                            onPolishClickListener.onPolishClick(position, 19, getItemId(position));
                        }
                    }
                });
            }
            break;
            // Type 4, reached by ROOT_ID 20: the same fields as case 7 in the job layout. Only the
            // layout, holder class and reported polish code differ.
            case 5: {
                ListPostJobAdapter.ViewHolder holder;
                if (convertView == null) {
                    LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mLayoutInflater.inflate(R.layout.list_item_job, null);
                    holder = new ListPostJobAdapter.ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ListPostJobAdapter.ViewHolder) convertView.getTag();
                }
                holder.llPolish.setVisibility(View.GONE);
                if (1 == c1.getSTATUS()) {
                    polish = DateUtils.isBeforeADay(c1.getUPDATE_TIME());
                    setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
                } else if (c1.getSTATUS() == 0) {//已经删除
                    polish = false;
                    setDelete(mContext, holder.tvPolish, holder.llPolish);
                }
                Glide.with(mContext).load("http://avatar.example/user/profile/imgSrc.do?type=2&userid=" + c1.getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(holder.ivImg);
                holder.tvTitle.setText(c1.getTITLE());
                holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", c1.getSHOW_TIME()));
                String[] arrAreas = mContext.getResources().getStringArray(R.array.area_selection);
                // Same one-based area lookup as case 7, with the same range requirement on
                // LOCATION_CODE.
                holder.tvSort.setText(arrAreas[c1.getLOCATION_CODE() - 1] + " - " + c1.getGROUP_NAME());
                holder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPostItemClickListener != null) {
                            onPostItemClickListener.onItemClick(position, getItemId(position));
                        }
                    }
                });
                final boolean canPolish = polish;
                holder.tvPolish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPolishClickListener != null && canPolish) {
                            onPolishClickListener.onPolishClick(position, 20, getItemId(position));
                        }
                    }
                });
            }
            break;
            // Type 5, reached by ROOT_ID 6: the secondhand layout, filled like case 1 except that
            // PRICE is shown without the weekly suffix.
            case 6: {
                ListPostSecondhandAdapter.ViewHolder holder;
                if (convertView == null) {
                    LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mLayoutInflater.inflate(R.layout.list_item_secondhand, null);
                    holder = new ListPostSecondhandAdapter.ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ListPostSecondhandAdapter.ViewHolder) convertView.getTag();
                }
                holder.llPolish.setVisibility(View.GONE);
                if (1 == c1.getSTATUS()) {
                    polish = DateUtils.isBeforeADay(c1.getUPDATE_TIME());
                    setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
                } else if (c1.getSTATUS() == 0) {//已经删除
                    polish = false;
                    setDelete(mContext, holder.tvPolish, holder.llPolish);
                }
                holder.tvTitle.setText(c1.getTITLE());
                List<String> imgIds = new ArrayList<>();
                imgIds.clear();
                // Image sources are gathered the same way as in case 1: the main image first, then
                // any extras.
                imgIds.add(c1.getIMG_SRC());
                if (c1.getImgList() != null && c1.getImgList().size() > 0) {
                    imgIds.addAll(c1.getStrImgList());
                }
                holder.iv1.setImageDrawable(null);
                holder.iv2.setImageDrawable(null);
                holder.iv3.setImageDrawable(null);
                switch (imgIds.size()) {
                    case 0:
                        break;
                    case 1:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        holder.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    case 2:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        Glide.with(mContext).load(imgIds.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
                        holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    default:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        Glide.with(mContext).load(imgIds.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
                        Glide.with(mContext).load(imgIds.get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv3);
                        break;
                }
                // The avatar is loaded as a center-cropped bitmap into the round user image.
                Glide.with(mContext).load("http://avatar.example/user/profile/imgSrc.do?type=2&userid=" + c1.getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(holder.ivUser);
                holder.tvUsername.setText(c1.getUSER_NAME());
                long time = c1.getSHOW_TIME();
                holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", time));
                String strPrice = String.valueOf(c1.getPRICE());
                // Here a failure while parsing or showing the price is caught and printed, and the
                // price views are then left unchanged. Cases 1, 3 and 10 have no such catch.
                try {
                    if (Float.parseFloat(strPrice) > 0) {
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        holder.tvPriceN.setVisibility(View.GONE);
                        holder.tvPrice.setText("" + strPrice);
                        holder.tvPriceCoin.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvPrice.setVisibility(View.GONE);
                        holder.tvPriceN.setVisibility(View.VISIBLE);
                        holder.tvPriceCoin.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPostItemClickListener != null) {
                            onPostItemClickListener.onItemClick(position, getItemId(position));
                        }
                    }
                });
                final boolean canPolish = polish;
                holder.tvPolish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canPolish && onPolishClickListener != null) {
                            onPolishClickListener.onPolishClick(position, 6, getItemId(position));
                        }
                    }
                });
            }
            break;
            // Type 2, reached by ROOT_ID 4: the secondhand layout, bound through
            // ListPostCarAdapter's holder. Types 2 and 5 are recycled separately by the list, so a
            // reused view of this type carries this holder class in its tag.
            case 3: {
                ListPostCarAdapter.ViewHolder holder;
                if (convertView == null) {
                    LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mLayoutInflater.inflate(R.layout.list_item_secondhand, null);
                    holder = new ListPostCarAdapter.ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ListPostCarAdapter.ViewHolder) convertView.getTag();
                }
                holder.llPolish.setVisibility(View.GONE);
                if (1 == c1.getSTATUS()) {
                    polish = DateUtils.isBeforeADay(c1.getUPDATE_TIME());
                    setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
                } else if (c1.getSTATUS() == 0) {//已经删除
                    polish = false;
                    setDelete(mContext, holder.tvPolish, holder.llPolish);
                }
                holder.tvTitle.setText(c1.getTITLE());
                List<String> imgIds = new ArrayList<>();
                imgIds.clear();
                imgIds.add(c1.getIMG_SRC());
                if (c1.getImgList() != null && c1.getImgList().size() > 0) {
                    imgIds.addAll(c1.getStrImgList());
                }
                holder.iv1.setImageDrawable(null);
                holder.iv2.setImageDrawable(null);
                holder.iv3.setImageDrawable(null);
                switch (imgIds.size()) {
                    case 0:
                        break;
                    case 1:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        holder.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    case 2:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        Glide.with(mContext).load(imgIds.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
                        holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    default:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        Glide.with(mContext).load(imgIds.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
                        Glide.with(mContext).load(imgIds.get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv3);
                        break;
                }
                Glide.with(mContext).load("http://avatar.example/user/profile/imgSrc.do?type=2&userid=" + c1.getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(holder.ivUser);
                holder.tvUsername.setText(c1.getUSER_NAME());
                long time = c1.getSHOW_TIME();
                holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", time));
                // Same price rule as case 6 without the catch: above zero shows the amount and
                // coin label, otherwise tvPriceN.
                String strPrice = String.valueOf(c1.getPRICE());
                if (Float.parseFloat(strPrice) > 0) {
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.tvPriceN.setVisibility(View.GONE);
                    holder.tvPrice.setText("" + strPrice);
                    holder.tvPriceCoin.setVisibility(View.VISIBLE);
                } else {
                    holder.tvPrice.setVisibility(View.GONE);
                    holder.tvPriceN.setVisibility(View.VISIBLE);
                    holder.tvPriceCoin.setVisibility(View.GONE);
                }
                holder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPostItemClickListener != null) {
                            onPostItemClickListener.onItemClick(position, getItemId(position));
                        }
                    }
                });
                final boolean canPolish = polish;
                holder.tvPolish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canPolish && onPolishClickListener != null) {
                            // Reports ROOT_ID 4, so a post drawn in the shared secondhand layout
                            // is still told apart from case 6, which reports 6.
                            onPolishClickListener.onPolishClick(position, 4, getItemId(position));
                        }
                    }
                });
            }
            break;
            // Type 7, reached by ROOT_ID 16: the chat layout with images, anonymity handling, and
            // read, agree and comment counters.
            case 8: {
                ListPostChatAdapter.ViewHolder holder;
                if (convertView == null) {
                    LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mLayoutInflater.inflate(R.layout.list_item_chat, null);
                    holder = new ListPostChatAdapter.ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ListPostChatAdapter.ViewHolder) convertView.getTag();
                }
                holder.llPolish.setVisibility(View.GONE);
                if (1 == c1.getSTATUS()) {
                    polish = DateUtils.isBeforeADay(c1.getUPDATE_TIME());
                    setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
                } else if (c1.getSTATUS() == 0) {//已经删除
                    polish = false;
                    setDelete(mContext, holder.tvPolish, holder.llPolish);
                }
                holder.tvTitle.setText(c1.getTITLE());
                List<String> imgIds = new ArrayList<>();
                imgIds.clear();
                imgIds.add(c1.getIMG_SRC());
                if (c1.getImgList() != null && c1.getImgList().size() > 0) {
                    // Extra image sources are read one by one from getImgList here, rather than
                    // through getStrImgList.
                    for (ImageListEntity entity : c1.getImgList()) {
                        imgIds.add(entity.getIMG_SRC());
                    }
                }
                holder.iv1.setImageDrawable(null);
                // Glide.clear cancels any load still pending into iv2 and iv3, so an earlier row's
                // request cannot finish into a slot this post leaves empty.
                Glide.clear(holder.iv2);
                Glide.clear(holder.iv3);
                holder.iv2.setImageDrawable(null);
                holder.iv3.setImageDrawable(null);
                switch (imgIds.size()) {
                    case 0:
                        break;
                    case 1:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        holder.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    case 2:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        Glide.with(mContext).load(imgIds.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
                        holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    default:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        Glide.with(mContext).load(imgIds.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
                        Glide.with(mContext).load(imgIds.get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv3);
                        break;
                }


                // ANONYMOUS 0 shows the publisher's avatar and name. Any other value shows the
                // default avatar and a fixed anonymous label.
                if (c1.getANONYMOUS() == 0) {//非匿名
                    Glide.with(mContext).load("http://avatar.example/user/profile/imgSrc.do?type=2&userid=" + c1.getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(holder.ivUser);
                    holder.tvUsername.setText(c1.getUSER_NAME());
                } else {//匿名用户
                    // The default avatar goes through Glide rather than a direct setImage call, so
                    // it replaces any avatar request still pending on the recycled ivUser.
                    Glide.with(mContext).load(R.mipmap.user_default).into(holder.ivUser);
                    holder.tvUsername.setText("匿名用户");
                }

                // Counts are appended to an empty string because TextView.setText with an int
                // would treat the number as a string resource id.
                holder.tvBrowse.setText(c1.getREAD_COUNT() + "");
                holder.tvAgree.setText(c1.getAGREE_COUNT() + "");
                holder.tvComment.setText(c1.getCOMMENT_COUNT() + "");

                holder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPostItemClickListener != null) {
                            onPostItemClickListener.onItemClick(position, getItemId(position));
                        }
                    }
                });
                final boolean canPolish = polish;
                holder.tvPolish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPolishClickListener != null && canPolish) {
                            // Reports ROOT_ID 16 for this branch.
                            onPolishClickListener.onPolishClick(position, 16, getItemId(position));
                        }
                    }
                });
            }
            break;
            // Type 9, reached by ROOT_ID 1: the sport layout with one picture, date and time,
            // price and address. A new holder is bound on every call, and this branch never sets
            // the view's tag.
            case 10: {
                if (convertView == null) {
                    LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mLayoutInflater.inflate(R.layout.list_item_sport, null);
                }
                final ListPostSportAdapter.ViewHolder holder;
                holder = new ListPostSportAdapter.ViewHolder(convertView);

                holder.itemtitle.setText(c1.getTITLE());

                List<String> imgIds = new ArrayList<String>();
                imgIds.clear();
                // The main image entry is always added, so the list holds at least one source.
                imgIds.add(c1.getIMG_SRC());
                if (c1.getImgList() != null && c1.getImgList().size() > 0) {
                    imgIds.addAll(c1.getStrImgList());
                }
                holder.itempic.setImageDrawable(null);
                if (imgIds.size() != 0) {
                    {
                        // Only the first source is drawn; any extra images are collected but not
                        // shown here.
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.itempic);
                    }
                }

                Glide.with(mContext).load("http://avatar.example/user/profile/imgSrc.do?type=2&userid=" + c1.getPUBLISHER()).placeholder(R.mipmap.user_default).into(holder.itemhead);
                holder.itemname.setText(c1.getUSER_NAME());
                long time = c1.getSHOW_TIME();
                // Shows hours and minutes as well as the date, unlike the other branches.
                holder.itemdate.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm", time));

                // A price above zero shows the amount in itemnum with itemtag. Zero or less shows
                // item0 alone.
                String strPrice = "" + c1.getPRICE();
                if (Float.parseFloat(strPrice) > 0) {
                    holder.itemtag.setVisibility(View.VISIBLE);
                    holder.item0.setVisibility(View.GONE);
                    holder.itemnum.setText(strPrice);
                    holder.itemnum.setVisibility(View.VISIBLE);
                } else {
                    holder.itemtag.setVisibility(View.GONE);
                    holder.item0.setVisibility(View.VISIBLE);
                    holder.itemnum.setVisibility(View.GONE);
                }
                holder.itemloca.setText(c1.getADDRESS());

                holder.itemcontent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the post's ID taken directly from the captured post, the same
                        // value getItemId reads for this position.
                        onPostItemClickListener.onItemClick(position, c1.getID());
                    }
                });

                // The same status check as the other branches, done last here and without first
                // hiding llPolish.
                if (1 == c1.getSTATUS()) {
                    polish = DateUtils.isBeforeADay(c1.getUPDATE_TIME());
                    setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
                } else if (c1.getSTATUS() == 0) {//已经删除
                    polish = false;
                    setDelete(mContext, holder.tvPolish, holder.llPolish);
                }
                final boolean canPolish = polish;
                holder.tvPolish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPolishClickListener != null && canPolish) {
                            // Reports ROOT_ID 1 for this branch.
                            onPolishClickListener.onPolishClick(position, 1, getItemId(position));
                        }
                    }
                });
            }
            break;
            // Reached by type 8, which means any ROOT_ID not listed in getItemViewType. Uses the
            // spot layout with title, up to three images, avatar, name and date. No click or
            // polish handler is installed, and the polish flag is left untouched.
            default: {
                ListPostSpotAdapter.ViewHolder holder;
                if (convertView == null) {
                    LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mLayoutInflater.inflate(R.layout.list_item_spot, null);
                }

                holder = new ListPostSpotAdapter.ViewHolder(convertView);
                holder.tvTitle.setText(c1.getTITLE());
                List<String> imgIds = new ArrayList<String>();
                imgIds.clear();
                imgIds.add(c1.getIMG_SRC());

                if (c1.getImgList() != null && c1.getImgList().size() > 0) {
                    imgIds.addAll(c1.getStrImgList());
                }
                holder.iv1.setImageDrawable(null);
                holder.iv2.setImageDrawable(null);
                holder.iv3.setImageDrawable(null);
                // Same three-slot image rule as case 1.
                switch (imgIds.size()) {
                    case 0:
                        break;
                    case 1:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        holder.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    case 2:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        Glide.with(mContext).load(imgIds.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
                        holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    default:
                        Glide.with(mContext).load(imgIds.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
                        Glide.with(mContext).load(imgIds.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
                        Glide.with(mContext).load(imgIds.get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv3);
                        break;
                }

                Glide.with(mContext).load("http://avatar.example/user/profile/imgSrc.do?type=2&userid=" + c1.getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(holder.ivUser);

                holder.tvUsername.setText(c1.getUSER_NAME());
                long time = c1.getSHOW_TIME();
                holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", time));

                // The tag is set after binding, but the next bind of this view constructs a new
                // holder anyway.
                convertView.setTag(holder);
            }
            break;
        }


        // Returns the recycled view, or the one inflated in the chosen branch.
        return convertView;
    }

    /**
     * Marks the post at the given position as polished now. The time is stored in whole seconds:
     * milliseconds are divided by 1000 with truncation, so 4,999 ms becomes 4. The redraw then
     * makes getView recompute the polish flag from this new update time.
     */
    @Override
    public void setItemPolished(int position) {//设置提升时间
        mList.get(position).setUPDATE_TIME((int) (new Date().getTime() / 1000));
        this.notifyDataSetChanged();
    }

    /**
     * Holder for the list_item_rent layout used by case 1. ButterKnife.bind in the constructor
     * runs the generated binding, which fills every field below or throws if the row lacks one of
     * the ids.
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
