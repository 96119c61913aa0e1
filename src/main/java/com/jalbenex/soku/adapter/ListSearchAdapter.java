/*
 * Shows search suggestions as rows with a picture, a title and an optional address. getView reuses
 * each row's holder from its tag, loads the picture with a placeholder, and hides the address line
 * when the entity has none.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.SearchAllEntity;

import java.util.List;

/**
 * 搜索联想结果: picture, title and address of each match. The rows may mix categories, so the
 * caller reads each row's own ROOTID; the row id is the entity ID.
 */
public class ListSearchAdapter extends BaseAdapter {

    private Context mContext;
    private RequestQueue queue;
    /**
     * Held by reference, so changes the caller makes to this list show up on the next getCount and
     * getView.
     */
    private List<SearchAllEntity> sList;

    public ListSearchAdapter(Context mContext, RequestQueue queue, List<SearchAllEntity> sList) {
        this.mContext = mContext;
        this.queue = queue;
        this.sList = sList;
    }

    @Override
    public int getCount() {
        return sList.size();
    }

    @Override
    public Object getItem(int position) {
        return sList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The entity ID becomes the row id, which ListView hands to item-click listeners.
        return sList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_search, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SearchAllEntity entity = sList.get(position);
        // Glide shows the placeholder at once for the new request, so a recycled row's old picture
        // does not linger while loading.
        Glide.with(mContext).load(entity.getIMG_SRC()).asBitmap().centerCrop()
                .placeholder(R.mipmap.default640).into(viewHolder.ivImg);
        viewHolder.tvTitle.setText(entity.getTITLE());
        // The literal text "null" counts as no address, as elsewhere in the lists.
        if (TextUtils.isEmpty(entity.getADDRESS()) || "null".equals(entity.getADDRESS())) {
            viewHolder.tvAddr.setVisibility(View.GONE);
        } else {
            viewHolder.tvAddr.setText(entity.getADDRESS());
            // Shown again explicitly because a recycled row may have had its address hidden.
            viewHolder.tvAddr.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_addr)
        TextView tvAddr;

        ViewHolder(View view) {
            // Binding throws if list_item_search lacks any of the three ids.
            ButterKnife.bind(this, view);
        }
    }
}
