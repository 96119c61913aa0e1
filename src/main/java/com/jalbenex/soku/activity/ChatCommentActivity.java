/*
 * A screen for posting a comment on a shop, with optional images. onCreate reads rootid, shopid
 * and shopname from the extras and fills the grid from mResults with an "add" marker at index 0.
 * The post button is enabled only while the trimmed text is non-empty, and this is checked on
 * every edit and on resume. A click, wired by ChatCommentActivity_ViewBinding, calls onClick,
 * which passes everything to the presenter's Post. The presenter calls back uploadImgs, which runs
 * UploadImgHelper.uploadFile on a thread with mHandler, and mHandler closes the dialogs and
 * finishes on success.
 */
package com.jalbenex.soku.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddImageGridAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IChatCommentInterface;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.presenter.IChatCommentPresenter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.ScrollableEditText;
import com.jalbenex.soku.view.StyleProgressDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ChatCommentActivity extends PPBaseActivity implements IChatCommentInterface, IAddImageAdapterInterface {
    private IChatCommentPresenter commentPresenter;
    TextView tvTitle;
    TextView tvPost;
    TextView tvName;
    ScrollableEditText etComment;
    MyGridView gvGrid;
    TextView tvResults;
    private static final int REQUEST_CODE = 732;
    private AddImageGridAdapter myAdapter;
    private int rootId;
    private int shopId;
    /**
     * Post receives this score, which starts at 0.
     */
    private int score = 0;
    public ArrayList<String> mResults = new ArrayList<String>();
    Thread mThread;
    Dialog uploadDialog;
    InputMethodManager imm;
    DecimalFormat df = new DecimalFormat("#0.0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_new);
        ButterKnife.bind(this);
        actionId = 999999;
        commentPresenter = new IChatCommentPresenter(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The extras must be present. getIntentToMe supplies all three keys.
        Bundle bundle = getIntent().getExtras();
        rootId = bundle.getInt("rootid", 0);
        shopId = bundle.getInt("shopid", 0);
        tvName.setText(bundle.getString("shopname"));
        uploadDialog = StyleProgressDialog.showLoadingDialog("\u56fe\u7247\u4e0a\u4f20\u4e2d", mContext);
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);
        // The watcher is a field initializer, so it already exists here. Registering it lets every
        // edit re-run checkCanSubmit.
        etComment.addTextChangedListener(textWatcher);
        // first grid cell is the "add image" placeholder
        mResults.add(0, "add");
        myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, false);
        gvGrid.setAdapter(myAdapter);
    }

    public void onClick() {
        showWaitingDialog();
        // The untrimmed text and the full mResults list, marker included, go to Post.
        commentPresenter.Post(TAG, ChatCommentActivity.this, rootId, shopId, score, etComment.getText().toString(), mResults);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                mResults = data.getStringArrayListExtra("selector_results");
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", mResults.size()))
                        .append("\n");
                for (String result : mResults) {
                    sb.append(result)
                            .append("\n");
                }
                mResults.add(0, "add");
                myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, false);
                gvGrid.setAdapter(myAdapter);
            } else {
                // A cancelled pick puts back the "add" that the grid took out before opening the picker.
                mResults.add(0, "add");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on resume makes the button state right on first display, before any edit.
        checkCanSubmit();
    }

    /**
     * The button is first disabled with the login_text color and is only switched to enabled with
     * theme_red when the trimmed text is non-empty. For example, "   " leaves it disabled.
     */
    public void checkCanSubmit() {
        tvPost.setEnabled(false);
        tvPost.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.login_text));
        if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
            return;
        }
        tvPost.setEnabled(true);
        tvPost.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.theme_red));
    }

    @Override
    public void uploadImgs(final ArrayList<File> mFile, final String url) {
        if (mThread != null) {
            mThread.interrupt();
        }
        // Unlike in ChatAddCommentActivity, the upload dialog is shown here, before the thread
        // starts.
        showUploadDialog();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(mFile, mHandler, "http://api.host.example", "/sk/user/comment.do", url);
            }

        });
        mThread.start();
    }

    @Override
    public void hideUpLoadDialog() {
        // hide keeps the dialog object, so showUploadDialog can show it again later.
        uploadDialog.hide();
    }

    @Override
    public void userEvent(int eventId) {
        userEventTrack(eventId);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // A what of 0 shows a failure toast and hides both dialogs. A what of 2 or 3 finishes
            // without setting a result code. Any other value is ignored.
            switch (message.what) {
                case 0:
                    ToastUtil.show(mContext, "\u64cd\u4f5c\u5931\u8d25");
                    hideUploadDialog();
                    hideWaitingDialog();
                    break;
                case 2:
                    hideUploadDialog();
                    ToastUtil.show(mContext, "\u53d1\u5e03\u6210\u529f");
                    finish();
                    break;
                case 3:
                    hideUploadDialog();
                    ToastUtil.show(mContext, "\u53d1\u5e03\u6210\u529f");
                    finish();
                    break;
            }
        }
    };


    public void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = StyleProgressDialog.showLoadingDialog("\u56fe\u7247\u4e0a\u4f20\u4e2d", mContext);
            uploadDialog.setCancelable(false);
            uploadDialog.setCanceledOnTouchOutside(false);
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    public void hideUploadDialog() {
        try {
            if (uploadDialog != null && uploadDialog.isShowing()) {
                uploadDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWattingDialog() {
        wattingDialog.show();
    }

    @Override
    public void hideWattingDialog() {
        wattingDialog.hide();
    }


    /**
     * Only afterTextChanged acts, so the button state follows the editor's content after each
     * change.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkCanSubmit();
        }
    };

    /**
     * The keys put here are the ones onCreate reads from the extras.
     */
    public static Intent getIntentToMe(Context context, int rootid, int shopid, String name) {
        Intent intent = new Intent(context, ChatCommentActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("rootid", rootid);
        intent.putExtra("shopid", shopid);
        intent.putExtra("shopname", name);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void removePositionImg(int position) {
        // position indexes mResults directly, where index 0 is the "add" marker.
        mResults.remove(position);
        myAdapter.notifyDataSetChanged();
    }
}
