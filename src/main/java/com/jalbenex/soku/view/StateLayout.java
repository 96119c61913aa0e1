/*
 * Frame layout that shows one of three children at a time: a loading animation, an error or empty
 * panel, or the caller's content. The constructor adds the loading and error views first, so
 * content declared in XML or set through setContentView ends up at child index 2, which
 * showContentView relies on. Every show method goes through showView, which makes the chosen child
 * visible and hides the others. The loading animation starts when the load state is entered and is
 * stopped by the content, fail and empty states.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.util.DensityUtils;

public class StateLayout extends FrameLayout {
    private AnimationDrawable animationDrawable;
    private View contentView;
    private View errorView;
    private View loadView;

    public StateLayout(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }
    public StateLayout(Context context){
        this(context, null);
    }
    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // Both views are inflated without a parent and added below with shared centered params, 80
        // dp above the bottom.
        errorView = View.inflate(context, R.layout.state_layout_error, null);
        loadView = View.inflate(context, R.layout.state_layout_load, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.bottomMargin = DensityUtils.dip2px(80);
        // Added before any content, so these two views sit at indexes 0 and 1.
        addView(loadView,layoutParams);
        addView(errorView,layoutParams);
        showLoadView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showLoadView();
    }

    public void showContentView() {
        // Takes the third child as the content, which holds when one content view follows the two
        // state views.
        contentView = getChildAt(2);
        showView(contentView);
        if(animationDrawable != null){
            animationDrawable.stop();
        }
    }

    public void showLoadView(){
        showView(loadView);
        ImageView iv_load = (ImageView) loadView.findViewById(R.id.state_load);
        iv_load.setImageResource(R.drawable.load_data_animation);
        // The drawable resource must be an animation list, since the result is cast to
        // AnimationDrawable.
        animationDrawable = (AnimationDrawable) iv_load.getDrawable();
        animationDrawable.start();
    }
    /**
     * Same as showLoadView() but with a caller-chosen drawable, which must also be an
     * AnimationDrawable.
     */
    public void showLoadView(int bgLoad){
        showView(loadView);
        ImageView iv_load = (ImageView) loadView.findViewById(R.id.state_load);
        iv_load.setImageResource(bgLoad);
        animationDrawable = (AnimationDrawable) iv_load.getDrawable();
        animationDrawable.start();
    }
    /**
     * Shows the error panel with its retry button visible; a tap switches back to the loading
     * state before calling the listener.
     */
    public void showFailView(String msg, final StateLayoutBtListener listener){
        showView(errorView);
        TextView tv_error_bt = (TextView) findViewById(R.id.state_bt);
        TextView tv_error_msg = (TextView) findViewById(R.id.state_tv);
        tv_error_bt.setVisibility(VISIBLE);
        tv_error_msg.setText(msg);
        tv_error_bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadView();
                listener.onStateLayoutClick();
            }
        });
        if(animationDrawable != null){
            animationDrawable.stop();
        }
    }
    public void showFailView(int failIcon,String msg, final StateLayoutBtListener listener){
        // The icon is set before delegating, so the error panel already shows it once it becomes
        // visible.
        ImageView iv_error_icon = (ImageView) findViewById(R.id.state_iv);
        iv_error_icon.setImageResource(failIcon);
        showFailView(msg, listener);
    }
    /**
     * Reuses the error panel with the button hidden, so there is no retry action.
     */
    public void showEmptyView(String msg){
        showView(errorView);
        TextView tv_error_msg = (TextView) findViewById(R.id.state_tv);
        TextView tv_error_bt = (TextView) findViewById(R.id.state_bt);
        tv_error_bt.setVisibility(GONE);
        tv_error_msg.setText(msg);
        if(animationDrawable != null){
            animationDrawable.stop();
        }
    }
    public void showEmptyView(int emptyIcon,String msg){
        ImageView iv_error_icon = (ImageView) findViewById(R.id.state_iv);
        iv_error_icon.setImageResource(emptyIcon);
        showEmptyView(msg);
    }
    /**
     * Example with load, error and content children: showView(errorView) leaves index 1 visible
     * and sets indexes 0 and 2 to GONE.
     */
    private void showView(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View view2 = getChildAt(i);
            view2.setVisibility(view == view2 ? VISIBLE : GONE);
        }
    }
    /**
     * Accepts either a View or a layout resource id passed as an Integer; any other type fails the
     * cast. The previous content is removed first, so index 2 stays the content slot.
     */
    public void setContentView(Object contentView){
        if(this.contentView !=null){
            removeView(this.contentView);
        }
        if(contentView==null){
            throw new IllegalArgumentException("layoutIdOrView参数不能为null，可以是一个布局id，也可以是一个View对象");
        }
        if(contentView instanceof View){
            this.contentView = (View) contentView;
        }else{
            int viewId = (Integer)contentView;
            this.contentView = View.inflate(getContext(), viewId, null);
        }

        addView(this.contentView);
        // Stays hidden until showContentView is called.
        this.contentView.setVisibility(GONE);
    }
    public interface StateLayoutBtListener {
        public void onStateLayoutClick();
    }
}
