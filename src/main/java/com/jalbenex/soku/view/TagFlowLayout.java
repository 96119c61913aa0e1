/*
 * Shows a list of strings as toggleable tag views placed left to right and wrapped onto new rows,
 * and reports the selection as one comma-joined string. setDataList rebuilds the children together
 * with two parallel lists, the texts and the views. Their shared index lets getSelString map each
 * selected view back to its text. onMeasure and onLayout use the same wrapping rule, with one gap
 * between tags and between rows, so the measured size matches where the children end up. Selection
 * lives only in each view's selected flag, which also switches its border through a state-list
 * background.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapping row of selectable tags. Tapping a tag toggles it; after each toggle the listener is
 * told, and getSelString returns the selected tags in list order joined with ",".
 */
public class TagFlowLayout extends ViewGroup {
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#ff4d4d");

    /**
     * Kept index-aligned with mTagViews: entry i is the text of view i.
     */
    private final List<String> mDataList = new ArrayList<>();
    private final List<TextView> mTagViews = new ArrayList<>();
    private OnSelChangedListener onSelChangedListener;
    /**
     * Gap in pixels, used both horizontally between tags and vertically between rows.
     */
    private int mSpacing;

    /**
     * 标签选中状态改变
     */
    public interface OnSelChangedListener {
        void onSelChanged();
    }

    public TagFlowLayout(Context context) {
        super(context);
        init(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mSpacing = dp(8);
    }

    public void setOnSelChangedListener(OnSelChangedListener onSelChangedListener) {
        this.onSelChangedListener = onSelChangedListener;
    }

    /**
     * Shows one unselected tag per string, replacing any earlier tags.
     */
    public void setDataList(List<String> dataList) {
        mDataList.clear();
        // Both lists and the children are cleared together so the index alignment holds. Any
        // earlier selection is dropped.
        mTagViews.clear();
        removeAllViews();
        // A null list leaves the layout empty.
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        for (String text : mDataList) {
            final TextView tag = createTagView(text);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the selected flag also switches the background to the selected
                    // border through the state list. The text colour has to be set by hand on the
                    // next line.
                    tag.setSelected(!tag.isSelected());
                    tag.setTextColor(tag.isSelected() ? COLOR_SELECTED : COLOR_NORMAL);
                    if (onSelChangedListener != null) {
                        // Called after every toggle with no argument, so a listener reads the new
                        // state through getSelString.
                        onSelChangedListener.onSelChanged();
                    }
                }
            });
            mTagViews.add(tag);
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 选中的标签，以逗号分隔；没有选中时为空字符串
     */
    public String getSelString() {
        StringBuilder sb = new StringBuilder();
        // Example: with tags A, B and C, where A and C are selected, the result is "A,C". A comma
        // is added only before the second and later items, so there is no trailing separator.
        for (int i = 0; i < mTagViews.size(); i++) {
            if (mTagViews.get(i).isSelected()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(mDataList.get(i));
            }
        }
        return sb.toString();
    }

    private TextView createTagView(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(COLOR_NORMAL);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), dp(5), dp(12), dp(5));
        StateListDrawable bg = new StateListDrawable();
        // The selected state is added first because a StateListDrawable uses the first entry that
        // matches, and the empty state set matches anything.
        bg.addState(new int[]{android.R.attr.state_selected}, border(COLOR_SELECTED));
        bg.addState(new int[]{}, border(Color.parseColor("#dddddd")));
        tv.setBackground(bg);
        return tv;
    }

    private GradientDrawable border(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.WHITE);
        d.setCornerRadius(dp(3));
        // The stroke is half a dp but at least 1px. At density 1.5, dp(1) is 2 and halving gives
        // 1. At density 3, dp(1) is 3 and integer division also gives 1.
        d.setStroke(Math.max(1, dp(1) / 2), color);
        return d;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. For example, dp(5) at
        // density 1.5 is 7.5 + 0.5 = 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width no row ever wraps, so all tags go on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // 放不下时换行
            if (lineWidth > 0 && lineWidth + cw > maxLineWidth) {
                totalHeight += lineHeight + mSpacing;
                // lineWidth carries a trailing gap after its last tag, and that gap is taken off
                // to get the row's real width.
                usedWidth = Math.max(usedWidth, lineWidth - mSpacing);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw + mSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
        // Adds the last row without a gap after it. With no visible children both sizes stay 0 and
        // only the padding is measured.
        if (lineWidth > 0) {
            totalHeight += lineHeight;
            usedWidth = Math.max(usedWidth, lineWidth - mSpacing);
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the wanted size at an AT_MOST limit and uses the given size when the
        // spec is EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // This is the same wrap test as in onMeasure, with x starting at the left padding
            // instead of 0. Rows therefore break at the same tags whenever the laid-out width
            // equals the width onMeasure measured against.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            // Tags are not centred vertically within a row, so shorter tags sit at the top of
            // their row.
            child.layout(x, y, x + cw, y + ch);
            x += cw + mSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
