/*
 * Collects a name, phone, email, description and, when the activity asks for them, picked images,
 * then submits an enrollment through the presenter and routes the user on. Replies arrive either
 * in success or as a "json" string sent to mHandler under what 0, which feeds processRes. On code
 * 22943 the returned id and orderId are stored, list entries from index 2 on are compressed with
 * Luban and sent in one batch upload, and mHandler's case 2 posts an EBDetailPost before taking
 * the exit. A free activity exits by showing EnrollMsgDialog, whose msgClick opens
 * DetailMySportActivity, while a paid one hands the form values to EnrollPayActivity.
 */
package com.jalbenex.soku.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddImageGridAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.DetailSportDataBean;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.EnrollPayEntity;
import com.jalbenex.soku.entity.UploadEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IEnrollMsgInterface;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.presenter.EnrollMsgPresenter;
import com.jalbenex.soku.presenter.IEnrollMsgtPresenter;
import com.jalbenex.soku.util.EmailUtil;
import com.jalbenex.soku.util.GsonTools;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.EnrollMsgDialog;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.StyleProgressDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EnrollMsgActivity extends PPBaseActivity implements IEnrollMsgInterface, IOtherResultCallBack, EnrollMsgDialog.EnrollMsgClickListener,IAddImageAdapterInterface {

    @BindView(R.id.mname)
    EditText mname;
    @BindView(R.id.mphone)
    EditText mphone;
    @BindView(R.id.memail)
    EditText memail;
    @BindView(R.id.mdesc)
    EditText mdesc;
    @BindView(R.id.tv_img)
    TextView tvimg;
    @BindView(R.id.gv_grid)
    MyGridView gridView;
    @BindView(R.id.tv_results)
    TextView tvResults;
    @BindView(R.id.mnext)
    TextView mnext;
    @BindView(R.id.ll_img)
    LinearLayout llImg;

    private int rootid;
    private int id;
    /**
     * Enrollment id, and below it the order id, both set from a 22943 reply in success or
     * processRes; 0 and null until then, and read by msgClick and jumpToEnrollPay.
     */
    private int mysportid;
    private String orderId;
    private DetailSportDataBean entity;
    /**
     * Shared by uploadImg and uploadImgs; each one interrupts the previous thread before replacing
     * it.
     */
    Thread mThread;
    private static final int REQUEST_CODE = 732;

    /**
     * 1 shows the picker grid and makes checkSubmit require at least one picked image.
     */
    private int is_actv_img;
    /**
     * Index 0 holds the literal "add" placeholder for the grid, so a size of 2 means one picked
     * path. This list object is handed to the adapter and to the presenter.
     */
    public ArrayList<String> mResults = new ArrayList<>();
    private AddImageGridAdapter myAdapter;
    private EnrollMsgPresenter mPresenter;
    /**
     * IS_FREE from the entity: 1 selects the dialog exit, any other value the payment screen.
     */
    private int isfree;
    /**
     * Built without a looper argument while the activity is constructed, so it runs on the main
     * thread and may touch views; it is passed to the upload threads as their reply channel.
     */
    Handler mHandler = new Handler() {
        UploadEntity pub = null;
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.d(msg.getData());
                    processRes(msg.getData().getString("json"));
                    // If processRes left the upload dialog showing, an image upload is under way,
                    // so the button and dialogs stay as they are until case 2.
                    if (uploadDialog == null || !uploadDialog.isShowing()) {
                        hideUploadDialog();
                        hideWaitingDialog();
                        mnext.setEnabled(true);
                    }
                    break;
                case 2:
                    EventBus.getDefault().post(new EBDetailPost());
                    hideWaitingDialog();
                    hideUploadDialog();
                    mnext.setEnabled(true);
                    if(isfree == 1){
                        new EnrollMsgDialog(EnrollMsgActivity.this, EnrollMsgActivity.this).show();
                    }else {
                        jumpToEnrollPay();
                    }
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll_msg);
        ButterKnife.bind(this);
        // getExtras() is used without a check, so the activity must be started with extras; a null
        // entity leaves every entity-derived field at its default and the image section as laid
        // out.
        entity = (DetailSportDataBean) getIntent().getExtras().getSerializable("entity");
        if (entity != null) {
            rootid = getIntent().getIntExtra("rootid", 0);
            isfree = entity.getDataItem().getIS_FREE();
            id = entity.getDataItem().getID();
            is_actv_img = entity.getDataItem().getIS_ACTV_IMG();
            if (is_actv_img == 1) {
                llImg.setVisibility(View.VISIBLE);
                // Seeds the placeholder cell; REQUEST_CODE goes to the adapter and is matched
                // again in onActivityResult.
                mResults.add(0, "add");
                myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, false);
                gridView.setAdapter(myAdapter);
            } else {
                llImg.setVisibility(View.GONE);
            }
        }
        // Created regardless of entity, so onViewClicked always has a presenter.
        mPresenter = new IEnrollMsgtPresenter(this);
    }


    @OnClick(R.id.mnext)
    public void onViewClicked() {
        // Only a form that passes checkSubmit is sent; this activity is passed for both callback
        // parameters.
        if (checkSubmit()) {
            mPresenter.netPostRequest(mResults, rootid, id, mphone.getText().toString(),memail.getText().toString(), mname.getText().toString(),
                    mdesc.getText().toString(), this, this);
        }

    }


    /**
     * Carries the entity, rootid, form text and orderId to the payment screen, then finishes so
     * back does not return to the filled form.
     */
    private void jumpToEnrollPay() {
        Intent intent = new Intent(this, EnrollPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        intent.putExtras(bundle);
        intent.putExtra("rootid", rootid);
        intent.putExtra("phone", mphone.getText().toString());
        intent.putExtra("email", memail.getText().toString());
        intent.putExtra("name", mname.getText().toString());
        intent.putExtra("desc", mdesc.getText().toString());
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }



    /**
     * Checks run in order and stop at the first failure with a toast: name, phone present, phone
     * length, email present, EmailUtil format, then images. For example "1234" fails the length
     * check while "12345" passes.
     */
    private boolean checkSubmit() {

        if (TextUtils.isEmpty(mname.getText().toString())) {
            ToastUtil.show(this, "姓名不能为空");
            return false;
        }
        String phoneStr = mphone.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtil.show(this, "电话不能为空");
            return false;
        }
        if (phoneStr.length() < 5) {
            ToastUtil.show(this, "电话不能少于五位");
            return false;
        }
        String emailStr = memail.getText().toString();
        if (TextUtils.isEmpty(emailStr)) {
            ToastUtil.show(this, "邮箱不能为空");
            return false;
        }
        if (!EmailUtil.isEmail(emailStr)) {
            ToastUtil.show(this, "邮箱格式不对");
            return false;
        }
        if(is_actv_img == 1){
            // Below 2 the list holds only the "add" placeholder.
            if(mResults.size()<2){
                ToastUtil.show(mContext, "至少上传一张图片");
                return false;
            }
        }
        return true;
    }

    @Override
    public void failure(int info) {

    }

    /**
     * Reads the "info" code: 22943 parses the body with Gson into EnrollPayEntity and stores id
     * and orderId before the exit, the other codes only show a toast. The type argument is not
     * read, and any exception while reading or parsing is caught with nothing shown.
     */
    @Override
    public void success(JSONObject res, int type) {
        try {
            switch (res.getInt("info")) {
                case 22943:
                    EnrollPayEntity.DataBean enrolled = new Gson().fromJson(res.toString(), EnrollPayEntity.class).getData();
                    mysportid = enrolled.getId();
                    orderId = enrolled.getOrderId();
                    // Same as processRes: a paid activity goes on to the payment screen.
                    if (isfree == 1) {
                        new EnrollMsgDialog(EnrollMsgActivity.this, EnrollMsgActivity.this).show();
                    } else {
                        jumpToEnrollPay();
                    }
                    break;
                case 22944:
                    ToastUtil.show(EnrollMsgActivity.this, "活动无效");
                    break;
                case 22945:
                    ToastUtil.show(EnrollMsgActivity.this, "重复报名,您已报名该活动");
                    break;
                case 22946:
                    ToastUtil.show(EnrollMsgActivity.this, "名额已满,不能报名");
                    break;
                default:
                    ToastUtil.show(EnrollMsgActivity.this, "报名失败");
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reached from EnrollMsgDialog; opens DetailMySportActivity with mysportid and closes this
     * screen.
     */
    @Override
    public void msgClick() {
        Intent intent = new Intent(this, DetailMySportActivity.class);
        intent.putExtra("id", mysportid);
        startActivity(intent);
        finish();
    }

    @Override
    public void removePositionImg(int position) {
        mResults.remove(position);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                mResults = data.getStringArrayListExtra("selector_results");
                StringBuilder sb = new StringBuilder();
                // Counted before the placeholder returns; two picks read "Totally 2 images
                // selected:" followed by the two paths, one per line.
                sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                for (String result : mResults) {
                    sb.append(result).append("\n");
                }
                tvResults.setText(sb.toString());
                mResults.add(0, "add");
                myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, false);
                gridView.setAdapter(myAdapter);
            } else {
                // On cancel the placeholder goes back in front of the existing list; the grid took
                // it out before opening the picker.
                mResults.add(0, "add");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Uploads one file on a new background thread, with replies sent to mHandler.
     */
    @Override
    public void uploadImg(File mFile, String url) {
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(mFile, mHandler, "https://api.app.example",
                        "/sk/user/addActv.do", url);
            }
        });
        mThread.start();
    }

    /**
     * Batch variant used after compression: every file goes in one call to the batch path.
     */
    void uploadImgs(ArrayList<File> mFile,String url){
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(mFile, mHandler, "https://api.app.example",
                        "/sk/publish/batchImgUpload.do", url);
            }
        });
        mThread.start();
    }


    /**
     * Parses with GsonTools and branches on the info code like success, but on 22943 may also
     * start the image upload.
     */
    private void processRes(String res) {
        EnrollPayEntity mEntity = GsonTools.changeGsonToBean(res, EnrollPayEntity.class);
        // A response that fails to parse is reported as a failed enrollment.
        if (mEntity == null) {
            hideUploadDialog();
            ToastUtil.show(EnrollMsgActivity.this, "报名失败");
            return;
        }
        switch (mEntity.getInfo()) {
            case 22943:
                // Stored before any upload, so both the immediate exit and mHandler's case 2 have
                // the ids.
                mysportid = mEntity.getData().getId();
                orderId = mEntity.getData().getOrderId();
                // Fewer than three entries leaves nothing from index 2 on, so the screen exits
                // right away.
                if (mResults.size() < 3) {
                    hideWaitingDialog();
                    mnext.setEnabled(true);
                    if(isfree == 1){
                        new EnrollMsgDialog(EnrollMsgActivity.this, EnrollMsgActivity.this).show();
                    }else {
                        jumpToEnrollPay();
                    }
                } else {
                    // Shown before compression starts; mHandler's case 0 sees it and leaves the
                    // button and dialogs alone.
                    showUploadDialog();
                    ArrayList imgList = new ArrayList();
                    // Each image is compressed on its own. The upload fires once every callback
                    // has arrived, whatever order they finish in.
                    final int[] done = new int[1];
                    // With five entries, indexes 2, 3 and 4 are compressed, and the upload starts
                    // on the third callback, since 5 - 2 = 3.
                    for (int i = 2; i < mResults.size(); i++) {
                        // A per-iteration copy of i, because the anonymous listener may only
                        // capture effectively final locals; done is a one-element array for the
                        // same reason, letting the callbacks share a count.
                        int index = i;
                        Luban.get(mContext).load(new File(mResults.get(i)))
                                .putGear(3)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onSuccess(File file) {
                                        // A null result still counts toward done but is not added,
                                        // so the batch can hold fewer files than were picked.
                                        if (file != null) imgList.add(file);
                                        // The list is sent when the last of all callbacks
                                        // arrives.
                                        if (++done[0] == mResults.size() - 2) {
                                            Map<String, String> records = new HashMap<String, String>();
                                            UserEntity myUserEntity = UserManager.getInstance().getUserInfo();
                                            // The query holds the user's token and uid, a fixed
                                            // rootid of "31" and the signid from this reply;
                                            // SortUtil.getUrl gets the map and its result is
                                            // passed on as url.
                                            records.put("token", myUserEntity.getToken());
                                            records.put("userid", myUserEntity.getUid() + "");
                                            records.put("rootid", "31");
                                            records.put("id", mEntity.getData().getSignid());
                                            String urlGenerator = SortUtil.getUrl(records);
                                            uploadImgs(imgList, urlGenerator);
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        e.printStackTrace();
                                        // fall back to the uncompressed original
                                        File ff = new File(mResults.get(index));
                                        // Counts toward done just as onSuccess does, so a failed
                                        // compression does not hold back the batch.
                                        imgList.add(ff);
                                        if (++done[0] == mResults.size() - 2) {
                                            Map<String, String> records = new HashMap<String, String>();
                                            UserEntity myUserEntity = UserManager.getInstance().getUserInfo();
                                            records.put("token", myUserEntity.getToken());
                                            records.put("userid", myUserEntity.getUid() + "");
                                            records.put("rootid", "31");
                                            records.put("id", mEntity.getData().getSignid());
                                            String urlGenerator = SortUtil.getUrl(records);
                                            uploadImgs(imgList, urlGenerator);
                                        }
                                    }
                                }).launch();
                    }
                }
                break;
            case 22944:
                ToastUtil.show(EnrollMsgActivity.this, "活动无效");
                break;
            case 22945:
                ToastUtil.show(EnrollMsgActivity.this, "重复报名,您已报名该活动");
                break;
            case 22946:
                ToastUtil.show(EnrollMsgActivity.this, "名额已满,不能报名");
                break;
            default:
                ToastUtil.show(EnrollMsgActivity.this, "报名失败");
                break;
        }
    }

    /**
     * Creates the dialog once, not cancelable by the user, and reuses it; showing it while visible
     * is skipped.
     */
    public void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", mContext);
            uploadDialog.setCancelable(false);
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is hidden; an exception from dismiss is
     * printed and swallowed.
     */
    public void hideUploadDialog() {
        try {
            if (this.uploadDialog != null && this.uploadDialog.isShowing()) {
                this.uploadDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read by mHandler's case 0 to tell whether an upload is in progress; null until
     * showUploadDialog first runs.
     */
    public Dialog uploadDialog;

}
