/*
 * Lets the user report a news item. onCreate reads the item id from the intent and wires the back
 * and submit buttons. submit takes the checked radio button and the trimmed note and sends them
 * through NewsOtherReportModel, with this activity as the callback. success then closes the
 * screen, and failure re-enables submitting.
 */
package com.jalbenex.soku.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.model.NewsOtherReportModel;
import com.jalbenex.soku.util.ToastUtil;

import org.json.JSONObject;

/**
 * 举报资讯：选一个举报类型（rb0~rb6依次为类型0~6），可以补充说明，提交后关闭。
 */
public class NewsReportActivity extends PPBaseActivity implements IOtherResultCallBack {

    @BindView(R.id.rb0)
    RadioButton rb0;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.rb5)
    RadioButton rb5;
    @BindView(R.id.rb6)
    RadioButton rb6;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.met)
    EditText met;
    @BindView(R.id.mbt)
    TextView mbt;

    /**
     * 被举报的资讯id
     */
    private int infoid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_report);
        ButterKnife.bind(this);
        // A missing extra yields 0.
        infoid = getIntent().getIntExtra(Constant.NEWS_REPORT_ID, 0);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 选中的举报类型，没选时为-1
     */
    private int getReportType() {
        // Scans in array order and returns the first checked index, so reordering this array
        // changes the type code sent with the report.
        RadioButton[] buttons = {rb0, rb1, rb2, rb3, rb4, rb5, rb6};
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].isChecked()) {
                return i;
            }
        }
        return -1;
    }

    private void submit() {
        int type = getReportType();
        // With nothing checked, no request is sent and the button stays enabled.
        if (type < 0) {
            ToastUtil.show(mContext, getString(R.string.report_choose_type));
            return;
        }
        // 提交中不能重复点
        mbt.setEnabled(false);
        showWaitingDialog();
        // Input made only of whitespace trims to an empty string and is sent as "".
        String content = met.getText().toString().trim();
        // The fourth argument, 0, is the request code handed back to success and failure, which
        // here do not use it.
        new NewsOtherReportModel().netRequest(infoid, type, TextUtils.isEmpty(content) ? "" : content, 0, this);
    }

    @Override
    public void success(JSONObject result, int requestCode) {
        // The response body is not read; any success closes the screen.
        hideWaitingDialog();
        ToastUtil.show(mContext, getString(R.string.report_success));
        finish();
    }

    @Override
    public void failure(int requestCode) {
        hideWaitingDialog();
        // Re-enabling the button undoes the lock set in submit, so the user can try again.
        mbt.setEnabled(true);
        ToastUtil.show(mContext, getString(R.string.report_failure));
    }
}
