/*
 * Arranges children in lines that run horizontally or vertically and wrap when the next child
 * would pass the available length or when a child asks for a new line. onMeasure does all the
 * placement work: it measures each visible child, computes its top-left corner and stores it in
 * the child's LayoutParams. It then sizes the layout to the longest line and the stacked line
 * thicknesses. onLayout only copies those stored positions, so it depends on the measure pass that
 * precedes it. Spacing comes from each child's LayoutParams, falling back to layout-wide values,
 * and setMaxLine can cap the number of lines by hiding the child that would start an extra one.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalbenex.soku.R;

public class MyFlowLayout extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = HORIZONTAL + 1;

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    /**
     * Any value other than HORIZONTAL is treated as vertical flow by onMeasure and drawDebugInfo.
     */
    private int orientation = HORIZONTAL;
    private boolean debugDraw = false;

    /**
     * totalLine is reset at the start of each measure pass and counts wraps in that pass.
     */
    private int totalLine = 0;
    private int totalLineVer = 0;
    /**
     * Set when the line cap hides a child during a measure pass, and reset at the start of each
     * pass.
     */
    private boolean setViewGone = false;
    /**
     * Zero or negative means no cap; a positive value limits the number of lines, as traced in
     * onMeasure.
     */
    private int maxLine = 0;
    /**
     * Only stores the value, which takes effect on the next measure pass.
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public MyFlowLayout(Context context) {
        super(context);
        readStyleParameters(context, null);
    }

    public MyFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readStyleParameters(context, attributeSet);
    }

    public MyFlowLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        readStyleParameters(context, attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes exclude padding, so the wrap test compares line lengths against the content area
        // only.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight()
                - getPaddingLeft();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()
                - getPaddingBottom();
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeMain = sizeWidth;
        int modeMain = modeWidth;
        // For vertical flow the main axis is height, so wrapping is tested against the height
        // spec.
        if (orientation != HORIZONTAL) {
            sizeMain = sizeHeight;
            modeMain = modeHeight;
        }

        int childCount = getChildCount();
        this.totalLine = 0;
        setViewGone = false;

        // lineLengthWithSpacing includes the spacing after the last child, so the next child
        // starts past it. lineThicknessWithSpacing is the current line's cross size plus its
        // spacing, and prevLinePosition is the cross offset where the current line starts.
        int lineLengthWithSpacing = 0;
        int lineThicknessWithSpacing = 0;
        int lineThickness = 0;
        int prevLinePosition = 0;
        // These track the longest line and the cross extent up to the end of the last line, both
        // without trailing spacing.
        int controlMaxLength = 0;
        int controlMaxThickness = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Once the cap has been hit in this measure pass, each child reached is hidden.
            if(setViewGone){
                child.setVisibility(View.GONE);
            }
            MyFlowLayout.LayoutParams params = (MyFlowLayout.LayoutParams) child.getLayoutParams();

            // Children are measured against the parent's specs minus padding, using their own
            // width and height, before spacing and wrapping are worked out.
            int widthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight(), params.width);
            int heightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), params.height);
            child.measure(widthSpec, heightSpec);

            int childHSpace = getHorizontalSpacing(params);
            int childVSpace = getVerticalSpacing(params);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // "length" runs along the flow direction, "thickness" across it
            int childLength;
            int childThickness;
            int spacingLength;
            int spacingThickness;
            if (orientation == HORIZONTAL) {
                spacingLength = childHSpace;
                spacingThickness = childVSpace;
                childThickness = childHeight;
                childLength = childWidth;
            } else {
                spacingLength = childVSpace;
                spacingThickness = childHSpace;
                childThickness = childWidth;
                childLength = childHeight;
            }

            // lineLength is where this child would end without its trailing spacing, so a child
            // that fits exactly does not wrap. Example, horizontal with 300px available and three
            // 100px children with 20px spacing: the first ends at 100, the second at 220, and the
            // third would end at 340 and wraps.
            int lineLength = lineLengthWithSpacing + childLength;
            lineLengthWithSpacing = lineLength + spacingLength;

            // Under UNSPECIFIED only newLine forces a wrap, since there is no size to overflow. A
            // wrap on the first child adds no offset, because lineThicknessWithSpacing is still 0,
            // but it still counts in totalLine.
            if (params.newLine || (modeMain != MeasureSpec.UNSPECIFIED && lineLength > sizeMain)) {
                // totalLine counts wraps. With maxLine 2 the first wrap passes (0 + 1 < 2) and the
                // second hides the child (1 + 1 >= 2), leaving two lines. With maxLine 1 the child
                // is hidden at the first wrap.
                if(this.totalLine + 1 >= maxLine&&maxLine>0){
                    child.setVisibility(View.GONE);
                    setViewGone = true;
                    // The loop stops here, so later children are not measured or positioned in
                    // this pass.
                    break;
                }
                // The new line starts after the previous line's thickness plus spacing, and its
                // length restarts from this child; in the example above, the third child gets x at
                // the left padding.
                prevLinePosition += lineThicknessWithSpacing;
                lineThicknessWithSpacing = childThickness + spacingThickness;
                lineLengthWithSpacing = spacingLength + childLength;
                this.totalLine++;
                lineThickness = childThickness;
                lineLength = childLength;
            }

            // The thickest child of a line sets the line's thickness, and its cross spacing sets
            // the next line's offset.
            lineThicknessWithSpacing = Math.max(lineThicknessWithSpacing, childThickness + spacingThickness);
            lineThickness = Math.max(lineThickness, childThickness);

            int posX;
            int posY;
            if (orientation == HORIZONTAL) {
                // lineLength - childLength is the child's start along the line, for example 220 -
                // 100 = 120 for the second child above.
                posX = getPaddingLeft() + lineLength - childLength;
                posY = getPaddingTop() + prevLinePosition;
            } else {
                posX = getPaddingLeft() + prevLinePosition;
                posY = getPaddingTop() + lineLength - childHeight;
            }
            params.setPosition(posX, posY);

            controlMaxLength = Math.max(controlMaxLength, lineLength);
            // Overwritten rather than maximised: the last placed child's line gives the total
            // cross extent, since prevLinePosition only grows.
            controlMaxThickness = prevLinePosition + lineThickness;
        }

        int sumLineMain;
        int sumLineCross;
        if (orientation == HORIZONTAL) {
            sumLineMain = controlMaxLength + getPaddingLeft() + getPaddingRight();
            sumLineCross = controlMaxThickness + getPaddingBottom() + getPaddingTop();
        } else {
            sumLineMain = controlMaxLength + getPaddingBottom() + getPaddingTop();
            sumLineCross = controlMaxThickness + getPaddingLeft() + getPaddingRight();
        }

        // resolveSize keeps the wanted size under AT_MOST unless it exceeds the limit, and uses
        // the spec size under EXACTLY.
        if (orientation == HORIZONTAL) {
            setMeasuredDimension(resolveSize(sumLineMain, widthMeasureSpec), resolveSize(
                    sumLineCross, heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(sumLineCross, widthMeasureSpec), resolveSize(
                    sumLineMain, heightMeasureSpec));
        }
    }

    /**
     * The child's value is used unless it equals NO_SPACING (-1); LayoutParams start at 20 and 15,
     * so the layout-wide value applies only to children given -1.
     */
    private int getVerticalSpacing(MyFlowLayout.LayoutParams params) {
        if (params.verticalSpacingSpecified()) {
            return params.verticalSpacing;
        }

        return verticalSpacing;
    }

    private int getHorizontalSpacing(MyFlowLayout.LayoutParams params) {
        if (params.horizontalSpacingSpecified()) {
            return params.horizontalSpacing;
        }

        return horizontalSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Positions come from the last onMeasure, and each child is laid out at its measured size.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            MyFlowLayout.LayoutParams params = (MyFlowLayout.LayoutParams) child.getLayoutParams();

            child.layout(params.x, params.y, params.x + child.getMeasuredWidth(), params.y
                    + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The debug overlay is drawn after each child, so it sits on top of that child.
        boolean more = super.drawChild(canvas, child, drawingTime);
        drawDebugInfo(canvas, child);
        return more;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        // Returning false for other types makes ViewGroup convert them through
        // generateLayoutParams(ViewGroup.LayoutParams) when children are added, which keeps the
        // casts in onMeasure and onLayout valid.
        return params instanceof MyFlowLayout.LayoutParams;
    }

    @Override
    protected MyFlowLayout.LayoutParams generateDefaultLayoutParams() {
        return new MyFlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public MyFlowLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MyFlowLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected MyFlowLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only width and height carry over; spacing takes the field defaults of 20 and 15, and
        // newLine is false.
        return new MyFlowLayout.LayoutParams(p);
    }

    private void readStyleParameters(Context context, AttributeSet attributeSet) {
        // Missing attributes give zero spacing, horizontal flow and no debug drawing, and recycle
        // in finally returns the TypedArray even if a read throws.
        TypedArray styleParams = context.obtainStyledAttributes(attributeSet,
                R.styleable.MyFlowLayout);

        // indices within R.styleable.MyFlowLayout
        try {
            horizontalSpacing = styleParams.getDimensionPixelSize(R.styleable.MyFlowLayout_horizontalSpacing, 0);

            verticalSpacing = styleParams.getDimensionPixelSize(R.styleable.MyFlowLayout_verticalSpacing, 0);

            orientation = styleParams.getInteger(R.styleable.MyFlowLayout_orientation, HORIZONTAL);

            debugDraw = styleParams.getBoolean(R.styleable.MyFlowLayout_debugDraw, false);
        } finally {
            styleParams.recycle();
        }
    }

    /**
     * Arrows show the spacing after and below a child: yellow for the child's own positive value,
     * otherwise green for the layout-wide one. A red tick marks a child with newLine, across the
     * edge where it starts.
     */
    private void drawDebugInfo(Canvas canvas, View child) {
        if (!debugDraw) {
            return;
        }

        Paint childPaint = createPaint(Color.YELLOW);
        Paint horizontalPaint = createPaint(Color.GREEN);
        Paint breakPaint = createPaint(Color.RED);

        MyFlowLayout.LayoutParams params = (MyFlowLayout.LayoutParams) child.getLayoutParams();
        int hspacing = params.horizontalSpacing;
        float y = 0f;
        float x = 0f;

        if (hspacing > 0) {
            x = child.getRight();
            y = child.getTop() + child.getHeight() / 2f;
            canvas.drawLine(x, y, x + params.horizontalSpacing, y, childPaint);
            canvas.drawLine(x + params.horizontalSpacing - 4, y - 4, x + params.horizontalSpacing,
                    y, childPaint);
            canvas.drawLine(x + params.horizontalSpacing - 4, y + 4, x + params.horizontalSpacing,
                    y, childPaint);
        } else if (horizontalSpacing > 0) {
            x = child.getRight();
            y = child.getTop() + child.getHeight() / 2f;
            canvas.drawLine(x, y, x + horizontalSpacing, y, horizontalPaint);
            canvas.drawLine(x + horizontalSpacing - 4, y - 4, x + horizontalSpacing, y,
                    horizontalPaint);
            canvas.drawLine(x + horizontalSpacing - 4, y + 4, x + horizontalSpacing, y,
                    horizontalPaint);
        }

        if (params.verticalSpacing > 0) {
            x = child.getLeft() + child.getWidth() / 2f;
            y = child.getBottom();
            canvas.drawLine(x, y, x, y + params.verticalSpacing, childPaint);
            canvas.drawLine(x - 4, y + params.verticalSpacing - 4, x, y + params.verticalSpacing,
                    childPaint);
            canvas.drawLine(x + 4, y + params.verticalSpacing - 4, x, y + params.verticalSpacing,
                    childPaint);
        } else if (verticalSpacing > 0) {
            x = child.getLeft() + child.getWidth() / 2f;
            y = child.getBottom();
            canvas.drawLine(x, y, x, y + verticalSpacing, horizontalPaint);
            canvas.drawLine(x - 4, y + verticalSpacing - 4, x, y + verticalSpacing,
                    horizontalPaint);
            canvas.drawLine(x + 4, y + verticalSpacing - 4, x, y + verticalSpacing,
                    horizontalPaint);
        }

        if (params.newLine) {
            if (orientation == HORIZONTAL) {
                x = child.getLeft();
                y = child.getTop() + child.getHeight() / 2f;
                canvas.drawLine(x, y - 6, x, y + 6, breakPaint);
            } else {
                x = child.getLeft() + child.getWidth() / 2f;
                y = child.getTop();
                canvas.drawLine(x - 6, y, x + 6, y, breakPaint);
            }
        }
    }

    private Paint createPaint(int color) {
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(color);
        p.setStrokeWidth(2f);
        return p;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * Per-child spacing in pixels; NO_SPACING (-1) makes the layout-wide value apply.
         */
        private int horizontalSpacing = 20;
        private int verticalSpacing = 15;
        private boolean newLine = false;

        private static int NO_SPACING = -1;

        /**
         * Top-left corner, set by onMeasure through setPosition and read by onLayout.
         */
        private int x;
        private int y;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            readStyleParameters(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public boolean horizontalSpacingSpecified() {
            return horizontalSpacing != NO_SPACING;
        }

        public boolean verticalSpacingSpecified() {
            return verticalSpacing != NO_SPACING;
        }

        public void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }

        private void readStyleParameters(Context context, AttributeSet attributeSet) {
            TypedArray styleParams = context.obtainStyledAttributes(attributeSet,
                    R.styleable.MyFlowLayout_LayoutParams);

            // indices within R.styleable.MyFlowLayout_LayoutParams
            try {
                horizontalSpacing = styleParams.getDimensionPixelSize(R.styleable.MyFlowLayout_LayoutParams_layout_horizontalSpacing, 20);

                verticalSpacing = styleParams.getDimensionPixelSize(R.styleable.MyFlowLayout_LayoutParams_layout_verticalSpacing, 15);

                newLine = styleParams.getBoolean(R.styleable.MyFlowLayout_LayoutParams_layout_newLine, false);
            } finally {
                styleParams.recycle();
            }
        }
    }
}
