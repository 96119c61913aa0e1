package com.jalbenex.soku.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * Horizontal scroll bar of news columns. It shows the left shade while columns are hidden on the
 * left and the right shade while columns are hidden on the right; when all columns fit, both
 * shades are hidden.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {
    private View ll_content;
    private ImageView leftImage;
    private ImageView rightImage;
    private int mScreenWidth = 0;
    private Activity activity;

    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 传入父类布局中的资源文件：栏目容器、左右阴影、"更多栏目"按钮和整个栏目条。The last two are
     * accepted for the callers' signature; the shades depend only on the column container.
     */
    public void setParam(Activity activity, int mScreenWidth, View paramView1, ImageView paramView2,
                         ImageView paramView3, View paramView4, View paramView5) {
        this.activity = activity;
        this.mScreenWidth = mScreenWidth;
        ll_content = paramView1;
        leftImage = paramView2;
        rightImage = paramView3;
        // 栏目加载完成后再根据宽度决定阴影
        post(new Runnable() {
            // Posting waits for the current layout pass, so the column widths are known when the
            // shades are first set.
            @Override
            public void run() {
                updateShade(getScrollX());
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateShade(l);
    }

    private void updateShade(int scrollX) {
        if (ll_content == null || leftImage == null || rightImage == null) {
            return;
        }
        // Views are not touched while the activity is finishing.
        if (activity != null && activity.isFinishing()) {
            return;
        }
        // getWidth() is 0 before layout, so the screen width passed to setParam stands in.
        int visibleWidth = getWidth() > 0 ? getWidth() : mScreenWidth;
        if (ll_content.getWidth() <= visibleWidth) {
            leftImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
            return;
        }
        // Shown when scrolled away from the start.
        leftImage.setVisibility(scrollX > 0 ? View.VISIBLE : View.GONE);
        // Shown while columns extend past the visible end. For example, content 1500 wide in a
        // 1080-wide view shows it while scrollX < 420.
        rightImage.setVisibility(scrollX + visibleWidth < ll_content.getWidth() ? View.VISIBLE : View.GONE);
    }
}
