/*
 * Collects a name, phone number, email address and message in a full-width dialog at the bottom of
 * the screen and passes them to a DialogPost callback. The submit button checks the fields in
 * order and shows a toast for the first problem, leaving the dialog open. Only when all checks
 * pass does it post the values and dismiss. The close button just dismisses. Both creation and
 * dismissal hide the soft keyboard after a 100 ms delay.
 */
package com.jalbenex.soku.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddImageGridAdapter;
import com.jalbenex.soku.util.EmailUtil;
import com.jalbenex.soku.util.ToastUtil;

public class EnrollDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * Set in onCreate before init, because the delayed hide in init and in onDismiss uses it.
     */
    InputMethodManager imm;
    private DialogPost post;
    private EditText vname, vphone, vemail, vmsg;
    private String hint;
    MyGridView gv_grid;
    private AddImageGridAdapter mImgAdapter;
    TextView tv_img;
    TextView tv_results;
    LinearLayout ll_img;
    private Context mContext;
    public EnrollDialog(Context context, DialogPost post) {
        super(context, R.style.shortcut_style);
        this.post = post;
        this.mContext=context;
    }

    public EnrollDialog(Context context, DialogPost post,String hint){
        super(context, R.style.shortcut_style);
        this.post = post;
        this.hint=hint;
        this.mContext=context;
    }

    public EnrollDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view=View.inflate(mContext, R.layout.view_enroll_dialog,null);
        setContentView(view);
        ButterKnife.bind(this,view);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        init();
        setOnDismissListener(this);

    }

    private void init() {
        findViewById(R.id.vbt).setOnClickListener(this);
        findViewById(R.id.vclose).setOnClickListener(this);
        vname = findViewById(R.id.vname);
        vphone = findViewById(R.id.vphone);
        vemail = findViewById(R.id.vemail);
        vmsg = findViewById(R.id.vmsg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.hideSoftInputFromWindow(vname.getWindowToken(), 0); //强制隐藏键盘
            }
        }, 100);
    }

    /**
     * ll_img and gv_grid are bound in onCreate, so this method and setImageAdapter need the dialog
     * to have been shown first.
     */
    public void setImgVisible(boolean isShow){
        if(isShow){
            ll_img.setVisibility(View.VISIBLE);
        }else {
            ll_img.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vbt:
                String vn = vname.getText().toString();
                String vp = vphone.getText().toString();
                String vem = vemail.getText().toString();
                String vm = vmsg.getText().toString();
                // The message field is not checked, so it is posted as an empty string when blank.
                // A phone number of four characters such as 1234 is rejected, while 12345 passes.
                if (TextUtils.isEmpty(vn)) {
                    ToastUtil.show(mContext, "姓名不能为空");
                    return;
                } else if (TextUtils.isEmpty(vp)) {
                    ToastUtil.show(mContext, "电话不能为空");
                    return;
                } else if (vp.length() < 5) {
                    ToastUtil.show(mContext, "电话不能少于五位");
                    return;
                } else if (TextUtils.isEmpty(vem)) {
                    ToastUtil.show(mContext,  "邮箱不能为空");
                    return;
                } else if (!EmailUtil.isEmail(vem)) {
                    ToastUtil.show(mContext,  "邮箱格式不对");
                    return;
                }
                // The array order is what DialogPost receives: name, phone, email, message.
                String[] str = new String[4];
                str[0] = vn;
                str[1] = vp;
                str[2] = vem;
                str[3] = vm;
                post.dialogPost(str);

                dismiss();
                break;
            case R.id.vclose:
                dismiss();
                break;
        }
    }

    /**
     * Runs for both buttons and for any other dismissal. vname is set by then, because onCreate
     * runs before the dialog can be shown.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.hideSoftInputFromWindow(vname.getWindowToken(), 0); //强制隐藏键盘
            }
        }, 100);
    }

    /**
     * Receives the four form values, in name, phone, email, message order.
     */
    public interface DialogPost {
        void dialogPost(String[] str);
    }

    public void setImageAdapter(AddImageGridAdapter adapter){
        this.mImgAdapter=adapter;
        gv_grid.setAdapter(mImgAdapter);
    }

}
