/*
 * Asks whether to clean the cache in a modal dialog with a left and a right button. A message
 * passed to the constructor replaces the layout's text only when it is non-empty. Clicking either
 * button closes the dialog and then calls the matching listener method.
 */
package com.jalbenex.soku.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbenex.soku.R;

/**
 * 是否清理缓存的提示框
 */
public class CleanCacheDialog extends Dialog implements View.OnClickListener {
    private String msg;
    private CleanCacheListener listener;


    public CleanCacheDialog(Context context, CleanCacheListener listener) {
        super(context, R.style.regist_style);
        this.listener = listener;
    }

    public CleanCacheDialog(Context context, String msg, CleanCacheListener listener) {
        super(context, R.style.regist_style);
        this.msg = msg;
        this.listener = listener;
    }

    /**
     * Sets neither a message nor a listener.
     */
    public CleanCacheDialog(Context cxt, int theme) {
        super(cxt, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_clean_dialog);
        // Lets a touch outside the dialog close it without calling either listener method.
        setCanceledOnTouchOutside(true);
        init();
    }

    private void init() {
        findViewById(R.id.vleft).setOnClickListener(this);
        findViewById(R.id.vright).setOnClickListener(this);
        TextView vmsg = (TextView) findViewById(R.id.vmsg);
        if (!TextUtils.isEmpty(msg)) {
            vmsg.setText(msg);
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before either callback runs, and it closes even when the clicked id
        // matches neither case.
        dismiss();
        switch (v.getId()) {
            case R.id.vleft:
                listener.leftClick();
                break;
            case R.id.vright:
                listener.rightClick();
                break;
        }
    }

    public interface CleanCacheListener {
        void leftClick();

        void rightClick();
    }
}
