/* Stand-in for dongjunkun's DropDownMenu (com.yyydjk.library, not served by any registry): a row of filter tabs that each open a drop-down panel over the content. */
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选菜单：上面一排标签（标题 + 小箭头），下面是内容。点标签在内容上方展开对应的面板，
 * 后面盖一层半透明遮罩；再点同一个标签或点遮罩就收起。setDropDownMenu 里 tabTexts 与 popupViews 一一对应。
 */
public class DropDownMenu extends LinearLayout {

    private static final int COLOR_TEXT_NORMAL = 0xFF111111;
    private static final int COLOR_TEXT_SELECTED = 0xFFE53935;
    private static final int COLOR_DIVIDER = 0xFFE5E5E5;
    private static final int COLOR_MASK = 0x88888888;
    /** 面板最多占内容区高度的比例 */
    private static final float POPUP_MAX_RATIO = 0.7f;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final View maskView;
    private final FrameLayout popupMenuViews;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> popups = new ArrayList<>();

    /** 展开的标签位置，-1 表示收起 */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(0xFFFFFFFF);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(COLOR_DIVIDER);
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        maskView = new View(context);
        maskView.setBackgroundColor(COLOR_MASK);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });

        // 面板容器：高度随内容，但不超过内容区的 POPUP_MAX_RATIO
        popupMenuViews = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                    int max = (int) (MeasureSpec.getSize(heightMeasureSpec) * POPUP_MAX_RATIO);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        popupMenuViews.setBackgroundColor(0xFFFFFFFF);
        popupMenuViews.setVisibility(GONE);
    }

    /**
     * 设置标签、对应的面板和下面的内容。
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        currentTabPosition = -1;
        tabMenuView.removeAllViews();
        tabs.clear();
        popups.clear();
        popupMenuViews.removeAllViews();
        containerView.removeAllViews();

        for (int i = 0; i < tabTexts.size(); i++) {
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(COLOR_DIVIDER);
                LayoutParams dividerParams = new LayoutParams(1, dp(20));
                dividerParams.gravity = Gravity.CENTER_VERTICAL;
                tabMenuView.addView(divider, dividerParams);
            }
            tabMenuView.addView(createTab(tabTexts.get(i), i),
                    new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }

        containerView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        for (View popup : popupViews) {
            if (popup.getParent() instanceof ViewGroup) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            popups.add(popup);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        maskView.setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
    }

    /** 改展开中的那个标签的文字 */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            tabs.get(currentTabPosition).setText(text);
        }
    }

    /** 改某个标签的文字 */
    public void setTabText(int position, String text) {
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).setText(text);
        }
    }

    /** 有面板展开着 */
    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    /** 收起面板 */
    public void closeMenu() {
        if (currentTabPosition == -1) {
            return;
        }
        setTabChecked(currentTabPosition, false);
        currentTabPosition = -1;
        for (View popup : popups) {
            popup.setVisibility(GONE);
        }
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
    }

    private TextView createTab(String text, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setMaxLines(1);
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(dp(5), 0, dp(5), 0);
        tab.setCompoundDrawablePadding(dp(4));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(position);
            }
        });
        tabs.add(tab);
        setTabChecked(position, false);
        return tab;
    }

    private void switchMenu(int position) {
        if (currentTabPosition == position) {
            closeMenu();
            return;
        }
        if (currentTabPosition != -1) {
            setTabChecked(currentTabPosition, false);
        }
        currentTabPosition = position;
        for (int i = 0; i < popups.size(); i++) {
            popups.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        setTabChecked(position, true);
        maskView.setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
    }

    private void setTabChecked(int position, boolean checked) {
        TextView tab = tabs.get(position);
        int color = checked ? COLOR_TEXT_SELECTED : COLOR_TEXT_NORMAL;
        tab.setTextColor(color);
        Drawable arrow = new ArrowDrawable(checked, color, dp(8), dp(5));
        arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        tab.setCompoundDrawables(null, null, arrow, null);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** 标签右边的小三角：收起时朝下，展开时朝上 */
    private static class ArrowDrawable extends Drawable {

        private final boolean up;
        private final int width;
        private final int height;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ArrowDrawable(boolean up, int color, int width, int height) {
            this.up = up;
            this.width = width;
            this.height = height;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            Path path = new Path();
            if (up) {
                path.moveTo(b.left, b.bottom);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.exactCenterX(), b.top);
            } else {
                path.moveTo(b.left, b.top);
                path.lineTo(b.right, b.top);
                path.lineTo(b.exactCenterX(), b.bottom);
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
