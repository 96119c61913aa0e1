/*
 * Collects a friend-finding post from a form, checks it, and publishes it in two stages. Tapping
 * post builds a parameter map from the text fields and from the ids picked on selector screens,
 * then hands the url and the shared image list mResults to IAddPresenter. Upload threads report
 * back through mHandler on the main thread. A success message either closes the screen or, when
 * more images are listed, compresses them and sends them as one batch tied to the publication id
 * the server returned. mResults keeps an "add" placeholder at index 0, which the grid adapter and
 * every size check count.
 */
package com.jalbenex.soku.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddImageGridAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.JsonEntity;
import com.jalbenex.soku.entity.UploadEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IAddInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.presenter.IAddPresenter;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.StyleProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Passed as itself to both IAddPresenter and AddImageGridAdapter, which call back into the
 * interface methods below.
 */
public class AddFriendsActivity extends PPBaseActivity implements IAddInterface, IAddImageAdapterInterface {
    /**
     * 选择图片，请求值
     */
    private final int REQUEST_CODE = 732;
    /**
     * 标签id
     */
    public final int ROOT_ID = 15;
    /**
     * 选择结果，返回值
     */
    private final int REQUEST_SELECT = 200;
    /**
     * 性别选择，请求值
     */
    private final int REQUEST_SEX = 221;
    /**
     * 地区选择，请求值
     */
    private final int REQUEST_LOCATION = 222;
    /**
     * 学历选择，请求值
     */
    private final int REQUEST_EDU = 223;

    /**
     * Endpoint path for the single-file upload in uploadImg; the batch upload in uploadImgs posts
     * to its own path.
     */
    private final String PROTOCAL = "/sk/publish/pubFate.do";

    TextView tvPost;
    EditText etTitle;
    EditText etName;
    EditText etAge;
    TextView tvSex;
    EditText etWeight;
    EditText etHeight;
    TextView tvLocation;
    EditText etJob;
    TextView tvEdu;
    EditText etDesc;
    EditText etRule;
    EditText etMobile;
    EditText etWechat;
    MyGridView gridView;
    TextView tv_results;

    /**
     * Holds the most recent upload thread, so that starting a new upload can interrupt the
     * previous one first.
     */
    Thread mThread;
    private IAddPresenter addPresenter;
    public Dialog uploadDialog;

    /**
     * Image paths shown in the grid, with the "add" placeholder at index 0, so a list of size n
     * holds n - 1 real images.
     */
    public ArrayList<String> mResults = new ArrayList<>();

    private AddImageGridAdapter myAdapter;

    /**
     * Ids chosen on the selector screens; they stay 0 until a choice is made, and checkCanSubmit
     * rejects a location of 0.
     */
    private int sex = 0;
    private int location = 0;
    private int edu = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);
        ButterKnife.bind(this);
        // The ids inherited from the base activity are set before the views and data are
        // initialised.
        actionId = 110092;
        rootId = ROOT_ID;
        itemId = 0;
        initView();
        initListener();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    private void initData() {
        // Kept in a field so that onClick can hide the soft keyboard before handling any tap.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", mContext);
        // Cannot be cancelled by the back key or by an outside touch, so it stays up until the
        // handler dismisses it.
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);

        // The placeholder goes first so the grid's first cell is the add button, ahead of any
        // selected images.
        mResults.add(0, "add");
        myAdapter = new AddImageGridAdapter(AddFriendsActivity.this, mResults, REQUEST_CODE, this, true);
        gridView.setAdapter(myAdapter);

        // Created last because the presenter receives this activity as its callback interface.
        addPresenter = new IAddPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any waiting dialog that is still showing, for example when returning from a
        // selector screen.
        hideWaitingDialog();
    }

    private void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Replaces the whole list with the selector's paths; the summary is built before
                // the placeholder is re-added, so picking 2 images prints "Totally 2 images
                // selected" and leaves a list of size 3.
                mResults = data.getStringArrayListExtra("selector_results");
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                for (String result : mResults) {
                    sb.append(result).append("\n");
                }
                tv_results.setText(sb.toString());
                mResults.add(0, "add");
                // A new adapter is needed because mResults now refers to a different list object
                // than the one the old adapter was given.
                myAdapter = new AddImageGridAdapter(AddFriendsActivity.this, mResults, REQUEST_CODE, this, true);
                gridView.setAdapter(myAdapter);
            } else {
                mResults.add(0, "add");
            }
        } else if (REQUEST_SEX == requestCode && REQUEST_SELECT == resultCode) {
            // Selector screens return the chosen GroupEntity under "group" with result code
            // REQUEST_SELECT rather than RESULT_OK; its name is shown and its id is kept for the
            // request.
            GroupEntity groupEntity = (GroupEntity) data.getExtras().getSerializable("group");
            tvSex.setText(groupEntity.getGROUP_NAME());
            sex = groupEntity.getID();
        } else if (REQUEST_LOCATION == requestCode && REQUEST_SELECT == resultCode) {
            GroupEntity groupEntity = (GroupEntity) data.getExtras().getSerializable("group");
            tvLocation.setText(groupEntity.getGROUP_NAME());
            location = groupEntity.getID();
        } else if (REQUEST_EDU == requestCode && REQUEST_SELECT == resultCode) {
            GroupEntity groupEntity = (GroupEntity) data.getExtras().getSerializable("group");
            tvEdu.setText(groupEntity.getGROUP_NAME());
            edu = groupEntity.getID();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    InputMethodManager imm;

    public void onClick(View v) {
        // Hidden on every click, including taps that match no case.
        imm.hideSoftInputFromWindow(tvSex.getWindowToken(), 0); //强制隐藏键盘

        switch (v.getId()) {
            case R.id.rl_sex:
                String[] SEX_LIST_STR = getResources().getStringArray(R.array.friend_sex);
                ArrayList<GroupEntity> list = new ArrayList<GroupEntity>();
                // Each resource entry has the form "id@name", so an entry "2@X" becomes a
                // GroupEntity with id 2 and name X.
                for (int i = 0; i < SEX_LIST_STR.length; i++) {
                    list.add(new GroupEntity(Integer.parseInt(SEX_LIST_STR[i].split("@")[0]), 0, SEX_LIST_STR[i].split("@")[1]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, list, "性别"), REQUEST_SEX);
                break;
            case R.id.rl_edu:
                String[] EDU_LIST_STR = getResources().getStringArray(R.array.friend_edu);
                ArrayList<GroupEntity> list2 = new ArrayList<GroupEntity>();

                for (int i = 0; i < EDU_LIST_STR.length; i++) {
                    list2.add(new GroupEntity(Integer.parseInt(EDU_LIST_STR[i].split("@")[0]), 0, EDU_LIST_STR[i].split("@")[1]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, list2, "学历"), REQUEST_EDU);

                break;
            case R.id.rl_location:
                String[] LOCATION_LIST_STR = getResources().getStringArray(R.array.area_selection);
                ArrayList<GroupEntity> list3 = new ArrayList<GroupEntity>();

                for (int i = 0; i < LOCATION_LIST_STR.length; i++) {
                    // Area ids are the position plus one, so the first area gets 1 and 0 keeps
                    // meaning that nothing was chosen.
                    list3.add(new GroupEntity(i + 1, 0, LOCATION_LIST_STR[i]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, list3, "地区"), REQUEST_LOCATION);

                break;
            case R.id.tv_post:
                // The button is disabled at once so that repeated taps cannot start a second
                // submission.
                showWaitingDialog();
                setTvPostEnable(false);

                if (checkCanSubmit(etTitle.getText().toString(), etName.getText().toString(), etAge.getText().toString(), sex, location, etDesc.getText().toString(), etRule.getText().toString(), etMobile.getText().toString(), mResults)) {
                    UserEntity user = UserManager.getInstance().getUserInfo();
                    Map<String, String> params = new HashMap<>();
                    Map<String, String> params_content = new HashMap<>();

                    // Fixed fields go in params and free-text fields go in params_content; both
                    // maps are passed to SortUtil.getUrl to build the request url.
                    params.put("token", user.getToken());
                    params.put("userid", user.getUid() + "");
                    params.put("rootid", "258");
                    params.put("show_time", "");
                    params.put("age", etAge.getText().toString());
                    params.put("sex", sex + "");
                    // Weight, height, job and wechat are optional and are only sent when they are
                    // not blank.
                    if (!TextUtils.isEmpty(etWeight.getText().toString().trim()))
                        params.put("weight", etWeight.getText().toString());
                    if (!TextUtils.isEmpty(etHeight.getText().toString().trim()))

                        params.put("height", etHeight.getText().toString());
                    params.put("location_code", location + "");
                    params.put("degree", edu + "");
                    params.put("mobile", etMobile.getText().toString().trim());
                    params_content.put("title", etTitle.getText().toString());
                    params_content.put("name", etName.getText().toString());
                    if (!TextUtils.isEmpty(etJob.getText().toString()))
                        params_content.put("job", etJob.getText().toString());
                    params_content.put("context", etRule.getText().toString());
                    params_content.put("resume", etDesc.getText().toString());
                    if (!TextUtils.isEmpty(etWechat.getText().toString().trim()))
                        params_content.put("wechat", etWechat.getText().toString() + "");
                    String url = SortUtil.getUrl(params, params_content);
                    // mResults is passed with its placeholder still at index 0.
                    addPresenter.netPostRequest(url, mResults, this);
                } else {
                    setTvPostEnable(true);
                    hideWaitingDialog();

                }
                break;
        }
    }

    /**
     * 图片上传
     */
    @Override
    public void uploadImg(final File mFile, final String url) {
        // Interrupting only flags the old thread; the new thread then posts its result messages to
        // mHandler.
        if (mThread != null) {
            mThread.interrupt();
        }

        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(mFile, mHandler, "http://api.publisher.example", PROTOCAL, url);
            }
        });
        mThread.start();
    }

    @Override
    public void setTvPostEnable(boolean enable) {
        tvPost.setEnabled(enable);
    }

    /**
     * Sends every compressed file in one request to the batch endpoint; its result also arrives
     * through mHandler.
     */
    public void uploadImgs(final ArrayList<File> mFile, final String url) {
        if (mThread != null) {
            mThread.interrupt();
        }

        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(mFile, mHandler, "http://api.publisher.example", "/sk/publish/batchImgUpload.do", url);
            }
        });
        mThread.start();
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it is bound
     * to the main thread's looper and can safely touch views and dialogs.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Publish success: a list of fewer than 3 entries means nothing is left to send
                // beyond the first image, so the screen closes at once.
                case 1:
                    UserManager.getInstance().getUserInfo();
                    ToastUtil.show(AddFriendsActivity.this, "发布成功");
                    if (mResults.size() < 3) {
                        hideWaitingDialog();
                        setTvPostEnable(true);
                        userEvent(120287);
                        finish();
                    } else {
                        hideWaitingDialog();
                        showUploadDialog();
                        Gson gson = new Gson();
                        // The success message carries the server's json, and its data part is
                        // parsed again as an UploadEntity to get the publication id for the batch
                        // request.
                        JsonEntity jsonEntity = gson.fromJson(msg.getData().getString("json"), JsonEntity.class);
                        final UploadEntity pub = gson.fromJson(jsonEntity.getData().toString(), UploadEntity.class);
                        final ArrayList<File> imgList = new ArrayList<>();
                        // A one-element array so that the anonymous listeners can increment a
                        // shared count of finished compressions.
                        final int[] done = {0};
                        // Starts at index 2, skipping the placeholder and the first image; with 5
                        // entries the images at 2, 3 and 4 are compressed, and the batch waits for
                        // 3 callbacks.
                        for (int i = 2; i < mResults.size(); i++) {
                            final int x = i;
                            Luban.get(mContext).load(new File(mResults.get(i))).putGear(3).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File imgFile) {
                                    if (imgFile != null) {
                                        imgList.add(imgFile);
                                    }
                                    // Only the callback that brings the count to mResults.size() -
                                    // 2 starts the batch upload, so it runs once, after every
                                    // image has either succeeded or failed.
                                    if (++done[0] == mResults.size() - 2) {
                                        Map<String, String> params = new HashMap<>();
                                        UserEntity user = UserManager.getInstance().getUserInfo();
                                        params.put("token", user.getToken());
                                        params.put("userid", user.getUid() + "");
                                        params.put("rootid", ROOT_ID + "");
                                        params.put("id", pub.getPub_id() + "");
                                        String url = SortUtil.getUrl(params);
                                        uploadImgs(imgList, url);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    e.printStackTrace();
                                    // If compression fails, the original uncompressed file is sent
                                    // in its place, so the count still reaches its target.
                                    File imgFile = new File(mResults.get(x));
                                    imgList.add(imgFile);
                                    if (++done[0] == mResults.size() - 2) {
                                        Map<String, String> params = new HashMap<>();
                                        UserEntity user = UserManager.getInstance().getUserInfo();
                                        params.put("token", user.getToken());
                                        params.put("userid", user.getUid() + "");
                                        params.put("rootid", ROOT_ID + "");
                                        params.put("id", pub.getPub_id() + "");
                                        String url = SortUtil.getUrl(params);
                                        uploadImgs(imgList, url);
                                    }
                                }
                            }).launch();
                        }
                    }
                    break;
                // Failure from either upload: every dialog is cleared and the post button is
                // re-enabled so the user can retry.
                case 0:
                    ToastUtil.show(AddFriendsActivity.this, "操作失败");
                    hideUploadDialog();
                    hideWaitingDialog();
                    setTvPostEnable(true);
                    break;

                // Batch upload success: records the same event as the single-image path and closes
                // the screen.
                case 2:
                    hideUploadDialog();
                    ToastUtil.show(AddFriendsActivity.this, "图片上传成功");
                    setTvPostEnable(true);
                    userEvent(120287);
                    finish();
                    break;
            }
        }
    };

    /**
     * 任务统计
     */
    @Override
    public void userEvent(int eventId) {
        // Passes the event id to the base activity's tracking.
        userEventTrack(eventId);
    }

    public void showUploadDialog() {
        // Recreated if it is null, with the same non-cancelable settings used in initData.
        if (uploadDialog == null) {
            uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", mContext);
            uploadDialog.setCancelable(false);
            uploadDialog.setCanceledOnTouchOutside(false);

        }
        // The isShowing check keeps a dialog that is already visible from being shown again.
        if (!uploadDialog.isShowing())
            uploadDialog.show();
    }

    public void hideUploadDialog() {
        // Any exception from dismiss is printed and swallowed, so hiding the dialog never throws
        // into the handler.
        try {
            if (uploadDialog != null && uploadDialog.isShowing()) {
                uploadDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTypeRequestFailure() {
        // Hides the base activity's waiting dialog when the presenter reports that its request
        // failed.
        wattingDialog.hide();
    }

    @Override
    public void removePositionImg(int position) {
        // position is an index into mResults, which includes the placeholder; the adapter is then
        // told to redraw the grid.
        mResults.remove(position);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Checks run in order and stop at the first failure, which shows its message, re-enables the
     * button, hides the waiting dialog and returns false.
     */
    private boolean checkCanSubmit(String title, String name, String age, int sex, int location, String desc, String
            rule, String mobile, ArrayList<String> imgList) {
        setTvPostEnable(false);
        showWaitingDialog();

        if (TextUtils.isEmpty(title.trim())) {
            ToastUtil.show(mContext, "请填写标题");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        if (TextUtils.isEmpty(name.trim())) {
            ToastUtil.show(mContext, "请填写姓名");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        if (TextUtils.isEmpty(age.trim())) {
            ToastUtil.show(mContext, "请填写年龄");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        if (location == 0) {
            ToastUtil.show(mContext, "请选择所在区域");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        if (TextUtils.isEmpty(desc.trim())) {
            ToastUtil.show(mContext, "请填写个人简介");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        if (TextUtils.isEmpty(rule.trim())) {
            ToastUtil.show(mContext, "请填写征友条件");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        // The number is trimmed first, so a 5-character input with padding still passes, but
        // "1234" fails.
        if (TextUtils.isEmpty(mobile.trim()) || mobile.trim().length() < 5) {
            ToastUtil.show(mContext, "请填写电话，不少于5位");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        // A size below 2 means the list holds only the "add" placeholder, so no real image has
        // been chosen.
        if (imgList.size() < 2) {
            ToastUtil.show(mContext, "至少上传一张图片");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        return true;
    }
}
