/*
 * Bottom-anchored dialog built from dialog_invite. onCreate routes all four buttons to one click
 * handler and stretches the window to full width. onClick turns the clicked view id into the index
 * passed to the listener given at construction.
 */
package com.jalbenex.soku.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalbenex.soku.R;

/**
 * 底部弹出的邀请方式选择框。点中的方式以序号交给InviteDialogListener：0短信、1微信、2邮件，
 * 点完即关闭。
 */
public class InviteDialog extends Dialog implements View.OnClickListener {
    /**
     * Used without a null check in onClick, so callers must pass a non-null listener.
     */
    private InviteDialogListener listener;

    public InviteDialog(Context context, InviteDialogListener listener) {
        super(context, R.style.shortcut_style);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite);
        // Tapping outside closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.invite_sms).setOnClickListener(this);
        findViewById(R.id.invite_wechat).setOnClickListener(this);
        findViewById(R.id.invite_email).setOnClickListener(this);
        findViewById(R.id.invite_cancel).setOnClickListener(this);
        // 铺满屏幕宽度，贴在底部
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // 先关闭，回调里打开的新页面或分享界面不会被这个框挡住
        dismiss();
        // The cancel button matches no case, so it only dismisses and reports no index.
        switch (v.getId()) {
            case R.id.invite_sms:
                listener.dialogClick(0);
                break;
            case R.id.invite_wechat:
                listener.dialogClick(1);
                break;
            case R.id.invite_email:
                listener.dialogClick(2);
                break;
        }
    }

    public interface InviteDialogListener {
        void dialogClick(int position);
    }
}
