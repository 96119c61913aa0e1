/*
 * Shows sport activity entries as list rows with a picture, the publisher's avatar and name, a
 * start time, a price or a free label, a distance and an address. The distance origin is
 * ListSportActivity's static location, read when the adapter is built. getView inflates a row only
 * when none is recycled, but it binds a fresh ViewHolder to the row on every call, then fills all
 * the views and stores the holder as the tag.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.ListSportActivity;
import com.jalbenex.soku.entity.ListSportEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ListSportAdapter extends BaseAdapter {

    private List<ListSportEntity.DataBeanX.DataBean> mList;
    private RequestQueue queue;
    private Context mContext;
    /**
     * Final and captured at construction; if ListSportActivity.location is null at that moment, no
     * row ever shows a distance.
     */
    private final LatLng location;

    public ListSportAdapter(Context context, RequestQueue mQueue, List<ListSportEntity.DataBeanX.DataBean> dataList) {
        this.mContext = context;
        this.queue = mQueue;
        this.mList = dataList;
        this.location = ListSportActivity.location;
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
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_sport, null);
        }
        // The holder is built on each call, including for recycled rows, so the tag stored at the
        // end of this method is never read back here.
        ViewHolder viewHolder = new ViewHolder(convertView);
        ListSportEntity.DataBeanX.DataBean sportEntity = mList.get(position);
        viewHolder.itemtitle.setText(sportEntity.getTITLE());
        // Index 0 is always IMG_SRC, and extra images are appended after it. Only index 0 is
        // loaded below, so those extra images do not change the picture in this row.
        List<String> imgList = new ArrayList<>();
        imgList.clear();
        imgList.add(sportEntity.getIMG_SRC());
        if (sportEntity.getImgList() != null && sportEntity.getImgList().size() > 0) {
            imgList.addAll(sportEntity.getStrImgList());
        }
        // The old picture is cleared first so a recycled row does not show the previous entry's
        // image while the new one loads.
        viewHolder.itempic.setImageDrawable(null);
        if (imgList.size() != 0) {
            Glide.with(mContext).load(imgList.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.itempic);
        }


        // The avatar is loaded by publisher id; the placeholder shows until the load finishes.
        Glide.with(mContext).load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + sportEntity.getPUBLISHER()).placeholder(R.mipmap.user_default).into(viewHolder.itemhead);
        viewHolder.itemname.setText(sportEntity.getUSER_NAME());
        String dateString = DateUtils.getMyDateString("yyyy-MM-dd HH:mm", sportEntity.getSTART_TIME());
        // The date shows the start time, but the arrow depends on whether the publish time differs
        // from the show time.
        if (sportEntity.getPUB_TIME() != sportEntity.getSHOW_TIME()) {
            dateString = dateString + " ↑";
        }
        viewHolder.itemdate.setText(dateString);
        // The price is turned into text and then parsed. A value above zero shows the price tag
        // and the number; zero or less hides both and shows the item0 label instead.
        String price = "" + sportEntity.getPRICE();
        if (Float.parseFloat(price) > 0) {
            viewHolder.itemtag.setVisibility(View.VISIBLE);
            viewHolder.item0.setVisibility(View.GONE);
            viewHolder.itemnum.setText(price);
            viewHolder.itemnum.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemtag.setVisibility(View.GONE);
            viewHolder.item0.setVisibility(View.VISIBLE);
            viewHolder.itemnum.setVisibility(View.GONE);
        }

        // Coordinates of exactly 0 on either axis count as unknown and leave the distance blank.
        // Otherwise metres are converted to kilometres, so 2350 m becomes "2.4km".
        if (null != location && 0d != sportEntity.getLATITUDE() && 0d != sportEntity.getLONGITUDE()) {
            float distance = AMapUtils.calculateLineDistance(new LatLng(location.latitude, location.longitude),
                    new LatLng(sportEntity.getLATITUDE(), sportEntity.getLONGITUDE())) / 1000;
            viewHolder.itemway.setText(String.format("%.1f", distance) + "km");
        } else {
            viewHolder.itemway.setText("");
        }
        viewHolder.itemloca.setText(sportEntity.getADDRESS());

        convertView.setTag(viewHolder);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.itempic)
        ImageView itempic;
        @BindView(R.id.itemtitle)
        TextView itemtitle;
        @BindView(R.id.itemdate)
        TextView itemdate;
        @BindView(R.id.itemloca)
        TextView itemloca;
        @BindView(R.id.itemway)
        TextView itemway;
        @BindView(R.id.itemhead)
        CircleImageView itemhead;
        @BindView(R.id.itemname)
        TextView itemname;
        @BindView(R.id.itemtag)
        TextView itemtag;
        @BindView(R.id.itemnum)
        TextView itemnum;
        @BindView(R.id.item0)
        TextView item0;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
