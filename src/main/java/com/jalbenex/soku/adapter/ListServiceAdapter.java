/*
 * Feeds a list of service entities into a ListView-style widget, one row per entity. getView
 * reuses a recycled row when one is given, or inflates a new row and stores its ViewHolder as the
 * tag. It then fills the row with the publisher's avatar, the title, a date line and an area plus
 * group label. The list is held by reference, so changes to it show up once the adapter is
 * notified.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.ListServiceEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.List;

public class ListServiceAdapter extends BaseAdapter {
    private List<ListServiceEntity> mList;
    private Context mContext;

    public ListServiceAdapter(Context context, List<ListServiceEntity> dataList) {
        mContext = context;
        mList = dataList;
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
        return mList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A new row is inflated only when there is no recycled view; the holder is stored as
            // the tag at once so a later reuse can read it back.
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_service, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ListServiceEntity listServiceEntity = mList.get(position);
        // The avatar is fetched by publisher id and cropped into the round image view; the
        // placeholder shows until the load finishes.
        Glide.with(mContext).load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + listServiceEntity.getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(viewHolder.ivImg);
        viewHolder.tvTitle.setText(listServiceEntity.getTITLE());
        String mTime = DateUtils.getMyDateString("yyyy-MM-dd", listServiceEntity.getSHOW_TIME());
        // An arrow is added to the date when the update time differs from the show time, for
        // example "2020-01-05 ↑".
        if (listServiceEntity.getUPDATE_TIME() != listServiceEntity.getSHOW_TIME()) {
            mTime = mTime + " \u2191";
        }
        viewHolder.tvDate.setText(mTime);
        // LOCATION_CODE is 1-based: code 1 selects the first entry of the area array, so a code of
        // 0 or one past the array's length throws ArrayIndexOutOfBoundsException.
        String[] areaArray = mContext.getResources().getStringArray(R.array.area_selection);
        viewHolder.tvSort.setText(areaArray[listServiceEntity.getLOCATION_CODE() - 1] + " - " + listServiceEntity.getGROUP_NAME());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        CircleImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
