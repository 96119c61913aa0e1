/*
 * Builds its whole view tree in code in init: a ViewPager under a shadow, and a bottom bar holding
 * the tag, title, dots and number label. With more than one image, setImages fills imageViews with
 * count + 2 pages so the pager can wrap. The shared currentItem holds the pager position, and
 * toRealIndex maps it back to an image index for updateSelected. The page listener jumps from a
 * copy page to the matching real page once scrolling stops. autoTask, posted to the main-thread
 * handler, moves one page every delayTime ms while auto-play is on.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a looping pager of images loaded with Glide, with an optional auto-play timer,
 * a bottom shadow, a title bar (with an optional tag per image) and an indicator.
 * <p>
 * Styles: 0 no indicator, 1 dots, 2 number ("2/5"), 3 number with title, 4 dots with title.
 * Indicator gravity: 5 left, 6 centre, 7 right. Click positions are 1-based: the first image is
 * reported as 1.
 */
public class Banner extends FrameLayout {
    /**
     * Values for setBannerStyle; updateBottomBar reads them to choose the dot or number indicator,
     * and showTitle selects 3 and 4.
     */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;

    /**
     * Values for setIndicatorGravity, used only by styles without a title.
     */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /**
     * 图片点击回调，position 从 1 开始
     */
    public interface OnBannerClickListener {
        void OnBannerClick(View view, int position);
    }

    /**
     * Every auto-play callback goes through this handler on the main thread, where the pager may
     * be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager viewPager;
    private View shadowView;
    private LinearLayout bottomBar;
    private TextView tagView;
    private TextView titleView;
    private LinearLayout indicatorLayout;
    private TextView numIndicator;

    /**
     * Pager pages in order, including the two copy pages when there is more than one image.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private String[] images = new String[0];
    private String[] titles;
    private List<String> tagList;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = CENTER;
    private boolean isAutoPlay = true;
    private int delayTime = 2000;
    /**
     * Number of real images, not pages.
     */
    private int count = 0;
    /**
     * Pager position, not image index: with several images, 1 is the first image, while 0 and
     * count + 1 are copies.
     */
    private int currentItem = 1;
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorMargin;
    private OnBannerClickListener listener;

    private final Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            // Stops without rescheduling when auto-play is off or there is nothing to rotate;
            // startAutoPlay posts it again later.
            if (count > 1 && isAutoPlay) {
                // Example with 3 images: the steps go 1, 2, 3, 4, where page 4 is the copy of the
                // first image, and the idle listener then resets to 1 without animation. If the
                // pager is still at 4 when the timer fires, the formula gives 1.
                currentItem = currentItem % (count + 1) + 1;
                viewPager.setCurrentItem(currentItem, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The child views must exist before any setter runs, since the setters change them.
        init(context);
    }

    private void init(Context context) {
        indicatorWidth = dp(6);
        indicatorHeight = dp(6);
        indicatorMargin = dp(3);

        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(pageChangeListener);

        // 底部阴影
        shadowView = new View(context);
        // Gradient from semi-transparent black at the bottom to clear; it is added before the
        // bottom bar, so it is drawn beneath it.
        GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.parseColor("#99000000"), Color.TRANSPARENT});
        shadowView.setBackground(shadow);
        shadowView.setVisibility(GONE);
        addView(shadowView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(60), Gravity.BOTTOM));

        // 底部栏：标签 + 标题 + 指示器
        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(dp(10), 0, dp(10), 0);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(36), Gravity.BOTTOM));

        tagView = new TextView(context);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tagView.setTextColor(Color.WHITE);
        tagView.setPadding(dp(4), dp(1), dp(4), dp(1));
        GradientDrawable tagBg = new GradientDrawable();
        tagBg.setColor(Color.parseColor("#ff4d4d"));
        tagBg.setCornerRadius(dp(2));
        tagView.setBackground(tagBg);
        tagView.setVisibility(GONE);
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tagParams.rightMargin = dp(6);
        bottomBar.addView(tagView, tagParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setVisibility(GONE);
        // Weight 1 lets the title take the space between the tag and the indicator; a long title
        // is cut off with an ellipsis.
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.addView(indicatorLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        numIndicator = new TextView(context);
        numIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable numBg = new GradientDrawable();
        numBg.setColor(Color.parseColor("#66000000"));
        numBg.setCornerRadius(dp(10));
        numIndicator.setBackground(numBg);
        numIndicator.setVisibility(GONE);
        bottomBar.addView(numIndicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        // Same rounding as DensityUtils.dip2px: value times density plus 0.5, truncated.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 是否自动轮播 */
    public void isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        // startAutoPlay also cancels any pending step, so turning auto-play off takes effect at
        // once.
        startAutoPlay();
    }

    /** 轮播间隔（毫秒） */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        // The new delay counts from now, since the pending step is cancelled and reposted.
        startAutoPlay();
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        updateBottomBar();
    }

    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        updateBottomBar();
    }

    public void showShadow(boolean show) {
        shadowView.setVisibility(show ? VISIBLE : GONE);
    }

    /** 指示点宽度（px） */
    public void setmIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        // Dots are rebuilt rather than resized, so each size or margin setter redraws all of them.
        createIndicator();
    }

    /** 指示点高度（px） */
    public void setmIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        createIndicator();
    }

    /** 指示点间距（px） */
    public void setmIndicatorMargin(int indicatorMargin) {
        this.indicatorMargin = indicatorMargin;
        createIndicator();
    }

    /** 标题，与图片一一对应（样式 3、4 显示） */
    public void setBannerTitle(String[] titles) {
        this.titles = titles;
        // Refreshes the text for the current image right away; the array is indexed by image, not
        // by pager page.
        updateSelected();
    }

    /** 标题前的标签（如“活动”“推广”），空字符串表示不显示 */
    public void setBannerTagList(List<String> tagList) {
        this.tagList = tagList;
        updateSelected();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the images and starts again from the first one.
     */
    public void setImages(String[] imageUrls) {
        // Cancels the timer first, so it cannot step the pager while the pages are being replaced.
        stopAutoPlay();
        images = imageUrls == null ? new String[0] : imageUrls;
        count = images.length;
        imageViews.clear();
        // 循环：首尾各多一页，第 0 页是最后一张，第 count+1 页是第一张
        int pages = count > 1 ? count + 2 : count;
        for (int i = 0; i < pages; i++) {
            // Example with 3 images: pages 0 to 4 show images 2, 0, 1, 2, 0, so page 0 repeats the
            // last image and page 4 the first.
            int index = count > 1 ? (i + count - 1) % count : i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#efefef"));
            // A copy page and its real page report the same 1-based position.
            final int position = index + 1;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(v, position);
                    }
                }
            });
            // An empty URL leaves the grey placeholder background.
            if (!TextUtils.isEmpty(images[index])) {
                Glide.with(getContext()).load(images[index]).centerCrop().into(imageView);
            }
            imageViews.add(imageView);
        }
        // A new adapter instance makes the pager drop its old pages and take the new list.
        viewPager.setAdapter(new BannerPagerAdapter());
        // One image or none starts at page 0, since there are no copy pages.
        currentItem = count > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentItem, false);
        createIndicator();
        updateBottomBar();
        startAutoPlay();
    }

    /**
     * 停止轮播并释放回调（页面销毁时调用）
     */
    public void clear() {
        stopAutoPlay();
        // Also removes anything else posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    private void startAutoPlay() {
        // Removing first keeps at most one pending step, however often this is called.
        handler.removeCallbacks(autoTask);
        if (isAutoPlay && count > 1) {
            handler.postDelayed(autoTask, delayTime);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoTask);
    }

    private void createIndicator() {
        indicatorLayout.removeAllViews();
        dots.clear();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
            params.leftMargin = indicatorMargin;
            params.rightMargin = indicatorMargin;
            indicatorLayout.addView(dot, params);
            dots.add(dot);
        }
        updateSelected();
    }

    private GradientDrawable dotDrawable(boolean selected) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(selected ? Color.WHITE : Color.parseColor("#80ffffff"));
        return d;
    }

    private boolean showTitle() {
        return bannerStyle == NUM_INDICATOR_TITLE || bannerStyle == CIRCLE_INDICATOR_TITLE;
    }

    private void updateBottomBar() {
        boolean circle = bannerStyle == CIRCLE_INDICATOR || bannerStyle == CIRCLE_INDICATOR_TITLE;
        boolean number = bannerStyle == NUM_INDICATOR || bannerStyle == NUM_INDICATOR_TITLE;
        // With one image the dots are hidden, while the number label still shows "1/1".
        indicatorLayout.setVisibility(circle && count > 1 ? VISIBLE : GONE);
        numIndicator.setVisibility(number && count > 0 ? VISIBLE : GONE);
        if (showTitle()) {
            // In title styles the title's weight fills the bar, so horizontal gravity has no
            // visible effect.
            bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            // 没有标题时指示器按设置的位置摆放
            int horizontal = indicatorGravity == LEFT ? Gravity.LEFT
                    : indicatorGravity == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
            bottomBar.setGravity(horizontal | Gravity.CENTER_VERTICAL);
        }
        updateSelected();
    }

    /**
     * Shows the indicator, title and tag of the current image.
     */
    private void updateSelected() {
        // Example with 3 images: page 0 maps to index 2 and page 4 to index 0, so copy pages show
        // the same dot and text as the image they repeat.
        int index = toRealIndex(currentItem);
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setBackground(dotDrawable(i == index));
        }
        if (count > 0) {
            numIndicator.setText((index + 1) + "/" + count);
        }
        // A missing or short titles array leaves the title empty instead of failing.
        String title = titles != null && index < titles.length ? titles[index] : null;
        boolean hasTitle = showTitle() && !TextUtils.isEmpty(title);
        titleView.setText(hasTitle ? title : "");
        // INVISIBLE rather than GONE keeps the title's weighted space, so the indicator stays in
        // place when an image has no title.
        titleView.setVisibility(showTitle() ? (hasTitle ? VISIBLE : INVISIBLE) : GONE);
        // Tags show only in title styles, and only when non-empty.
        String tag = tagList != null && index < tagList.size() ? tagList.get(index) : null;
        if (showTitle() && !TextUtils.isEmpty(tag)) {
            tagView.setText(tag);
            tagView.setVisibility(VISIBLE);
        } else {
            tagView.setVisibility(GONE);
        }
    }

    private int toRealIndex(int item) {
        if (count <= 1) {
            return 0;
        }
        // Subtracting one undoes the leading copy page; adding count keeps position 0 from going
        // negative.
        return (item - 1 + count) % count;
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Updates at once, so the dots and title follow the swipe before the jump back from a
            // copy page.
            currentItem = position;
            updateSelected();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Waiting for the idle state makes the jump happen after the animation, so the switch
            // to the identical real page is not seen.
            if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                // 滑到首尾的复制页时无动画跳回真实页
                if (currentItem == 0) {
                    currentItem = count;
                    viewPager.setCurrentItem(currentItem, false);
                } else if (currentItem == count + 1) {
                    currentItem = 1;
                    viewPager.setCurrentItem(currentItem, false);
                }
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按下时暂停轮播，抬起后继续
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // ACTION_CANCEL also restarts the timer, for example when a parent view takes over the
            // gesture; otherwise auto-play would stay stopped.
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending step, so the handler does not move a pager that is off screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count includes the copy pages.
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own ImageView.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = imageViews.get(position);
            // A view can have only one parent, and addView throws if the ImageView is still
            // attached from an earlier instantiation, so it is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
