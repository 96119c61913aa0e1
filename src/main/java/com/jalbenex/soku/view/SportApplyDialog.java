/*
 * Confirmation dialog with a message and up to two text buttons, sized to 85 percent of the screen
 * width. Labels come from the five-argument constructor, and a blank label hides its button. A
 * button tap removes the dismiss listener, dismisses the dialog and calls that button's callback.
 * Any other dismissal goes to onDismiss, which picks a callback based on which buttons are
 * visible.
 */
package com.jalbenex.soku.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.util.LogUtil;

/**
 * Two-button dialog; either button, or any other dismissal, ends in exactly one listener call.
 */
public class SportApplyDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    private String msg;
    private String left;
    private String right;
    /**
     * Called from onClick and onDismiss without a null check, so a listener must be set before the
     * dialog is shown.
     */
    private CleanCacheListener listener;
    private TextView vleft;
    private TextView vright;

    public SportApplyDialog(Context context, CleanCacheListener listener) {
        super(context, R.style.regist_style);
        this.listener = listener;
    }

    public SportApplyDialog(Context context, String msg, String left, String right, CleanCacheListener listener) {
        super(context, R.style.regist_style);
        this.msg = msg;
        this.left = left;
        this.right = right;
        this.listener = listener;
    }

    public SportApplyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_sportapply_dialog);
        // Outside taps do not close the dialog; a back press still can, and it goes through
        // onDismiss.
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Example: a display 1080 px wide gives a dialog width of 918.
        layoutParams.width = (int) (display.getWidth() * 0.85);
        LogUtil.showLog("width1", "" + layoutParams.width);
        window.setAttributes(layoutParams);
        setOnDismissListener(this);
        init();
    }

    private void init() {
        vleft = (TextView) findViewById(R.id.vleft);
        vleft.setOnClickListener(this);
        vright = (TextView) findViewById(R.id.vright);
        vright.setOnClickListener(this);
        TextView vmsg = (TextView) findViewById(R.id.vmsg);
        // An empty msg keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(msg)) {
            vmsg.setText(msg);
        }
        if (!TextUtils.isEmpty(left)) {
            vleft.setText(left);
        } else {
            // Hiding the left button also makes onDismiss report a right click.
            vleft.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(right)) {
            vright.setText(right);
        } else {
            vright.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // A tap calls only its own button's callback, so the dismissal below must not call one too.
        setOnDismissListener(null);
        switch (v.getId()) {
            case R.id.vleft:
                dismiss();
                listener.leftClick();
                break;
            case R.id.vright:
                dismiss();
                listener.rightClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // For dismissals other than a button tap, the right callback fires when there is no left
        // button, otherwise the left one does. So a back press with both buttons showing counts as
        // left.
        if (vleft.getVisibility() == View.GONE) {
            listener.rightClick();
        } else {
            listener.leftClick();
        }
    }

    public interface CleanCacheListener {
        void leftClick();

        void rightClick();
    }
}
