/*
 * Feedback screen: the user types text and may attach images through the grid adapter, and the
 * presenter submits them with the rootid and id extras. The submit button is enabled only while
 * the trimmed text is non-empty. setTvSubmitEnable and uploadImgs implement the view interface
 * handed to the presenter. uploadImgs runs UploadImgHelper on a worker thread that reports back
 * through mHandler on the main thread, which shows the outcome and then either finishes or
 * re-enables submit. mResults is the list given to the adapter, and the changes in
 * onActivityResult and removePositionImg are followed by notifyDataSetChanged.
 */
package com.jalbenex.soku.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddImageGridAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IFeedbackNewsInterface;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.presenter.FeedbackNewsPresenter;
import com.jalbenex.soku.presenter.IFeedbackNewsPresenter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.StyleProgressDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 意见反馈：写反馈内容，可以附图。从“我的”进来是对应用的反馈；
 * 从详情页进来（getIntentToMe）时带上被反馈内容的id和分类。
 */
public class FeedbackNewsActivity extends PPBaseActivity implements IFeedbackNewsInterface, IAddImageAdapterInterface {
    /**
     * Passed to the adapter and checked in onActivityResult; results under any other code only
     * reach the super call.
     */
    private static final int REQUEST_CODE = 733;
    private static final String UPLOAD_HOST = "http://data.example";
    private static final String FEEDBACK_PATH = "/sk/user/feedback.do";

    TextView tvTitle;
    EditText etContent;
    MyGridView gvGrid;
    TextView tvSubmit;

    private FeedbackNewsPresenter presenter;
    private AddImageGridAdapter myAdapter;
    /**
     * 第0个是“添加图片”的占位，图片从1开始
     */
    public ArrayList<String> mResults = new ArrayList<>();
    /**
     * Both default to 0 when the launching intent lacks the extras.
     */
    private int mRootId;
    private int mId;
    /**
     * Current upload worker; a new upload interrupts the previous one before replacing it.
     */
    private Thread mThread;
    /**
     * Created lazily on the first upload and reused afterwards; it is not cancelable, so the user
     * cannot dismiss it while the upload runs.
     */
    private Dialog uploadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_news);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etContent = (EditText) findViewById(R.id.et_content);
        gvGrid = (MyGridView) findViewById(R.id.gv_grid);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);

        tvTitle.setText(R.string.feedback_title);
        mRootId = getIntent().getIntExtra("rootid", 0);
        mId = getIntent().getIntExtra("id", 0);
        presenter = new IFeedbackNewsPresenter(this);

        mResults.add(0, "add");
        myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, false);
        gvGrid.setAdapter(myAdapter);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only content keeps submit disabled; for example, three
                // spaces trim to an empty string.
                setTvSubmitEnable(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        // Submit starts disabled because the field is empty at creation and afterTextChanged has
        // not fired yet.
        setTvSubmitEnable(false);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same trimmed text the watcher checked, plus the whole image list with
                // its placeholder at index 0.
                presenter.submit(TAG, FeedbackNewsActivity.this, etContent.getText().toString().trim(), mRootId, mId, mResults);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker result replaces the whole selection: the list is reset to the placeholder and
        // then filled with the returned paths, so two picks of 3 images give 4 entries, not 7.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> selected = data.getStringArrayListExtra("selector_results");
            mResults.clear();
            mResults.add("add");
            // A missing extra leaves only the placeholder, so no images are attached.
            if (selected != null) {
                mResults.addAll(selected);
            }
            myAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CODE) {
            mResults.add(0, "add");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void removePositionImg(int position) {
        // position indexes mResults directly, so 1 is the first image.
        mResults.remove(position);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void userEvent(int i) {
        userEventTrack(i);
    }

    @Override
    public void setTvSubmitEnable(boolean b) {
        tvSubmit.setEnabled(b);
        // Red when enabled and gray when not, so the colour follows the enabled state set on the
        // line above.
        tvSubmit.setBackgroundColor(getResources().getColor(b ? R.color.theme_red : R.color.gray));
    }

    /**
     * 图片压缩完成后连同参数一起上传，结果回到mHandler
     */
    @Override
    public void uploadImgs(final ArrayList<File> al, final String catStr) {
        // Any earlier upload thread is interrupted before another starts; Thread.interrupt only
        // sets that thread's interrupt flag.
        if (mThread != null) {
            mThread.interrupt();
        }
        showUploadDialog();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the result comes back through mHandler, which does the
                // UI work.
                UploadImgHelper.uploadFile(al, mHandler, UPLOAD_HOST, FEEDBACK_PATH, catStr);
            }
        });
        mThread.start();
    }

    /**
     * 2：服务器返回反馈成功（22903）；其他都按失败处理，可以再提交
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is hidden before branching, so both outcomes leave it closed.
            hideUploadDialog();
            if (msg.what == 2) {
                ToastUtil.show(mContext, "提交成功");
                finish();
            } else {
                ToastUtil.show(mContext, "提交失败");
                // Re-enabled so the user can submit again without editing the text.
                setTvSubmitEnable(true);
            }
        }
    };

    private void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", mContext);
            uploadDialog.setCancelable(false);
            uploadDialog.setCanceledOnTouchOutside(false);
        }
        // Avoids calling show on a dialog that is already visible when uploads repeat.
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    private void hideUploadDialog() {
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super so its window is not left attached to the finishing
        // activity.
        hideUploadDialog();
        super.onDestroy();
    }

    /**
     * 对某条内容的反馈
     */
    public static Intent getIntentToMe(Context context, int id, int rootId) {
        // Sets the extras that onCreate reads; note the parameter order is id, then rootId.
        Intent intent = new Intent(context, FeedbackNewsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("rootid", rootId);
        return intent;
    }
}
