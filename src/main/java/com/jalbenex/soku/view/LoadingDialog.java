/*
 * Guards show and dismiss so both can be called at any time. The constructor sets the cancel
 * flags: the back key cancels by default, and taps outside never do.
 */
package com.jalbenex.soku.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.jalbenex.soku.R;

/**
 * 加载中的等待框：showDialog显示、hideDialog隐藏，都可以重复调用。
 * 页面已经结束或窗口已经不在时，显示和隐藏都不做处理，不会抛出异常。
 */
public class LoadingDialog extends Dialog {
    /**
     * 创建时传入的页面（Dialog的getContext()是包了主题的Context，不是页面本身）
     */
    private Context mContext;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        // Kept separately because showDialog checks whether this activity is finishing.
        this.mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }

    /**
     * 是否可以用返回键取消
     */
    public void setCanCancle(boolean canCancel) {
        setCancelable(canCancel);
    }

    /**
     * 显示等待框
     */
    public void showDialog() {
        // A non-Activity context skips the finishing check and goes straight to show.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            // Any exception from show is printed and swallowed, so the call returns normally with
            // the dialog not shown.
            try {
                show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏等待框
     */
    public void hideDialog() {
        if (isShowing()) {
            // Likewise, a failing dismiss is printed and swallowed rather than thrown to the
            // caller.
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
