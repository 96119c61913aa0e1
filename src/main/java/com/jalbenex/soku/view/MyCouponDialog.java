/*
 * Shows a dialog with a title, a message and one button, filling in the texts given to the
 * constructor and leaving the layout's own text for any that are null. Tapping the button calls
 * the listener's msgClick and then dismisses the dialog, and touches outside do not close it.
 */
package com.jalbenex.soku.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalbenex.soku.R;

public class MyCouponDialog  extends Dialog implements View.OnClickListener{

    private String title;
    private String msg;
    private String bt;
    private MyCouponDialogClickListener listener;
    public MyCouponDialog(Context context, MyCouponDialogClickListener listener) {
        super(context, R.style.regist_style);
        this.listener = listener;
    }
    public MyCouponDialog(Context context, String title, String msg, MyCouponDialogClickListener listener) {
        super(context, R.style.regist_style);
        this.title = title;
        this.msg = msg;
        this.listener =listener;
    }

    public MyCouponDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_mycoupon_dialog);

        // Touches outside the window are ignored, so the button closes it; the back key is not
        // disabled by this call.
        this.setCanceledOnTouchOutside(false);

        init();
    }
    private void init(){
         TextView next = (TextView)findViewById(R.id.vnext);
         TextView msg = (TextView)findViewById(R.id.vmsg);
         TextView title = (TextView)findViewById(R.id.vtitle);
        if(this.msg!=null){
            msg.setText(this.msg);
        }
        if(bt!=null){
            next.setText(bt);
        }
        if(this.title!=null){
            title.setText(this.title);
        }
        // Only the button gets this listener, so onClick does not need to check the view id.
        next.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so the dialog is still showing while it runs.
        listener.msgClick();
        dismiss();
    }


    public interface MyCouponDialogClickListener {
        void msgClick();
    }
}
