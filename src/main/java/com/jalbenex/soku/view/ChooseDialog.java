/*
 * Shows a list of option strings in a drop-down popup under an anchor view and reports which row
 * the user taps. The arr and choosepos fields are shared with the inner adapter, which reads them
 * on every redraw to show each row's text and to highlight the chosen row. A tap records the
 * position, redraws the rows, calls chooseClick and then dismisses the popup. Dismissal, whether
 * from a tap or from a touch outside, then calls dialogDismiss, so a listener sees chooseClick
 * before dialogDismiss.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.util.DensityUtils;

/**
 *
 * @Description: 选择选项的弹窗
 */

public class ChooseDialog extends PopupWindow implements AdapterView.OnItemClickListener,
        PopupWindow.OnDismissListener {
    /**
     * 选项文字的分隔符，只显示其前面的部分
     */
    public static final String TAB_TAG = "@dream@";

    /**
     * 选项卡
     */
    private String[] arr;

    /**
     * 选项卡点击的位置
     */
    private int choosepos;

    /**
     * 依赖的view
     */
    private View view;

    /**
     * 回调监听
     */
    private ChooseDialogListener listener;

    private ChooseAdapter adapter;

    /**
     * 弹窗宽度与水平偏移量
     */
    private int width, offset;

    public ChooseDialog(Context context, View view, String[] arr, ChooseDialogListener listener) {
        super(context);
        this.view = view;
        this.listener = listener;
        this.arr = arr;

        View layout = View.inflate(context, R.layout.view_choose_dialog, null);
        ListView mlv = (ListView) layout.findViewById(R.id.mlv);
        adapter = new ChooseAdapter();
        mlv.setAdapter(adapter);
        mlv.setOnItemClickListener(this);

        setOnDismissListener(this);
        // For example, at a density of 2, 120dp becomes 240px.
        width = DensityUtils.dip2px(120f);
        setWidth(width);
        // The height follows the number of options.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setOutsideTouchable(true);
        // Gives the window an empty background, which PopupWindow needs so that touches outside it
        // can close it.
        setBackgroundDrawable(new BitmapDrawable(view.getContext().getResources(), (Bitmap) null));
        setContentView(layout);
    }

    /**
     * 弹窗显示
     */
    public void show() {
        if (!isShowing()) {
            int w = width / 2;
            // With a 240px popup and a 100px anchor, this gives 120 - 50 = 70, and the x offset of
            // -70 centers the popup under the anchor. If the anchor has not been measured yet,
            // this is half the popup width.
            offset = w - view.getMeasuredWidth() / 2;
            showAsDropDown(view, -offset, 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View parentView, int position, long id) {
        choosepos = position;
        // The adapter keeps choosepos, so the highlight is still right if the same dialog is shown
        // again.
        adapter.notifyDataSetChanged();
        listener.chooseClick(position);
        dismiss();
    }

    @Override
    public void onDismiss() {
        listener.dialogDismiss();
    }

    private class ChooseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return arr.length;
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
            Context mContext = parent.getContext();
            // A new row is inflated on every call and convertView is ignored.
            View v = View.inflate(mContext, R.layout.item_choose_dialog, null);
            TextView itemtv = (TextView) v.findViewById(R.id.itemtv);
            TextPaint tp = itemtv.getPaint();
            if (choosepos == position) {//点击高亮
                itemtv.setTextColor(Color.parseColor("#ea5440"));
                tp.setFakeBoldText(true);
            } else {//默认深灰色
                itemtv.setTextColor(Color.parseColor("#444444"));
                tp.setFakeBoldText(false);
            }
            // Shows only the text before the first TAB_TAG. A string without the tag is shown
            // whole, and an empty string gives an empty row.
            itemtv.setText(arr[position].split(ChooseDialog.TAB_TAG)[0]);
            return v;
        }

    }

    public interface ChooseDialogListener {
        void chooseClick(int position);

        void dialogDismiss();
    }

}
