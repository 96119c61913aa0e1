/*
 * Wraps a platform Dialog in a chained builder that shows a title, a message and up to two
 * buttons, each only if its setter was called. builder() inflates the layout and creates the
 * dialog, and it must come first because every setter writes to the views or the dialog it
 * creates. The setters record flags and texts, and show() turns the flags into visibilities before
 * opening the dialog. A setter called after show() therefore changes text but not which parts are
 * visible.
 */
package com.jalbenex.soku.view.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalbenex.soku.R;

/**
 * iOS风格的提示框，链式调用：
 * new AlertDialog(context).builder().setTitle(..).setMsg(..).setPositiveButton(..).setNegativeButton(..).show()。
 * 只显示设置过的标题、内容和按钮；按钮点击先执行传入的监听，再关闭提示框。
 */
public class AlertDialog {
    /**
     * 提示框宽度占屏幕宽度的比例
     */
    private static final float WIDTH_RATIO = 0.8f;

    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View imgLine;
    /**
     * These flags are read only by show(). A part whose setter was never called stays hidden, even
     * if the layout gives it text.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * 创建提示框的界面，其他设置都要在它之后调用
     */
    public AlertDialog builder() {
        // Inflating with a null parent drops the root's layout params, which is why an explicit
        // width is passed to setContentView below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios_alert, null);
        txtTitle = (TextView) view.findViewById(R.id.ios_alert_title);
        txtMsg = (TextView) view.findViewById(R.id.ios_alert_msg);
        btnNeg = (TextView) view.findViewById(R.id.ios_alert_neg);
        btnPos = (TextView) view.findViewById(R.id.ios_alert_pos);
        imgLine = view.findViewById(R.id.ios_alert_btn_line);

        // 宽度为屏幕宽度的80%
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * WIDTH_RATIO);
        // Example: on a screen 1080px wide, the dialog content is 864px wide.
        dialog = new Dialog(context, R.style.regist_style);
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        showTitle = true;
        txtTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        showMsg = true;
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        // Like every setter here, this needs builder() to have run first.
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        // A null or empty text falls back to the confirm string resource.
        btnPos.setText(TextUtils.isEmpty(text) ? context.getString(R.string.parts_confirm) : text);
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first, and the dialog is then dismissed in every
                // case.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        // A null or empty text falls back to the cancel string resource.
        btnNeg.setText(TextUtils.isEmpty(text) ? context.getString(R.string.parts_cancel) : text);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 按设置过的内容排好界面后显示
     */
    public void show() {
        txtTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        txtMsg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        btnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btnNeg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // The separator line shows only when both buttons do, so a single button has no divider
        // beside it.
        imgLine.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}
