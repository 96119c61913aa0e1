/*
 * Clips everything the view draws, its background included, to a rounded rectangle the size of the
 * view. The clip path is rebuilt on every draw, so size changes need no extra handling.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose content (image and background) is clipped to a rectangle with rounded corners
 * of 5dp.
 */
public class RoundCornerImageView extends ImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundCornerImageView(Context context) {
        super(context);
        init(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Converts 5dp to pixels once per instance, so at a density of 3 the corner radius is 15px.
     */
    private void init(Context context) {
        mRadius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        // 在 draw 中裁剪，背景色（如占位色）也一起变成圆角
        int save = canvas.save();
        // The rectangle uses the view's own coordinates, because the canvas handed to draw is
        // already positioned at the view's origin.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.draw(canvas);
        // Restoring to the saved count removes the clip again, so later drawing on the same canvas
        // is not clipped.
        canvas.restoreToCount(save);
    }
}
