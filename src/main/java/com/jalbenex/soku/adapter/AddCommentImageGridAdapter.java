/*
 * Backs a grid of picked image paths where entry 0 of the shared list is a placeholder drawn as
 * the add button and later entries are image paths shown with a delete icon. Tapping the add cell
 * starts ImagesSelectorActivity for a result under the caller's request code, seeded with the
 * current paths. Tapping a delete icon hands the position to IAddImageAdapterInterface, which owns
 * the list change. The list is held by reference, so the caller changes it and then calls
 * notifyDataSetChanged. With hasMain set, the cell at position 1 shows the main label.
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

public class AddCommentImageGridAdapter extends BaseAdapter {
    /**
     * Shared with the caller, not copied; index 0 is reserved for the add cell, so a list of 3
     * shows the button plus 2 images.
     */
    private ArrayList<String> mData = new ArrayList<String>();
    private LayoutInflater mInflater;
    private Activity mContext;
    /**
     * Passed to startActivityForResult so the activity's onActivityResult can tell this picker's
     * result apart from others.
     */
    private int REQUEST_CODE;
    private final IAddImageAdapterInterface mInterface;
    /**
     * When true, the first real image, at position 1 after the add cell, is marked as main.
     */
    private boolean hasMain;

    public AddCommentImageGridAdapter(Activity context, ArrayList<String> p_Data, int requestCode, IAddImageAdapterInterface iImageListAdapter, boolean main) {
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
            v = mInflater.inflate(R.layout.add_img_small_item, null);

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
            BitmapManager.getInstance().display(viewTag.mImg, R.mipmap.icon_add_pic);
            viewTag.mImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AddImg();

                }
            });
        } else {

            // Non-zero positions load the path at that same index, e.g. position 2 shows
            // mData.get(2).
            BitmapManager.getInstance().display(viewTag.mImg, mData.get(position));
            // position is final, so each listener removes the position this cell had when it was
            // bound.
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
     * Copies mData and drops the copy's first entry, the add placeholder, so the selector is
     * seeded only with real paths and the shared list keeps its placeholder; the max number of 1
     * limits this picker to one image, and the result comes back to the activity under
     * REQUEST_CODE.
     */
    void AddImg() {
        Intent intent = new Intent(mContext, ImagesSelectorActivity.class);
        intent.putExtra("selector_max_image_number", 1);
        intent.putExtra("selector_min_image_size", 100000);
        intent.putExtra("selector_show_camera", false);
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.addAll(mData);
        arrayList.remove(0);
        intent.putStringArrayListExtra("selector_initial_selected_list", arrayList);
        mContext.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Position 0 is the add cell and is ignored; other positions are passed unchanged, so they
     * still count the placeholder and the first image is 1.
     */
    public void removeImg(int position) {
        if (position != 0) {
            mInterface.removePositionImg(position);
        }
    }

    /**
     * Holds the looked-up child views of one cell so getView skips findViewById on reuse; rlAdd is
     * stored but not read in this class.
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
