/*
 * A bottom sheet dialog that reports the tapped share option to a listener as an index. onCreate
 * makes this dialog the click handler of all seven buttons and stretches the window across the
 * screen at the bottom. onClick maps each view id to its index. The dialog dismisses itself only
 * through its cancel button or a touch outside.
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
 * 底部弹出的分享框。点中的分享方式以序号交给ShareDialogListener：
 * 0微信、1朋友圈、2微博、3QQ、4Twitter、5复制链接。分享框由调用方在分享后关闭，取消按钮直接关闭。
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the share index. The dialog stays open after calling it.
     */
    private ShareDialogListener listener;

    public ShareDialog(Context context, ShareDialogListener listener) {
        super(context, R.style.shortcut_style);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // A touch outside the sheet cancels it, in addition to the cancel button.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_moments).setOnClickListener(this);
        findViewById(R.id.share_weibo).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_twitter).setOnClickListener(this);
        findViewById(R.id.share_copy).setOnClickListener(this);
        findViewById(R.id.share_cancel).setOnClickListener(this);
        // 铺满屏幕宽度，贴在底部
        Window win = getWindow();
        // The window's own attributes are edited and written back, which overrides the width and
        // gravity that the dialog style would otherwise give.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Indices follow the button order: the first share id maps to 0 and the copy button to 5.
        // The cancel button reports nothing to the listener. An id not listed here has no case, so
        // that tap does nothing.
        switch (v.getId()) {
            case R.id.share_wechat:
                listener.shareclick(0);
                break;
            case R.id.share_moments:
                listener.shareclick(1);
                break;
            case R.id.share_weibo:
                listener.shareclick(2);
                break;
            case R.id.share_qq:
                listener.shareclick(3);
                break;
            case R.id.share_twitter:
                listener.shareclick(4);
                break;
            case R.id.share_copy:
                listener.shareclick(5);
                break;
            case R.id.share_cancel:
                dismiss();
                break;
        }
    }

    public interface ShareDialogListener {
        void shareclick(int position);
    }
}
