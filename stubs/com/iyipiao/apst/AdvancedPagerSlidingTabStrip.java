/* Stand-in for AdvancedPagerSlidingTabStrip (iyipiao fork, not served by any registry): a row of icon/text tabs bound to a ViewPager. */
package com.iyipiao.apst;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 绑定的底部/顶部标签栏：每页一个标签（图标在上、标题在下），点击切页，
 * 当前页的标签显示选中图标和选中颜色，每个标签可显示一个小红点（showDot / hideDot）。
 * 适配器可以同时实现 IconTabProvider（图标）、LayoutProvider（宽度权重、对齐规则、边距）、
 * TipsProvider（小红点的对齐规则、边距、图案）。
 */
public class AdvancedPagerSlidingTabStrip extends LinearLayout {

    /** 标签图标 */
    public interface IconTabProvider {
        Integer getPageIcon(int position);

        Integer getPageSelectIcon(int position);

        Rect getPageIconBounds(int position);
    }

    /** 标签布局：宽度权重、内容在格子里的 RelativeLayout 规则、内容边距 */
    public interface LayoutProvider {
        float getPageWeight(int position);

        int[] getPageRule(int position);

        Margins getPageMargins(int position);
    }

    /** 小红点：在格子里的 RelativeLayout 规则、边距、图案（null 用默认红点） */
    public interface TipsProvider {
        int[] getTipsRule(int position);

        Margins getTipsMargins(int position);

        Drawable getTipsDrawable(int position);
    }

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFE53935;

    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegateListener;
    private int currentPosition;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegateListener != null) {
                delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            updateSelection();
            if (delegateListener != null) {
                delegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegateListener != null) {
                delegateListener.onPageScrollStateChanged(state);
            }
        }
    };

    public AdvancedPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public AdvancedPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvancedPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** 绑定 ViewPager，按它的适配器生成标签 */
    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
            if (pager.getAdapter() != null) {
                pager.getAdapter().unregisterDataSetObserver(adapterObserver);
            }
        }
        pager = viewPager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(pageListener);
        pager.getAdapter().registerDataSetObserver(adapterObserver);
        currentPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    /** 页面变化的回调（标签栏自己也要监听 ViewPager，所以经这里转发） */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegateListener = listener;
    }

    /** 按适配器重新生成全部标签 */
    public void notifyDataSetChanged() {
        removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(createTab(adapter, i));
        }
        currentPosition = pager.getCurrentItem();
        updateSelection();
    }

    /** 显示某个标签的小红点 */
    public void showDot(int index) {
        View dot = dotAt(index);
        if (dot != null) {
            dot.setVisibility(VISIBLE);
        }
    }

    /** 隐藏某个标签的小红点 */
    public void hideDot(int index) {
        View dot = dotAt(index);
        if (dot != null) {
            dot.setVisibility(GONE);
        }
    }

    private View dotAt(int index) {
        if (index < 0 || index >= getChildCount()) {
            return null;
        }
        return ((ViewGroup) getChildAt(index)).getChildAt(1);
    }

    private View createTab(PagerAdapter adapter, final int position) {
        float weight = 1f;
        if (adapter instanceof LayoutProvider) {
            weight = ((LayoutProvider) adapter).getPageWeight(position);
        }
        RelativeLayout cell = new RelativeLayout(getContext());
        cell.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
            }
        });

        // 内容：图标 + 标题
        TextView content = new TextView(getContext());
        content.setId(View.generateViewId());
        content.setGravity(Gravity.CENTER);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        content.setCompoundDrawablePadding(dp(2));
        CharSequence title = adapter.getPageTitle(position);
        content.setText(title);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.CENTER_VERTICAL);
        int[] rules = adapter instanceof LayoutProvider ? ((LayoutProvider) adapter).getPageRule(position) : null;
        if (rules != null && rules.length > 0) {
            for (int rule : rules) {
                contentParams.addRule(rule);
            }
        } else {
            contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        Margins margins = adapter instanceof LayoutProvider ? ((LayoutProvider) adapter).getPageMargins(position) : null;
        if (margins != null) {
            contentParams.setMargins(margins.left, margins.top, margins.right, margins.bottom);
        }
        cell.addView(content, contentParams);

        // 小红点，默认隐藏，贴在内容的顶部
        View dot = new View(getContext());
        Drawable tips = adapter instanceof TipsProvider ? ((TipsProvider) adapter).getTipsDrawable(position) : null;
        int dotWidth = dp(8);
        int dotHeight = dp(8);
        if (tips == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(COLOR_SELECTED);
            tips = circle;
        } else if (tips.getIntrinsicWidth() > 0 && tips.getIntrinsicHeight() > 0) {
            dotWidth = tips.getIntrinsicWidth();
            dotHeight = tips.getIntrinsicHeight();
        }
        dot.setBackground(tips);
        dot.setVisibility(GONE);
        RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(dotWidth, dotHeight);
        dotParams.addRule(RelativeLayout.ALIGN_TOP, content.getId());
        int[] tipsRules = adapter instanceof TipsProvider ? ((TipsProvider) adapter).getTipsRule(position) : null;
        if (tipsRules != null && tipsRules.length > 0) {
            for (int rule : tipsRules) {
                dotParams.addRule(rule);
            }
        } else {
            dotParams.addRule(RelativeLayout.ALIGN_RIGHT, content.getId());
        }
        Margins tipsMargins = adapter instanceof TipsProvider ? ((TipsProvider) adapter).getTipsMargins(position) : null;
        if (tipsMargins != null) {
            dotParams.setMargins(tipsMargins.left, tipsMargins.top, tipsMargins.right, tipsMargins.bottom);
        }
        cell.addView(dot, dotParams);
        return cell;
    }

    /** 当前页的标签用选中图标和选中颜色，其余用普通的 */
    private void updateSelection() {
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == currentPosition;
            ViewGroup cell = (ViewGroup) getChildAt(i);
            cell.setSelected(selected);
            TextView content = (TextView) cell.getChildAt(0);
            content.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            if (adapter instanceof IconTabProvider) {
                IconTabProvider icons = (IconTabProvider) adapter;
                Integer res = selected ? icons.getPageSelectIcon(i) : icons.getPageIcon(i);
                Drawable icon = res != null && res != 0 ? ContextCompat.getDrawable(getContext(), res) : null;
                if (icon != null) {
                    Rect bounds = icons.getPageIconBounds(i);
                    if (bounds != null) {
                        icon.setBounds(bounds);
                    } else {
                        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    }
                }
                content.setCompoundDrawables(null, icon, null, null);
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
