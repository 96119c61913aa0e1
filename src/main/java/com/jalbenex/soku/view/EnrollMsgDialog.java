/*
 * Shows a small message dialog with an optional title, message and button text, and reports its
 * closing to an EnrollMsgClickListener. Any text left null keeps what the layout defines. msgClick
 * runs once whether the dialog closes through its button or some other way, such as the back key.
 * This works because the button handler removes the dismiss listener before dismissing.
 */
package com.jalbenex.soku.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalbenex.soku.R;

public class EnrollMsgDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    private EnrollMsgClickListener listener;
    private String title,msg,bt;
    public EnrollMsgDialog(Context context, EnrollMsgClickListener listener) {
        super(context, R.style.regist_style);
        this.listener=listener;
    }

    public EnrollMsgDialog(Context context, String title, String msg, EnrollMsgClickListener listener) {
        super(context, R.style.regist_style);
        this.title=title;
        this.msg=msg;
        this.listener=listener;
    }

    public EnrollMsgDialog(Context context, String title, String msg,String bt, EnrollMsgClickListener listener) {
        super(context, R.style.regist_style);
        this.title=title;
        this.msg=msg;
        this.listener=listener;
        this.bt=bt;
    }

    public EnrollMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_enrollmsg_dialog);
        // Touching outside does not close it; it closes through its button, the back key or a
        // dismiss call from code.
        setCanceledOnTouchOutside(false);
        init();
    }

    private void init() {
        TextView title_next = findViewById(R.id.vnext);
        TextView title_msg = findViewById(R.id.vmsg);
        TextView title = findViewById(R.id.vtitle);
        if (this.msg != null) {
            title_msg.setText(this.msg);
        }
        if (this.bt != null) {
            title_next.setText(this.bt);
        }
        if (this.title != null) {
            title.setText(this.title);
        }
        title_next.setOnClickListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dismiss listener is taken off first, so onDismiss does not call msgClick a second time.
        listener.msgClick();
        setOnDismissListener(null);
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Handles closes that do not come from the button, such as a back-key cancel or a dismiss
        // called from code.
        listener.msgClick();
    }

    public interface EnrollMsgClickListener{
        void msgClick();
    }
}
