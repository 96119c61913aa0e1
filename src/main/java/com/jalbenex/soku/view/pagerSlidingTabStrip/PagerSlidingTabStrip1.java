/*
 * Draws a horizontally scrolling row of text tabs tied to a ViewPager, with an indicator line that
 * slides between tabs as pages scroll. setViewPager takes over the pager's page listener, and
 * notifyDataSetChanged builds one tab per adapter page. The inner PageListener updates the current
 * position and offset, scrolls the strip, repaints, and passes each event on to the listener set
 * through setOnPageChangeListener. Drawing reads currentPosition and currentPositionOffset to
 * place the indicator, while selectedPosition only decides which tab gets the checked text colour.
 * Style setters store a value and then either repaint or restyle the existing tabs.
 */
package com.jalbenex.soku.view.pagerSlidingTabStrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与ViewPager联动的文字标签栏。
 * <p>
 * 标签文字取自ViewPager适配器的getPageTitle；点击标签切换页面，滑动页面时指示线跟着移动，
 * 选中的标签用选中文字颜色。标签多时可以横向滚动，当前标签会滚到可见的位置。
 * 指示线宽度为0时与标签同宽，否则按设定宽度居中显示在标签下方。
 * setViewPager之前设置的页面监听也会收到ViewPager的页面变化。
 */
public class PagerSlidingTabStrip1 extends HorizontalScrollView {

    /**
     * A single instance, installed on the pager, through which all page events reach this strip.
     */
    private final PageListener pageListener = new PageListener();
    /**
     * May be set before or after setViewPager, because it is read only when events arrive.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;

    private LinearLayout tabsContainer;
    private ViewPager pager;

    private int tabCount;
    /**
     * 指示线所在的标签及向下一个标签移动的比例
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * 选中的标签
     */
    private int selectedPosition = 0;

    private Paint rectPaint;
    private Paint dividerPaint;

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;

    private boolean shouldExpand = false;

    /**
     * Distance in pixels kept to the left of the current tab when scrolling, so the tab before it
     * stays partly visible.
     */
    private int scrollOffset;
    private int indicatorHeight;
    private int indicatorWidth = 0;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPadding;
    private int dividerWidth;

    private int tabTextSize;
    private int tabTextColor = 0xFF666666;
    private int checkedTextColor = 0xFF666666;

    /**
     * Last scroll target, used to skip repeated scrollTo calls with the same value.
     */
    private int lastScrollX = 0;
    /**
     * 0 means no background is applied, so tabs keep their default.
     */
    private int tabBackgroundResId = 0;

    public PagerSlidingTabStrip1(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Filling the viewport lets the tab container stretch to the strip's width when the tabs
        // are narrower, which is what shouldExpand needs to split the width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default. Without this, the indicator, underline and dividers
        // would never appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // All sizes are converted from dp or sp to pixels once, here. For example, at density 2
        // the 52dp scroll offset is 104px.
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, dm);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    /**
     * 关联ViewPager，按它的适配器生成标签。ViewPager要先设置好适配器。
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // This replaces the pager's current listener, so other code must use this strip's
        // setOnPageChangeListener to keep receiving page events.
        pager.setOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * 页面变化的监听；ViewPager的监听由标签栏占用，页面变化会转给这里设置的监听
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * 页面或标题有变化时调用，重新生成标签
     */
    public void notifyDataSetChanged() {
        // Existing tabs are thrown away and rebuilt, so their click listeners and styles are
        // recreated too.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title gives an empty tab.
            addTextTab(i, title == null ? "" : title.toString());
        }
        updateTabStyles();

        // Tab positions are known only after layout, so selecting and scrolling to the pager's
        // current item waits for the next global layout. The listener removes itself, so it runs
        // once per call.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                selectedPosition = currentPosition;
                updateTabStyles();
                scrollToChild(currentPosition, 0);
            }
        });
    }

    private void addTextTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab only asks the pager to change page. The highlight and the indicator
                // follow from the page events that result.
                pager.setCurrentItem(position);
            }
        });
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // Inserting at position keeps the child index equal to the page index, which every lookup
        // by position relies on.
        tabsContainer.addView(tab, position, newTabLayoutParams());
    }

    /**
     * 把文字大小、颜色、背景和布局方式应用到每个标签
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (tabBackgroundResId != 0) {
                v.setBackgroundResource(tabBackgroundResId);
            }
            // Layout params are replaced every time so that a change to shouldExpand reaches
            // existing tabs.
            v.setLayoutParams(newTabLayoutParams());
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                tab.setTextColor(i == selectedPosition ? checkedTextColor : tabTextColor);
            }
        }
    }

    /**
     * 平分宽度时各标签权重相同，否则按内容宽度
     */
    private LinearLayout.LayoutParams newTabLayoutParams() {
        if (shouldExpand) {
            // Zero width with equal weight splits the container's width evenly among the tabs.
            return new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        }
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 滚动标签栏，让指定标签留在可见位置
     */
    private void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        if (child == null) {
            return;
        }
        // Example: a tab's left edge at 300px, an offset of 40px from a 40% swipe of a 100px tab,
        // and a scrollOffset of 104px give a scrollX of 236. The first tab at rest is not offset,
        // so the strip then rests at 0.
        int newScrollX = child.getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        // onPageScrolled calls this on every frame of a swipe, so unchanged targets are skipped.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or while there are no tabs.
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();

        // 指示线：在当前标签和下一个标签之间按滑动比例插值
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab != null) {
            float lineLeft = currentTab.getLeft();
            float lineRight = currentTab.getRight();
            // Blending happens only while moving towards an existing next tab. On the last tab the
            // indicator stays under that tab.
            if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
                View nextTab = tabsContainer.getChildAt(currentPosition + 1);
                // This is a linear blend. At an offset of 0.25, with the current tab spanning 0 to
                // 100 and the next tab 100 to 220, the indicator spans 25 to 130.
                lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
                lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
            }
            // A fixed width is centred on the blended span, so a short indicator slides between
            // tab centres.
            if (indicatorWidth > 0) {
                float center = (lineLeft + lineRight) / 2f;
                lineLeft = center - indicatorWidth / 2f;
                lineRight = center + indicatorWidth / 2f;
            }
            rectPaint.setColor(indicatorColor);
            // The underline is drawn after the indicator, on top of its lowest pixels.
            canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
        }

        // 底部横线
        rectPaint.setColor(underlineColor);
        // The underline spans the full container width, which can be wider than the visible strip
        // when the tabs scroll.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        // 标签之间的分隔线
        dividerPaint.setColor(dividerColor);
        // A divider goes at the right edge of every tab except the last, inset by dividerPadding
        // at the top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    /**
     * Keeps the strip in step with the pager and forwards each callback to delegatePageListener
     * after its own work.
     */
    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // The fraction of the page swiped becomes the same fraction of the current tab's
                // width, so the strip scrolls along with the swipe.
                scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When a swipe settles, the strip snaps to the current item with no partial offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only selection changes the text colours. The indicator moves through onPageScrolled.
            selectedPosition = position;
            // All tabs are restyled, not just the old and the new selection.
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    public void setIndicatorColorResource(int resId) {
        // Takes a colour resource id, not a colour value.
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    /**
     * Takes a height in pixels, not dp.
     */
    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    /**
     * @param indicatorWidthPx 指示线宽度，0表示与标签同宽
     */
    public void setIndicatorWidth(int indicatorWidthPx) {
        this.indicatorWidth = indicatorWidthPx;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        this.underlineColor = color;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    /**
     * @param shouldExpand true时标签平分整个宽度，false时按文字宽度排列
     */
    public void setShouldExpand(boolean shouldExpand) {
        // Restyling replaces each tab's layout params, and requestLayout then applies the new
        // widths.
        this.shouldExpand = shouldExpand;
        updateTabStyles();
        requestLayout();
    }

    /**
     * @param textSizePx 标签文字大小（像素）
     */
    public void setTextSize(int textSizePx) {
        this.tabTextSize = textSizePx;
        // Text setters restyle the existing tabs at once, and tabs built later pick up the new
        // values as well.
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.tabTextColor = textColor;
        updateTabStyles();
    }

    /**
     * 选中标签的文字颜色
     */
    public void setCheckedTextColor(int textColor) {
        this.checkedTextColor = textColor;
        updateTabStyles();
    }

    /**
     * 每个标签的背景资源
     */
    public void setTabBackground(int resId) {
        // A value of 0 stops further backgrounds from being applied but leaves the ones already
        // set on tabs.
        this.tabBackgroundResId = resId;
        updateTabStyles();
    }
}
