/*
 * Shows a grid of ImageListEntity images, each loaded with Glide from its IMG_SRC, with a delete
 * icon on every cell. While hasMain is true, the cell at position 0 shows a main label. There is
 * no add cell, so positions map straight to list indices. Delete taps go to
 * IAddImageAdapterInterface1.removePositionImg1 with the raw position; the caller owns the list
 * and must refresh the grid after changing it.
 */
package com.jalbenex.soku.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.ImageListEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface1;

import java.util.ArrayList;
import java.util.List;

public class AddImageGridAdapter1 extends BaseAdapter {
    /**
     * The caller's list, held by reference; index i is cell i.
     */
    private List<ImageListEntity> mData = new ArrayList<ImageListEntity>();
    private LayoutInflater mInflater;
    private Activity mContext;
    private int REQUEST_CODE;
    private final IAddImageAdapterInterface1 mInterface;
    /**
     * Set to true by the constructor; it decides whether position 0 shows the main label.
     */
    private boolean hasMain;

    LinearLayout.LayoutParams params;

    public AddImageGridAdapter1(Activity context, List<ImageListEntity> p_Data, int requestCode, IAddImageAdapterInterface1 iImageListAdapter) {
        mData = p_Data;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mInterface = iImageListAdapter;
        REQUEST_CODE = requestCode;
        hasMain = true;

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ItemViewTag viewTag;
        if (v == null) {
            v = mInflater.inflate(R.layout.add_img_item, null);
            viewTag = new ItemViewTag(
                    ((ImageView) v.findViewById(R.id.iv_img)),
                    ((ImageView) v.findViewById(R.id.iv_del)),
                    ((TextView) v.findViewById(R.id.tv_main)),
                    ((RelativeLayout) v.findViewById(R.id.rl_add)));
            v.setTag(viewTag);
        } else {
            viewTag = (ItemViewTag) v.getTag();
        }
        Glide.with(mContext).load(mData.get(position).getIMG_SRC()).asBitmap()
                .placeholder(R.mipmap.default640).centerCrop().into(viewTag.mImg);
        // The first image is labelled main here, at position 0, not at 1 as in the grids that have
        // an add cell.
        if (hasMain && position == 0) {
            viewTag.mMain.setVisibility(View.VISIBLE);
        } else {
            viewTag.mMain.setVisibility(View.INVISIBLE);
        }
        viewTag.mDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                removeImg(position);

            }
        });
        viewTag.mDel.setVisibility(View.VISIBLE);
        v.setTag(viewTag);
        return v;
    }

    /**
     * Only stores the flag; call notifyDataSetChanged afterwards for the cells to change.
     */
    public void setHasMain(boolean hasMain) {
        this.hasMain = hasMain;
    }

    /**
     * Every position, including 0, is forwarded as is.
     */
    public void removeImg(int position) {
        mInterface.removePositionImg1(position);
    }

    class ItemViewTag {

        protected ImageView mImg;
        protected ImageView mDel;
        protected TextView mMain;
        protected RelativeLayout rlAdd;

        public ItemViewTag(ImageView img, ImageView del, TextView main, RelativeLayout rl) {
            this.mImg = img;
            this.mDel = del;
            this.mMain = main;
            this.rlAdd = rl;
        }

    }

}
