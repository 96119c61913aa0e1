/*
 * Screen that emails an invitation made from share text. onCreate fills the content box from the
 * "share" intent extra, puts the cursor at its end and moves focus to the email box. A click on
 * the send button checks the inputs in turn and starts a VInviteEmailModel request with this
 * activity as the callback. When the JSON reply comes back, success() reads its "info" code and
 * either opens a dialog, whose click closes the screen, or shows a failure toast.
 */
package com.jalbenex.soku.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.model.VInviteEmailModel;
import com.jalbenex.soku.util.EmailUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.EnrollMsgDialog;

import org.json.JSONObject;

public class InviteEmailActivity extends PPBaseActivity implements EnrollMsgDialog.EnrollMsgClickListener, IOtherResultCallBack {


    EditText mcontent;
    EditText memail;
    TextView mbt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_email);
        // The fields below are filled by ButterKnife here, so they must not be used before this
        // call.
        ButterKnife.bind(this);

        String s = getIntent().getStringExtra("share");

        mcontent.setText(s);
        // Puts the cursor after the prefilled text; the extra must be present for length() to
        // work.
        mcontent.setSelection(s.length());
        memail.requestFocus();
    }


    public void onViewClicked() {
        String con = mcontent.getText().toString();
        String em = memail.getText().toString();
        // Checks run in order (content non-empty, email non-empty, email format), and only the
        // first failing check shows its toast.
        if (!TextUtils.isEmpty(con)) {
            if (!TextUtils.isEmpty(em)) {
                if (EmailUtil.isEmail(em)) {
                    // Request type 0 is handed back unchanged in success() and failure().
                    new VInviteEmailModel().netRequets(em, con, 0, this);
                } else {
                    ToastUtil.show(this, "邮箱格式不对");
                }
            } else {
                ToastUtil.show(this, "邮箱不能为空");
            }

        } else {
            ToastUtil.show(this, "分享内容不能为空");
        }
    }

    @Override
    public void msgClick() {
        // Closes the screen once the user taps the success dialog.
        finish();
    }

    @Override
    public void success(JSONObject result, int requestType) {
        try {
            int info = result.getInt("info");
            // Only an info value of 41203 counts as success; any other value shows the failure
            // toast.
            if (info == 41203) {
                new EnrollMsgDialog(this, "", "恭喜您邀请成功！", this).show();

            } else {
                ToastUtil.show(this, "邀请失败");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void failure(int requestType) {

    }
}
