/*
 * Crops the loaded bitmap to the requested size and paints it through a shader into a same-size
 * ARGB_8888 bitmap shaped by a rounded rectangle, so the corners outside the arcs stay
 * transparent. The cache key includes dp, so results for different radii are kept apart.
 */
package com.jalbenex.soku.component.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide 圆角变换：先居中裁剪到目标尺寸，再把四角切成半径为 dp 的圆角
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float radius;
    private final int dp;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        this.dp = dp;
        // Converted to pixels with the system density, for example dp 5 at density 3 gives a 15 px
        // radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The null means no recycled bitmap is offered for the crop.
        Bitmap cropped = TransformationUtils.centerCrop(null, toTransform, outWidth, outHeight);
        return roundCrop(pool, cropped);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Reuses a pooled bitmap of the same size if there is one; the pool can return null, and
        // then a new bitmap is made.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle covers the whole bitmap, so only the four corners are cut.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Built from dp and not from the pixel radius, so two instances with the same dp share
        // cached results.
        return getClass().getName() + dp;
    }
}
