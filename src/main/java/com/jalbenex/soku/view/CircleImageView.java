/*
 * Clips an ImageView's normal drawing to a circle. init fixes center-crop scaling and prepares an
 * erasing paint and an inverse-filled path. onDraw renders the image into an offscreen layer,
 * erases everything outside the circle, then puts the layer back on the canvas.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image center-cropped inside a circle (user avatars). The image is drawn
 * into an offscreen layer and everything outside the circle is cut away, so any drawable works,
 * including Glide's cross-fade transitions.
 */
public class CircleImageView extends ImageView {
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 头像总是铺满圆形区域
        setScaleType(ScaleType.CENTER_CROP);
        // DST_OUT clears destination pixels wherever this opaque paint draws, so the paint's
        // colour never shows.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Inverse fill makes drawing the circle cover everything outside it, so the erase hits the
        // corners and leaves the image inside.
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // With no drawable or before layout there is nothing to clip, and returning early also
        // avoids creating a zero-size layer.
        if (getDrawable() == null || width == 0 || height == 0) {
            return;
        }
        // The offscreen layer lets DST_OUT erase only the image's pixels, not what the parent
        // already drew beneath this view.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        float contentWidth = width - getPaddingLeft() - getPaddingRight();
        float contentHeight = height - getPaddingTop() - getPaddingBottom();
        mMaskPath.reset();
        // The circle is centred in the padded content box, with a radius of half its shorter side.
        // For a 120x100 view with 10px padding, the content is 100x80, the centre is (60, 50) and
        // the radius is 40.
        mMaskPath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f,
                Math.min(contentWidth, contentHeight) / 2f, Path.Direction.CW);
        // 反向填充的圆：擦掉圆以外的像素
        canvas.drawPath(mMaskPath, mMaskPaint);
        // Restoring to the saved count composites the clipped layer onto the real canvas.
        canvas.restoreToCount(layer);
    }
}
