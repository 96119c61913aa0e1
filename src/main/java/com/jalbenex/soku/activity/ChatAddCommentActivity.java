/*
 * A screen for writing a comment with optional images, which hands the text and image list to a
 * presenter and then reacts to upload results. onCreate binds the views and then init reads the
 * id, rootid and topic extras, builds the loading dialog, and fills the grid from mResults with an
 * "add" marker at index 0. setView wires the submit button to the presenter, which calls back
 * through uploadImgs, setTvSubmitEnable and userEvent. uploadImgs runs UploadImgHelper.uploadFile
 * on a new thread and passes it mHandler. mHandler closes the dialog and either re-enables submit
 * or finishes with a result.
 */
package com.jalbenex.soku.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddImageGridAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.ICommentChatInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.presenter.ChatAddCommentPresenter;
import com.jalbenex.soku.presenter.IChatAddCommentPresenter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.ScrollableEditText;
import com.jalbenex.soku.view.StyleProgressDialog;

import java.io.File;
import java.util.ArrayList;

public class ChatAddCommentActivity extends PPBaseActivity implements IAddImageAdapterInterface, ICommentChatInterface {
    ChatAddCommentPresenter commentPresenter;
    public int ID = 0;
    /**
     * init always overwrites this from the "rootid" extra, falling back to 0, so the starting
     * value of 16 does not last past onCreate.
     */
    public int ROOT_ID = 16;

    private String topic;
    TextView tvSubmit;
    TextView tvTopic;
    ScrollableEditText etFeedback;
    MyGridView gvGrid;
    private AddImageGridAdapter myAdapter;
    private static int COMMENT_REQUESTCODE = 600;
    private static int COMMENT_RESPONSECODE = 601;
    private static final int REQUEST_CODE = 732;
    /**
     * Holds the image paths shown in the grid, with the "add" marker at index 0. The whole list,
     * marker included, is what submit receives.
     */
    public ArrayList<String> mResults = new ArrayList<String>();
    Thread mThread;
    public Dialog uploadDialog;
    InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_add_comment);
        // Binding must come before init, because init uses gvGrid and tvTopic, which
        // ChatAddCommentActivity_ViewBinding fills in.
        ButterKnife.bind(this);
        init();
        setView();
    }

    public void init() {

        commentPresenter = new IChatAddCommentPresenter(this);

        ID = getIntent().getIntExtra("id", 0);
        ROOT_ID = getIntent().getIntExtra("rootid", 0);
        topic = getIntent().getStringExtra("topic");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // This dialog is created during onCreate, and onResume, which follows, hides it if it is
        // showing.
        uploadDialog = StyleProgressDialog.showLoadingDialog("\u56fe\u7247\u4e0a\u4f20\u4e2d", mContext);
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);

        // first grid cell is the "add image" placeholder
        mResults.add(0, "add");
        myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, false);
        gvGrid.setAdapter(myAdapter);
        tvTopic.setText(topic);
    }


    private void setView() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in, or who has no user info, is sent to LoginActivity
                // and nothing is submitted.
                if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // The trimmed text needs at least 3 characters. For example, " ab " trims to 2
                // characters and only shows the toast.
                if (etFeedback.getText().toString().trim().length() > 2) {
                    imm.hideSoftInputFromWindow(tvSubmit.getWindowToken(), 0);  //强制隐藏键盘

                    showUploadDialog();
                    // The presenter is given the live mResults list, and this activity as the
                    // callback for uploads and button state.
                    commentPresenter.submit(TAG, ChatAddCommentActivity.this, etFeedback.getText().toString(), ROOT_ID, ID, mResults);
                    userEventTrack(120271);
                } else {
                    ToastUtil.show(mContext, "\u8bc4\u8bba\u5b57\u6570\u4e0d\u8db3");
                }
            }
        });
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
                // A result that is not OK keeps the current list and only prepends the marker.
                mResults.add(0, "add");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs whenever the screen comes to the front, including right after onCreate and on
        // return from the picker or from login.
        hideUploadDialog();
    }

    @Override
    public void removePositionImg(int position) {
        // position indexes mResults directly, where index 0 is the marker.
        mResults.remove(position);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void userEvent(int eventId) {
        userEventTrack(eventId);
    }


    public void hideUploadDialog() {
        // Any exception from dismiss is printed and swallowed, so a message that arrives late
        // cannot crash the screen.
        try {
            if (uploadDialog != null && uploadDialog.isShowing()) {
                uploadDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showUploadDialog() {
        // init always sets the dialog, so this branch only runs if it was set to null later. It
        // then builds a dialog with different text.
        if (uploadDialog == null) {
            uploadDialog = StyleProgressDialog.showLoadingDialog("\u53d1\u5e03\u4e2d", mContext);
            uploadDialog.setCancelable(false);
            uploadDialog.setCanceledOnTouchOutside(false);
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    @Override
    public void uploadImgs(final ArrayList<File> mFile, final String url) {
        // Any earlier upload thread is interrupted before mThread is replaced by the new one.
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The upload runs off the main thread. mHandler was created on the main thread
                // with the activity, so handleMessage runs there and can touch views.
                UploadImgHelper.uploadFile(mFile, mHandler, "http://api.host.example", "/sk/user/comment.do", url);
            }

        });
        mThread.start();
    }

    Handler mHandler = new Handler() {
        @Override

        public void handleMessage(Message message) {
            // A what of 0 re-enables submit after a failure. A what of 2 or 3 sets result code 601
            // and finishes. Any other value is ignored.
            switch (message.what) {
                case 0:
                    ToastUtil.show(mContext, "\u8bc4\u8bba\u5931\u8d25");
                    hideUploadDialog();
                    tvSubmit.setEnabled(true);
                    break;
                case 2:
                    tvSubmit.setEnabled(true);
                    hideUploadDialog();
                    ToastUtil.show(mContext, "\u8bc4\u8bba\u6210\u529f");
                    setResult(COMMENT_RESPONSECODE);
                    finish();
                    break;
                case 3:
                    hideUploadDialog();
                    ToastUtil.show(mContext, "\u53d1\u5e03\u6210\u529f");
                    setResult(COMMENT_RESPONSECODE);
                    finish();
                    break;
            }
        }
    };

    @Override
    public void setTvSubmitEnable(boolean b) {
        tvSubmit.setEnabled(b);
    }

    /**
     * The keys put here are the same ones init reads.
     */
    public static Intent getIntentToMe(Context context, int id, int rootid, String topic) {
        Intent intent = new Intent(context, ChatAddCommentActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("id", id);
        intent.putExtra("rootid", rootid);
        intent.putExtra("topic", topic);
        intent.putExtras(bundle);
        return intent;
    }
}
