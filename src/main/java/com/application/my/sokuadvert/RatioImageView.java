package com.application.my.sokuadvert;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that keeps a fixed height/width ratio. With the vertical scale axis (0) the width
 * comes from the parent and the height is width * ratio; with the horizontal axis (1) the height
 * comes from the parent and the width is height / ratio. A ratio of 0 or less measures normally.
 */
public class RatioImageView extends ImageView {
    private static final int SCALA_AXIS_VERTICAL = 0;
    private static final int SCALA_AXIS_HORIZONTAL = 1;
    /** 高/宽 */
    private float mRatio = -1;
    private int mScaleAxis = SCALA_AXIS_VERTICAL;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // -1 when the attribute is absent, which onMeasure treats as having no ratio.
        mRatio = ta.getFloat(R.styleable.RatioImageView_data_ratio, -1);
        mScaleAxis = ta.getInt(R.styleable.RatioImageView_data_scala_axis, SCALA_AXIS_VERTICAL);
        ta.recycle();
    }

    public void setRatio(float ratio) {
        this.mRatio = ratio;
        requestLayout();
    }

    public void setScaleAxis(int scaleAxis) {
        this.mScaleAxis = scaleAxis;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽或高为 0 时（如 0/0 得到 NaN）按普通 ImageView 测量
        if (!(mRatio > 0) || Float.isInfinite(mRatio)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The height is taken from the spec as is, while resolveSize lets the width spec cap or
        // override the width. Example: height 300, ratio 1.5 gives width 200.
        if (mScaleAxis == SCALA_AXIS_HORIZONTAL) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = (int) (height / mRatio);
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
        } else {
            // The spec size is used even under UNSPECIFIED, where it may be 0 and give height 0.
            // Example: width 400, ratio 0.75 gives 300; the cast drops fractions.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * mRatio);
            setMeasuredDimension(width, height);
        }
    }
}
