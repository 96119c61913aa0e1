/*
 * Backs an image grid the same way as AddCommentImageGridAdapter: index 0 of the shared path list
 * is the add button, later indices are images with delete icons, and hasMain marks position 1. The
 * add cell opens ImagesSelectorActivity allowing up to 9 images, seeded with the current paths and
 * answering under the caller's request code. Delete taps go to IAddImageAdapterInterface, which
 * changes the list. Unlike the comment grid, opening the selector removes the placeholder from the
 * shared list itself.
 */
package com.jalbenex.soku.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.component.BitmapManager;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.util.ArrayList;

public class AddImageGridAdapter extends BaseAdapter {
    /**
     * Held by reference; while the grid is shown, entry 0 is the add placeholder and the rest are
     * image paths.
     */
    private ArrayList<String> mData = new ArrayList<String>();
    private LayoutInflater mInflater;
    private Activity mContext;
    private int REQUEST_CODE;
    private final IAddImageAdapterInterface mInterface;
    /**
     * When true, the cell at position 1, the first image after the add cell, shows the main label.
     */
    private boolean hasMain;

    public AddImageGridAdapter(Activity context, ArrayList<String> p_Data, int requestCode, IAddImageAdapterInterface iImageListAdapter, boolean main) {
        mData = p_Data;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mInterface = iImageListAdapter;
        REQUEST_CODE = requestCode;
        hasMain = main;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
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
        // the first cell is the "add picture" button
        if (position == 0) {

            viewTag.mDel.setVisibility(View.INVISIBLE);
            BitmapManager.getInstance().display(viewTag.mImg, R.mipmap.icon_add_publish);
            viewTag.mImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AddImg();

                }
            });
        } else {

            // The mImg listener from an earlier add-cell binding is cleared, since the view may be
            // recycled.
            viewTag.mImg.setOnClickListener(null);
            BitmapManager.getInstance().display(viewTag.mImg, mData.get(position));
            // Captures the position at bind time, so the delete goes to the image this cell
            // showed.
            viewTag.mDel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    removeImg(position);

                }
            });
            viewTag.mDel.setVisibility(View.VISIBLE);
        }
        if(hasMain&&position==1){
            viewTag.mMain.setVisibility(View.VISIBLE);
        }else{
            viewTag.mMain.setVisibility(View.INVISIBLE);
        }
        v.setTag(viewTag);
        return v;
    }
    /**
     * Changes which cell shows the main label and redraws the grid at once.
     */
    public void setHasMain(boolean hasMain){
        this.hasMain=hasMain;
        notifyDataSetChanged();
    }

    /**
     * Removes entry 0 from mData itself and passes that same list as the initial selection, so
     * after this call the shared list holds only paths; getView still treats position 0 as the add
     * cell, so the placeholder must be back at index 0 before the grid redraws.
     */
    void AddImg() {
        Intent intent = new Intent(mContext, ImagesSelectorActivity.class);
        intent.putExtra("selector_max_image_number", 9);
        intent.putExtra("selector_min_image_size", 100000);
        intent.putExtra("selector_show_camera", false);
        mData.remove(0);
        intent.putStringArrayListExtra("selector_initial_selected_list", mData);
        mContext.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Position 0 is the add cell and is ignored; other positions are forwarded with the
     * placeholder still counted.
     */
    public void removeImg(int position) {
        if (position != 0) {
            mInterface.removePositionImg(position);
        }
    }

    /**
     * Caches one cell's child views for reuse through the view's tag; rlAdd is kept but not read
     * here.
     */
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
