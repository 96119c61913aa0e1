/*
 * Lets the user enter an activation code for the enrollment whose id comes from the launching
 * intent, and submits it for checking. As the text changes, afterTextChanged sets cancheck and
 * swaps the button background. onViewClicked does nothing until at least six characters are typed,
 * and it also requires checkCode to pass before sending. The response's info value selects a
 * success dialog or a toast. Confirming the dialog clears the input, which resets cancheck through
 * the watcher.
 */
package com.jalbenex.soku.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.model.VCheckEnrollModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.EnrollMsgDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 验证激活码页面
 */

public class EnrollCheckActivity extends PPBaseActivity implements TextWatcher, IOtherResultCallBack, EnrollMsgDialog.EnrollMsgClickListener {


    EditText mcode;
    TextView mbt;
    /**
     * True while the input has six or more characters; only afterTextChanged sets it.
     */
    private boolean cancheck;
    /**
     * Enrollment id sent along with the code; it is 0 when the intent has no id extra.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll_check);
        ButterKnife.bind(this);
        this.id = getIntent().getIntExtra("id",0);
        mcode.addTextChangedListener(this);
    }

    public void onViewClicked() {
        String code = mcode.getText().toString();
        // Input that is too short is ignored with no toast; only long-enough input that fails
        // checkCode shows one. Example: "abc12!" has six characters, so cancheck is true, but the
        // "!" fails the pattern.
        if(cancheck){
            if(checkCode(code)){
                // The reply comes back through this activity's success or failure callback.
                new VCheckEnrollModel().netRequets(id,code, 0, this);
            }else{
                ToastUtil.show(this,"验证码不正确");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String code = s.toString();
        // The six-character threshold matches the minimum length in checkCode's pattern.
        if(!TextUtils.isEmpty(code) && code.length() >= 6){
            cancheck = true;
            mbt.setBackgroundResource(R.drawable.rect_enroll_check_red);
        }else{
            cancheck = false;
            mbt.setBackgroundResource(R.drawable.rect_enroll_check_gray);
        }
    }

    @Override
    public void success(JSONObject jsonObject, int requestType) {
        LogUtil.showLog("121212",jsonObject.toString());
        try {
            // Each recognised info value maps to its own dialog or toast; any other value shows
            // the generic failure toast.
            switch (jsonObject.getInt("info")){
                case 41603:
                    new EnrollMsgDialog(this,"","验证成功！",this).show();
                    break;
                case 41604:
                    ToastUtil.show(this,"已使用");
                    break;
                case 41606:
                    ToastUtil.show(this,"活动已结束");
                    break;
                default:
                    ToastUtil.show(this,"验证失败");
                    break;
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void failure(int requestType) {

    }

    /**
     * 判断激活码是否合法
     */
    public boolean checkCode(String code) {
        String mobile = code;
        // matches() anchors both ends, so the whole input must be six or more ASCII letters or
        // digits. "abc123" passes, while "abc 123" and "abc12" fail.
        String regex = "[a-zA-Z0-9]{6,}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(mobile);
        return m.matches();
    }


    /**
     * 确定点击
     */
    @Override
    public void msgClick() {
        // Clearing the field fires afterTextChanged with empty text, which sets cancheck to false
        // and turns the button grey again.
        mcode.setText("");
    }
}
