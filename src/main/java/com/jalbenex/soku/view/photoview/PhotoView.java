/*
 * Keeps an ImageView zoomable by handing all zoom and pan work to a PhotoViewAttacher built in the
 * constructor. Each way of setting an image, and each change of the view's frame, asks the
 * attacher to refit the new content and drop the user's zoom. The scale type is pinned to MATRIX
 * because the attacher drives the image matrix directly.
 */
package com.jalbenex.soku.view.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that can be zoomed and panned (see {@link PhotoViewAttacher}). The scale type stays
 * MATRIX; every new image is fitted to the view again.
 */
public class PhotoView extends ImageView {
    /**
     * Null until the constructor body runs, so the overridden setters check it: a setter invoked
     * from the ImageView constructor would otherwise see an unset field.
     */
    private PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAttacher = new PhotoViewAttacher(this);
        // Fits any drawable the superclass constructor already set from attributes; with no size
        // yet, the base matrix stays identity until a later layout pass refits it.
        mAttacher.update();
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // 缩放由矩阵完成，布局或图片加载库设置的其他类型不生效
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real frame change refits, because update also resets the user's zoom and pan; an
        // unchanged layout pass keeps them.
        if (changed && mAttacher != null) {
            mAttacher.update();
        }
        return changed;
    }
}
