/*
 * Fills list_item_for_rent rows from ForRentListEntity records with title, publisher avatar, group
 * name and show date. Count, item and row id are taken straight from the supplied list. getView
 * reuses recycled row views but binds a fresh ViewHolder through ButterKnife on every call.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.ForRentListEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.List;

/**
 * 租|买
 */
public class ListForRentAdapter extends BaseAdapter {
    private Context mContext;
    private List<ForRentListEntity> mList;

    public ListForRentAdapter(Context context, List<ForRentListEntity> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return mList.get(i).getID();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view==null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view=inflater.inflate(R.layout.list_item_for_rent, null);
        }
        final ViewHolder viewHolder=new ViewHolder(view);
        final ForRentListEntity entity=mList.get(i);
        viewHolder.tvTitle.setText(entity.getTITLE());
        // The avatar URL is built from the entry's PUBLISHER id; the user_default picture shows
        // until the load finishes.
        Glide.with(mContext).load("http://account.photos.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(viewHolder.ivImg);
        viewHolder.tvSort.setText(entity.getGROUP_NAME());
        String time = DateUtils.getMyDateString("yyyy-MM-dd", entity.getSHOW_TIME());
        // A date with " ↑" appended marks an entry whose update time differs from its show time;
        // when the two are equal, only the yyyy-MM-dd date shows.
        if (entity.getUPDATE_TIME() != entity.getSHOW_TIME()) {
            time = time + " ↑";
        }
        viewHolder.tvDate.setText(time);
        // Stored on the row, though getView itself builds its holder anew on each call.
        view.setTag(viewHolder);
        return view;
    }

    static class ViewHolder {
        TextView tvTitle;
        CircleImageView ivImg;
        TextView tvSort;
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
