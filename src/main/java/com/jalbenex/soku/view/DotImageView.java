/*
 * Draws an ImageView and, when dotVisibility is DOT_VISIBLE, adds a filled red dot in its
 * top-right corner, sized from the right padding. The value comes from the dotVisibility XML
 * attribute or from setDotVisibility, which triggers a redraw.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalbenex.soku.R;

public class DotImageView extends ImageView {

    /**
     * Only DOT_VISIBLE draws a dot; DOT_INVISIBLE and DOT_GONE both leave the plain image.
     */
    public static final int DOT_INVISIBLE=0,DOT_VISIBLE=1,DOT_GONE=2;
    Paint paint;
    private int dotVisibility=DOT_INVISIBLE;
    private Context mContext;

    public DotImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        this.mContext=context;
        this.dotVisibility=defStyleAttr;
    }

    public DotImageView(Context context) {
        this(context, null);
        init(null);
    }

    public DotImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // init runs again because the three-argument constructor replaced the XML value with its
        // defStyleAttr argument, 0.
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DotImageView);
            dotVisibility = typedArray.getInt(R.styleable.DotImageView_dotVisibility, DOT_INVISIBLE);
            typedArray.recycle();

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(dotVisibility==DOT_VISIBLE) {
            final int slide = this.getWidth();
            int line = getPaddingRight();
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(mContext,R.color.theme_red));
            paint.setAntiAlias(true);//抗锯齿
            paint.setDither(true);//防抖动
            //设置样式为填充和画线
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The dot sits inside the right padding. With width 100 and right padding 20, the
            // center is at (90, 10) and the radius is 10, so the dot touches the top and right
            // edges. The halving uses integer division.
            float cx = slide - getPaddingRight() / 2;
            float cy = line / 2;
            float radius = line / 2;
            //绘制圆点
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    public void setDotVisibility(int dotVisibility){
        this.dotVisibility=dotVisibility;
        invalidate();
    }


}
