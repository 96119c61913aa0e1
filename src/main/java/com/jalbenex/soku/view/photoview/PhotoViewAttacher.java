/*
 * Turns touches on an ImageView into two matrices whose product becomes the image matrix: a base
 * matrix that fits the drawable centred in the padded view, and a supplementary matrix holding the
 * user's zoom and pan. The pinch and gesture detectors edit only the supplementary matrix, and
 * every change passes through checkAndDisplayMatrix, which clamps the image to the view before
 * applying it. update and layout size changes rebuild the base matrix and clear the user's zoom.
 * The bounds check records which horizontal edge the image touches, and drags use that state to
 * decide whether to give the touch stream back to the parent.
 */
package com.jalbenex.soku.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch to zoom (1x to 3x), double tap to zoom in or back out, drag
 * to pan a zoomed image, and a single tap reported to an {@link OnPhotoTapListener}. The image is
 * fitted to the view (fit centre) and the user's zoom is applied on top through the image matrix,
 * so the view's scale type becomes MATRIX. Call {@link #update()} after the drawable changes.
 * <p>
 * While the image sits at a horizontal edge the parent (a ViewPager) may take over the drag.
 */
public class PhotoViewAttacher implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Scales are read from the supplementary matrix only, so 1.0 means the fitted size and 3.0
     * means three times that.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.0f;
    private static final float MAX_SCALE = 3.0f;

    /**
     * Which horizontal edge of the view the image is pinned against, written only by
     * checkMatrixBounds and read by onScroll.
     */
    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_RIGHT = 1;
    private static final int EDGE_BOTH = 2;

    /**
     * 单击图片回调；x、y 是点击位置在图片上的比例（0~1）
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch matrix refilled by getDrawMatrix on each call, so its contents are only valid until
     * the next call.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnPhotoTapListener mPhotoTapListener;
    /**
     * Starts as both edges, so drags go to the parent until a bounds check has run.
     */
    private int mScrollEdge = EDGE_BOTH;
    /**
     * Last size seen by onGlobalLayout; both start at 0, so the first laid-out size always counts
     * as a change.
     */
    private int mLastWidth, mLastHeight;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        // Layout passes with a new size refit the image through onGlobalLayout.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        // A degenerate factor would corrupt the matrix, so that event is skipped.
                        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                            return false;
                        }
                        float scale = getScale();
                        // 限制在最小与最大缩放之间
                        if (scale * factor > MAX_SCALE) {
                            factor = MAX_SCALE / scale;
                        } else if (scale * factor < MIN_SCALE * 0.75f) {
                            factor = MIN_SCALE * 0.75f / scale;
                        }
                        // Scaling about the focus point keeps the spot under the fingers in place.
                        mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        checkAndDisplayMatrix();
                        return true;
                    }
                });

        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is needed for the detector to go on reporting scrolls and
                // taps for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Two-finger gestures belong to the scale detector, so no pan is applied while a
                // pinch is running.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // The detector reports the previous position minus the current one, so the
                // translation is negated to move the image with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                // 图片已到左右边缘时，把横向拖动交给父控件（ViewPager 翻页）
                ViewParent parent = mImageView.getParent();
                // Only mostly horizontal drags are handed off; onTouch forbade parent interception
                // on down, and passing false here allows it again.
                if (parent != null && Math.abs(distanceX) > Math.abs(distanceY)) {
                    // A negative distanceX means the finger moves right; with the left edge
                    // already showing the image cannot go further that way, so the parent may
                    // page.
                    boolean atEdge = mScrollEdge == EDGE_BOTH
                            || (mScrollEdge == EDGE_LEFT && distanceX < 0)
                            || (mScrollEdge == EDGE_RIGHT && distanceX > 0);
                    if (atEdge) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null) {
                    RectF rect = getDisplayRect();
                    if (rect != null && rect.contains(e.getX(), e.getY())) {
                        // Example: rect left 100 and width 400 with a tap at x 300 gives x = 0.5.
                        // A tap outside the image is reported as -1, -1 and not consumed.
                        float x = (e.getX() - rect.left) / rect.width();
                        float y = (e.getY() - rect.top) / rect.height();
                        mPhotoTapListener.onPhotoTap(mImageView, x, y);
                        return true;
                    }
                    mPhotoTapListener.onPhotoTap(mImageView, -1f, -1f);
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Below 2x zooms to exactly 2x about the tap, e.g. from 1.5 the factor is 2 / 1.5
                // ≈ 1.33; at 2x or above the zoom is cleared back to the fitted size.
                if (scale < MID_SCALE) {
                    float factor = MID_SCALE / scale;
                    mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                } else {
                    mSuppMatrix.reset();
                }
                checkAndDisplayMatrix();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * 图片改变后重新计算适配矩阵，并取消用户的缩放
     */
    public void update() {
        // Forces MATRIX again in case the scale type was changed between images.
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        updateBaseMatrix(mImageView.getDrawable());
    }

    @Override
    public void onGlobalLayout() {
        int width = mImageView.getWidth();
        int height = mImageView.getHeight();
        // Global layout fires for any layout in the tree; refitting only on a size change keeps
        // the user's zoom during unrelated layouts.
        if (width != mLastWidth || height != mLastHeight) {
            mLastWidth = width;
            mLastHeight = height;
            updateBaseMatrix(mImageView.getDrawable());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // With no image nothing is consumed, so the view's other touch handling still works.
        if (mImageView.getDrawable() == null) {
            return false;
        }
        ViewParent parent = v.getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    // Stops the parent (a ViewPager) from stealing the drag from the start;
                    // onScroll gives it back at the edges.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 缩得比原图还小时恢复原大小
                if (getScale() < MIN_SCALE) {
                    mSuppMatrix.reset();
                    checkAndDisplayMatrix();
                }
                break;
            default:
                break;
        }
        mScaleDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        // Every event is consumed while an image is set, so both detectors see the whole gesture.
        return true;
    }

    private float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        // Every postScale here uses the same factor on both axes, so the X scale stands for the
        // zoom; translations do not change it.
        return mMatrixValues[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix(Drawable d) {
        mBaseMatrix.reset();
        // Resetting both matrices means a new image or view size always loses the user's zoom and
        // pan.
        mSuppMatrix.reset();
        if (d == null) {
            mImageView.setImageMatrix(mBaseMatrix);
            return;
        }
        float viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        float viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        int drawableWidth = d.getIntrinsicWidth();
        int drawableHeight = d.getIntrinsicHeight();
        // Before layout the view size is 0, and a drawable can report no intrinsic size; in either
        // case the base stays identity.
        if (viewWidth > 0 && viewHeight > 0 && drawableWidth > 0 && drawableHeight > 0) {
            RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER scales uniformly so the whole image fits and centres it, e.g. 1000x500 into
            // 400x400 gives scale 0.4, a 400x200 image offset 100 down.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        checkAndDisplayMatrix();
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // The user's matrix is applied after the fit, so its translations and focus points are in
        // view coordinates.
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's intrinsic bounds to view coordinates in a shared rectangle that the
        // next call overwrites.
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    private void checkAndDisplayMatrix() {
        checkMatrixBounds();
        mImageView.setImageMatrix(getDrawMatrix());
    }

    /**
     * Keeps the image on screen: centred along an axis where it is smaller than the view, and with
     * no gap at the edges where it is larger.
     */
    private void checkMatrixBounds() {
        // Nothing to clamp without a drawable.
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        float viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        float deltaX = 0, deltaY = 0;

        if (rect.height() <= viewHeight) {
            // Smaller than the view: centre it. Example: view height 800, image height 400 with
            // top 100 gives deltaY = 200 - 100 = 100.
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            // Larger than the view with a gap at the top: move it up to close the gap; a gap at
            // the bottom is closed the same way.
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }

        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            mScrollEdge = EDGE_BOTH;
        } else if (rect.left >= 0) {
            deltaX = -rect.left;
            mScrollEdge = EDGE_LEFT;
        } else if (rect.right <= viewWidth) {
            deltaX = viewWidth - rect.right;
            mScrollEdge = EDGE_RIGHT;
        } else {
            mScrollEdge = EDGE_NONE;
        }
        // The correction is in view coordinates, which is why it is post-translated onto the
        // user's matrix that the draw matrix applies last.
        mSuppMatrix.postTranslate(deltaX, deltaY);
    }
}
