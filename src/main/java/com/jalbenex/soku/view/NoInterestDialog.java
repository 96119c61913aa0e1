/*
 * Builds the reason popup in its constructor. It inflates the layout, fills in or hides the
 * keyword and source checkboxes, sizes the window to the screen, measures the content and shows it
 * at a computed screen position. The submit button is the only click handled: it collects the
 * checked, visible boxes by index and hands them to the listener with the untouched position
 * before dismissing.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.jalbenex.soku.R;

import java.util.ArrayList;

/**
 * 资讯“不感兴趣”的弹窗，创建后立即在点击的按钮旁边弹出（下方放不下时弹在上方）。
 * <p>
 * 可多选的理由按序号回传：0看过了、1内容质量差、2重复旧闻、3不想看该关键词、4拉黑该来源
 * （关键词或来源为空时不显示对应的理由）。点“不感兴趣”把选中的序号和条目位置交给
 * NoInterestDialogListener，然后关闭弹窗；什么都不选也可以提交。
 */
public class NoInterestDialog extends PopupWindow implements View.OnClickListener {
    /**
     * 未指定宽度时弹窗的宽度（dp）
     */
    private static final int DEFAULT_WIDTH_DP = 310;

    /**
     * 弹窗离屏幕边缘的最小距离（dp）
     */
    private static final int SCREEN_MARGIN_DP = 8;

    /**
     * The index in this array is the reason number reported to the listener, so the order here
     * must match the numbering the listener expects.
     */
    private static final int[] REASON_IDS = {
            R.id.nointerest_reason0, R.id.nointerest_reason1, R.id.nointerest_reason2,
            R.id.nointerest_reason3, R.id.nointerest_reason4
    };

    private CheckBox[] reasons = new CheckBox[REASON_IDS.length];
    private int position;
    private NoInterestDialogListener listener;

    public NoInterestDialog(Context context, View anchor, String source, String keywords, int position,
                            NoInterestDialogListener listener) {
        this(context, anchor, source, keywords, position, DEFAULT_WIDTH_DP, listener);
    }

    /**
     * @param anchor   点击的“不感兴趣”按钮，弹窗显示在它旁边
     * @param source   资讯来源，用于“拉黑来源”
     * @param keywords 资讯关键词，用于“不想看”
     * @param position 条目在列表中的位置，原样回传
     * @param widthDp  弹窗宽度（dp）
     */
    public NoInterestDialog(Context context, View anchor, String source, String keywords, int position,
                            int widthDp, NoInterestDialogListener listener) {
        super(context);
        this.position = position;
        this.listener = listener;

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_nointerest, null);
        for (int i = 0; i < REASON_IDS.length; i++) {
            reasons[i] = (CheckBox) layout.findViewById(REASON_IDS[i]);
        }
        if (TextUtils.isEmpty(keywords)) {
            reasons[3].setVisibility(View.GONE);
        } else {
            reasons[3].setText(context.getString(R.string.parts_nointerest_keyword, keywords));
        }
        if (TextUtils.isEmpty(source)) {
            reasons[4].setVisibility(View.GONE);
        } else {
            reasons[4].setText(context.getString(R.string.parts_nointerest_source, source));
        }
        layout.findViewById(R.id.nointerest_submit).setOnClickListener(this);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int margin = (int) (SCREEN_MARGIN_DP * dm.density + 0.5f);
        // Width is the requested dp width capped at the screen width minus both margins. At
        // density 2 on a 720 px screen, 310 dp is 620 px against a cap of 720 - 2*16 = 688, so 620
        // is used.
        int width = Math.min((int) (widthDp * dm.density + 0.5f), dm.widthPixels - 2 * margin);

        setContentView(layout);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 设置背景后点击外部和返回键才能关闭弹窗
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 量出高度，决定弹在按钮下方还是上方
        layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // An exact width with an unspecified height gives the full content height at the wrapped
        // text width, and this is needed before the popup is on screen.
        int height = layout.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // 右边与按钮右边对齐，不超出屏幕
        int x = location[0] + anchor.getWidth() - width;
        // Clamps x so the popup stays at least one margin from both screen edges, even when the
        // anchor sits near the left side.
        x = Math.max(margin, Math.min(x, dm.widthPixels - width - margin));
        int y = location[1] + anchor.getHeight();
        // If the popup below the anchor would reach past the bottom margin, it goes above the
        // anchor's top instead, but never higher than the top margin.
        if (y + height > dm.heightPixels - margin) {
            y = Math.max(margin, location[1] - height);
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void onClick(View v) {
        ArrayList<Integer> selected = new ArrayList<>();
        for (int i = 0; i < reasons.length; i++) {
            // Hidden keyword or source boxes are skipped whatever their checked state.
            if (reasons[i].getVisibility() == View.VISIBLE && reasons[i].isChecked()) {
                selected.add(i);
            }
        }
        // The same position given to the constructor is returned, so the caller can find the row
        // it concerns.
        listener.noInterestclick(selected, position);
        dismiss();
    }

    public interface NoInterestDialogListener {
        /**
         * @param list     选中的理由序号
         * @param position 条目在列表中的位置
         */
        void noInterestclick(ArrayList<Integer> list, int position);
    }
}
