/*
 * Shows a list of coupon gift entries. Each row loads the gift image with Glide, shows the title
 * and present code, and picks a received or done image from the take flag. A ButterKnife-bound
 * ViewHolder is created once per row view and kept as its tag.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.MyCouponEntity;

import java.util.List;

public class CouponAdater extends BaseAdapter {
    /**
     * Held by reference and read on each getCount and getView.
     */
    private List<MyCouponEntity.DataBean.MygiftBean> mygift;

    public CouponAdater(List<MyCouponEntity.DataBean.MygiftBean> mygift) {

        this.mygift = mygift;
    }

    @Override
    public int getCount() {
        return mygift.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyCouponEntity.DataBean.MygiftBean entity = mygift.get(position);
        Glide.with(parent.getContext())
                .load(entity.getIMG_SRC())
                .placeholder(R.mipmap.default640)
                .into(holder.itempic);
        holder.itemtitle.setText(entity.getTITLE());
        // A fixed label is put before the code, e.g. code ABC shows as the label followed by ABC.
        holder.itemnum.setText("礼品码:" + entity.getPRESENT_CODE());
        // HAS_TAKE 0 shows img_receive; any other value shows img_receive_done.
        if (entity.getHAS_TAKE() == 0) {
            holder.itemget.setImageResource(R.mipmap.img_receive);
        } else {
            holder.itemget.setImageResource(R.mipmap.img_receive_done);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.itempic)
        ImageView itempic;
        @BindView(R.id.itemtitle)
        TextView itemtitle;
        @BindView(R.id.itemnum)
        TextView itemnum;
        @BindView(R.id.itemget)
        ImageView itemget;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
