/*
 * Lets the user rate and comment on a shop or another item, attach picked images, and post the
 * result. onCreate reads the target ids from the launching intent and asks the presenter for any
 * earlier rating. It also wires the rating bar, both text fields and the tag layout so each change
 * updates the shared form state (score, average, tagStrs, mResults) and calls checkCanSubmit to
 * toggle the post button. Tapping post hands that state to the presenter. When the presenter calls
 * back uploadImgs, images go up on a worker thread whose outcome returns as messages to mHandler,
 * which toasts and closes the screen on success.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddImageGridAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.UserRateEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.ICommentNewInterface;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.presenter.CommentNewPresenter;
import com.jalbenex.soku.presenter.ICommentNewPresenter;
import com.jalbenex.soku.util.StringUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.ScrollableEditText;
import com.jalbenex.soku.view.StyleProgressDialog;
import com.jalbenex.soku.view.TagFlowLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class CommentNewActivity extends PPBaseActivity implements ICommentNewInterface, IAddImageAdapterInterface {
    /**
     * Passed to the image grid adapter so that picker results come back to onActivityResult under
     * this request code.
     */
    private static final int REQUEST_CODE = 0X2dc;
    //返回的图片数组
    public ArrayList<String> mResults = new ArrayList<>();
    /**
     * Whole stars from the rating bar, truncated by the int cast: a rating of 3.5 is stored as 3.
     * Stays 0 until the rating changes.
     */
    private int score = 0;
    /**
     * Formats ratings with one decimal, so a rating of 4 shows as "4.0".
     */
    DecimalFormat df = new DecimalFormat("#0.0");
    /**
     * Joined selection from the tag layout's getSelString; stays empty if no tag is ever selected.
     */
    private String tagStrs = "";
    /**
     * Average spend as text, maintained by checkCanSubmit: "0" when the field is empty, otherwise
     * the field's numeric text.
     */
    private String average = "0";
    /**
     * Choices offered in the tag layout, which is only visible when isShop is true.
     */
    private String[] tags = {"价格合理", "高大上",
            "味道很赞", "环境优美", "适合商务会谈",
            "适合约会", "适合亲子", "空调很足"};
    private boolean isShop = false;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.et_comment)
    ScrollableEditText etComment;
    @BindView(R.id.gv_grid)
    MyGridView gvGrid;
    @BindView(R.id.tv_results)
    TextView tvResults;
    @BindView(R.id.et_average)
    EditText etAverage;
    @BindView(R.id.tag_layout)
    TagFlowLayout tagLayout;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.ll_average)
    LinearLayout llAverage;

    private CommentNewPresenter commentNewPresenter;
    private int rootId;
    private int shopId;
    private AddImageGridAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_new);
        ButterKnife.bind(this);
        actionId = 110044;
        commentNewPresenter = new ICommentNewPresenter(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when no extras were put, so the activity has to be started with
        // an intent carrying them, such as one from getIntentToMe; missing ids fall back to 0.
        rootId = bundle.getInt("rootid", 0);
        shopId = bundle.getInt("shopid", 0);
        tvName.setText(bundle.getString("shopname"));
        //用户评论状态
        getRateStatus();

        isShop = bundle.getBoolean("isShop");
        // Tags and average spend are only shown for shops; when hidden, tagStrs stays empty and
        // average resolves to "0".
        if (isShop) {
            llTag.setVisibility(View.VISIBLE);
            llAverage.setVisibility(View.VISIBLE);
        } else {
            llTag.setVisibility(View.GONE);
            llAverage.setVisibility(View.GONE);
        }
        // Built up front so showUploadDialog finds it non-null and reuses it instead of creating
        // another.
        uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", this.mContext);
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);

        // Both fields share one watcher, so an edit in either re-runs the submit check.
        etComment.addTextChangedListener(textWatcher);
        etAverage.addTextChangedListener(textWatcher);

        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tvStatus.setText("" + df.format(rating));
                score = (int) rating;
                checkCanSubmit();
            }
        });

        // The placeholder goes in before the adapter is built, so the grid starts with only the
        // add cell.
        mResults.add(0, "add");
        myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, false);
        gvGrid.setAdapter(myAdapter);
        tagLayout.setDataList(Arrays.asList(tags));
        tagLayout.setOnSelChangedListener(new TagFlowLayout.OnSelChangedListener() {
            @Override
            public void onSelChanged() {
                // Refreshed on every selection change so onClick always reads the current tags.
                tagStrs = tagLayout.getSelString();
            }
        });
    }

    public void onClick() {
        // The waiting dialog is hidden by mHandler on a failure message; on success the screen
        // finishes instead.
        showWaitingDialog();
        commentNewPresenter.Post(TAG, this, rootId, shopId, score, etComment.getText().toString(), tagStrs, average, isShop, mResults);
    }

    //用户评论状态
    private void getRateStatus() {
        commentNewPresenter.netRateStatus(TAG, rootId, shopId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The picker's list replaces mResults, so the placeholder is re-added to the new
                // list and a fresh adapter is bound to it.
                mResults = data.getStringArrayListExtra("selector_results");
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                for (String result : mResults)
                    sb.append(result).append("\n");
                mResults.add(0, "add");
                myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, false);
                gvGrid.setAdapter(myAdapter);

            } else {
                // On cancel this puts back the "add" that the grid took out before opening the
                // picker, without notifying the adapter.
                mResults.add(0, "add");
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks when the screen returns, for example from the image picker, since no text
        // change fires then.
        checkCanSubmit();
    }

    public void checkCanSubmit() {
        // Each check starts disabled and grey; every early return below leaves the button that
        // way.
        this.tvPost.setEnabled(false);
        this.tvPost.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.login_text));
        String str = this.etComment.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            return;
        }

        // A non-empty average that isNumber rejects blocks posting with a toast. Because this runs
        // after each keystroke, the toast repeats while the input stays invalid. Empty input gives
        // "0", and accepted input is stored as typed.
        if (!TextUtils.isEmpty(etAverage.getText().toString().trim())
                && !StringUtil.isNumber(etAverage.getText().toString().trim())) {
            ToastUtil.show(mContext, "人均消费金额请填写整数");
            return;
        } else if (TextUtils.isEmpty(etAverage.getText().toString().trim())) {
            average = "0";
        } else if (StringUtil.isNumber(etAverage.getText().toString().trim())) {
            average = etAverage.getText().toString().trim();
        } else {
            return;
        }

        this.tvPost.setEnabled(true);
        this.tvPost.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.theme_red));

    }

    @Override
    public void uploadImgs(final ArrayList<File> files, final String url) {
        // interrupt only flags the previous thread; the old upload keeps running unless it checks
        // that flag.
        if (mThread != null) {
            mThread.interrupt();
        }
        showUploadDialog();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread; its outcome reaches the screen only through the message
                // codes mHandler handles.
                UploadImgHelper.uploadFile(files, mHandler, "http://service.example", "/sk/user/comment.do", url);
            }
        });
        mThread.start();
    }

    @Override
    public void hideUpLoadDialog() {
        // Hides rather than dismisses, unlike hideUploadDialog, so the same dialog can be shown
        // again.
        uploadDialog.hide();
    }

    @Override
    public void setRateStatusRequestSuccess(UserRateEntity entity) {
        tvStatus.setText("已评分：" + df.format(entity.getUSER_CREDIT()));
        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
        // Locks the bar to display the earlier rating. setRating still fires the change listener,
        // which sets score to the stored credit truncated and re-runs checkCanSubmit.
        ratingbar.setIsIndicator(true);
        ratingbar.setClickable(false);
        ratingbar.setRating(entity.getUSER_CREDIT());
    }

    @Override
    public void userEvent(int id) {
        userEventTrack(id);
    }

    Dialog uploadDialog;

    public void showUploadDialog() {
        // Only rebuilt if null; onCreate normally sets it already.
        if (uploadDialog == null) {
            uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", this.mContext);
            uploadDialog.setCancelable(false);
            uploadDialog.setCanceledOnTouchOutside(false);
        }
        if (!uploadDialog.isShowing())
            uploadDialog.show();
    }

    public void hideUploadDialog() {
        // Any exception from dismiss is printed and swallowed so the message handler keeps going.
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

    InputMethodManager imm;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkCanSubmit();
        }
    };

    /**
     * Created as a field while the activity is constructed on the main thread, so handleMessage
     * runs there and may touch views. Code 0 is a failure and clears both dialogs; codes 2 and 3
     * are both treated as success and close the screen.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.show(mContext, "操作失败");
                    hideUploadDialog();
                    hideWaitingDialog();
                    break;
                case 2:
                    hideUploadDialog();
                    ToastUtil.show(mContext, "发布成功");
                    finish();
                    break;
                case 3:
                    hideUploadDialog();
                    ToastUtil.show(mContext, "发布成功");
                    finish();
                    break;

            }
        }
    };

    Thread mThread;

    /**
     * Always sets isShop to false, so the tag and average sections stay hidden; the empty bundle
     * adds no extras.
     */
    public static Intent getIntentToMe(Context context, int id, int shopId, String shopName) {
        Intent mIntent = new Intent(context, CommentNewActivity.class);
        Bundle bundle = new Bundle();
        mIntent.putExtra("rootid", id);
        mIntent.putExtra("shopid", shopId);
        mIntent.putExtra("shopname", shopName);
        mIntent.putExtra("isShop", false);
        mIntent.putExtras(bundle);
        return mIntent;
    }

    public static Intent getIntentToMe(Context context, int id, int shopId, String shopName, boolean isShop) {
        Intent mIntent = new Intent(context, CommentNewActivity.class);
        Bundle bundle = new Bundle();
        mIntent.putExtra("rootid", id);
        mIntent.putExtra("shopid", shopId);
        mIntent.putExtra("shopname", shopName);
        mIntent.putExtra("isShop", isShop);
        mIntent.putExtras(bundle);
        return mIntent;
    }


    @Override
    public void removePositionImg(int position) {
        // position indexes the same list the grid shows, so index 0 is the add placeholder.
        mResults.remove(position);
        myAdapter.notifyDataSetChanged();
    }
}
