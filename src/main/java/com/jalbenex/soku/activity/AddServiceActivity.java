/*
 * Screen for posting a new service listing or editing an existing one. Which mode it uses depends
 * on whether an "entity" extra arrives in the intent. New posts go through AddServicePresenter
 * after an access check. Edits go through the presenter or VEditServiceModel, which report back
 * through success and failure. After the main request, the rest of the selected images are
 * compressed with Luban and sent in one batch upload on a background thread. The three outcomes
 * are handled by mHandler, where message 0 means failure, 1 means the post succeeded, and 2 means
 * the batch succeeded. mResults, dataImg and picnum carry image state between the grids, the click
 * handler and the handler.
 */
package com.jalbenex.soku.activity;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddImageGridAdapter;
import com.jalbenex.soku.adapter.AddImageGridAdapter1;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.DetailServiceEntity;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.ExcuseEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.ImageListEntity;
import com.jalbenex.soku.entity.JsonEntity;
import com.jalbenex.soku.entity.UploadEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface1;
import com.jalbenex.soku.interface1.IAddServiceInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.ActionAccessManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VEditServiceModel;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.presenter.AddServicePresenter;
import com.jalbenex.soku.presenter.IAddServicePresenter;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.EnrollMsgDialog;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.StyleProgressDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加各种服务的通用添加界面
 */

public class AddServiceActivity extends PPBaseActivity implements IAddServiceInterface, IAddImageAdapterInterface, IAddImageAdapterInterface1, IResultCallBack {


    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.gv_grid)
    MyGridView gridView;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_results)
    TextView tv_results;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Request code for the type picker. Its result is accepted only when the result code equals
     * REQUEST_SELECT.
     */
    private static final int REQUEST_TYPE = 230;

    InputMethodManager imm;

    /**
     * Grid adapter for newly selected images, backed by mResults.
     */
    private AddImageGridAdapter myAdapter;

    EditText etName;
    /**
     * Passed to both image adapters so the selector result comes back to onActivityResult under
     * this code.
     */
    private final int REQUEST_CODE = 732;
    /**
     * Stored in the base class's rootId and also sent as "rootid" with the batch image upload.
     */
    public final int ROOT_ID = 19;
    private final int REQUEST_SELECT = 200;
    private final int REQUEST_LOCATION = 225;
    /**
     * Paths of selected images, with the placeholder "add" at index 0 for the grid's add cell.
     * Message 1 of mHandler compresses and batch-uploads the entries from index 2 onward.
     */
    public ArrayList<String> mResults = new ArrayList<>();
    /**
     * Category id, taken from the edited entity or from the type picker.
     */
    private int type = 0;
    /**
     * One-based area code. Area n maps to area_selection[n - 1], and the area picker builds ids j
     * + 1 to match.
     */
    private int location = 0;
    private AddServicePresenter addServicePresenter;
    public Dialog uploadDialog;
    /**
     * Only one upload thread is kept. Starting a new upload interrupts the previous one, which
     * only requests that it stop.
     */
    Thread mThread;
    /**
     * rootid and id identify the edited item and are set only when an entity is passed in. isedit
     * switches every later branch into edit mode.
     */
    private int rootid;
    private int id;
    private boolean isedit;

    @BindView(R.id.tv_img)
    TextView tvimg;
    /**
     * Images already attached to an edited item, with the main image first at index 0.
     */
    private List<ImageListEntity> dataImg = new ArrayList<>();
    private AddImageGridAdapter1 adapter;
    /**
     * Comma-prefixed ids of removed existing images. Each removal appends ",id", and posting
     * strips the first character, so removing 5 and then 7 gives ",5,7", which is sent as "5,7".
     */
    private String picnum = "";
    @BindView(R.id.mgvpic)
    GridView mgvpic;
    @BindView(R.id.mpic)
    View mpic;
    /**
     * Set when the main image at position 0 is removed. The edit request then sends the new first
     * image's source.
     */
    private boolean isChangeHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_public_service);
        // Binding must come before initData, because initData and initEdit use the bound views.
        ButterKnife.bind(this);
        actionId = 110111;
        rootId = ROOT_ID;
        itemId = 0;
        initData();


    }

    private void initData() {
        imm = (InputMethodManager) this.getSystemService(Service.INPUT_METHOD_SERVICE);
        // 进度显示（上传图片）
        uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", mContext);
        // The upload dialog cannot be dismissed by the user. Only hideUploadDialog closes it.
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);
        // 图片选择器初始化
        mResults.add(0, "add");
        myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, true);
        gridView.setAdapter(myAdapter);

        // The presenter receives this activity as its view interface and reports back through the
        // IAddServiceInterface methods.
        addServicePresenter = new IAddServicePresenter(this);
        initEdit();
    }

    private void initEdit() {
        // getExtras() must not be null. Without an "entity" extra the screen stays in new-post
        // mode and nothing below runs.
        DetailServiceEntity serializable = (DetailServiceEntity) getIntent().getExtras().getSerializable("entity");
        if (serializable != null) {
            // STATUS 0 labels the button "重新发布" (republish). Any other status labels it "保存"
            // (save).
            if (serializable.getDataItem().getSTATUS() == 0) {
                tvPost.setText("重新发布");
            } else {
                tvPost.setText("保存");
            }
            rootid = getIntent().getIntExtra("rootid", 0);
            isedit = true;
            id = serializable.getDataItem().getID();
            location = serializable.getDataItem().getLOCATION_CODE();
            type = serializable.getDataItem().getCATEGORY_ID();
            String title = serializable.getDataItem().getTITLE();
            etTitle.setText(title);
            etTitle.setSelection(title.length());
            tvType.setText(serializable.getDataItem().getGROUP_NAME());
            final String[] areaList = getResources().getStringArray(R.array.area_selection);
            // LOCATION_CODE is one-based, so code 3 shows areaList[2].
            tvLocation.setText(areaList[serializable.getDataItem().getLOCATION_CODE() - 1]);
            etName.setText(serializable.getDataItem().getNAME());
            etMobile.setText(serializable.getDataItem().getMOBILE());
            etWechat.setText("" + serializable.getDataItem().getWECHAT());
            if (!TextUtils.isEmpty(serializable.getDataText().getTEXT())) {
                etDesc.setText(serializable.getDataText().getTEXT());
            }

            // 主图放在首位，其后为其余图片
            ImageListEntity imageListEntity = new ImageListEntity(0, serializable.getDataItem().getIMG_SRC(), 0);
            dataImg.add(imageListEntity);
            dataImg.addAll(serializable.getDataImg());
            if (dataImg.size() > 0) {
                mpic.setVisibility(View.VISIBLE);
                tvimg.setText("添加新图片");
                // A separate adapter shows existing images. Its removal callbacks arrive in
                // removePositionImg1.
                adapter = new AddImageGridAdapter1(this, dataImg, REQUEST_CODE, this);
                mgvpic.setAdapter(adapter);
            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A selector result replaces mResults with the returned paths. The list shown in
        // tv_results reads, for example, "Totally 2 images selected:\n/a\n/b\n" before "add" is
        // put back at index 0.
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
                tv_results.setText(sb.toString());
                mResults.add(0, "add");
                // In edit mode the flag is true only when no existing images remain, matching
                // setHasMain in removePositionImg1.
                if (isedit) {
                    myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, dataImg.size() == 0);
                } else {
                    myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, true);
                }
                gridView.setAdapter(myAdapter);
            } else {
                mResults.add(0, "add");
            }
        } else if (REQUEST_TYPE == requestCode && REQUEST_SELECT == resultCode) {
            Bundle bundle = data.getExtras();
            GroupEntity group = (GroupEntity) bundle.getSerializable("group");
            tvType.setText(group.getGROUP_NAME());
            type = group.getID();
        } else if (REQUEST_LOCATION == requestCode && REQUEST_SELECT == resultCode) {
            Bundle bundle = data.getExtras();
            GroupEntity group = (GroupEntity) bundle.getSerializable("group");
            tvLocation.setText(group.getGROUP_NAME());
            location = group.getID();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_post, R.id.rl_type, R.id.rl_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_type: // 类型选择
                // The keyboard is hidden and the waiting dialog stays up until the presenter
                // reports back. setTypeRequestFailure closes it on failure.
                imm.hideSoftInputFromWindow(tvType.getWindowToken(), 0);
                showWaitingDialog();
                addServicePresenter.netTypeRequest(TAG, this);
                break;
            case R.id.rl_location: // 地区分类
                // Areas are built with ids 1..n so the chosen id matches the one-based
                // LOCATION_CODE that initEdit reads.
                final String[] areaList = getResources().getStringArray(R.array.area_selection);
                ArrayList<GroupEntity> areas = new ArrayList<>();
                for (int j = 0; j < areaList.length; j++) {
                    areas.add(new GroupEntity(j + 1, 0, areaList[j]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext,
                        0, areas, "地区"), REQUEST_LOCATION);
                break;
            case R.id.tv_post: // 发布or编辑

                // The waiting dialog is shown before branching. Every branch that rejects input
                // hides it again.
                showWaitingDialog();
                if (isedit) {
                    // edit
                    if (dataImg.size() + mResults.size() < 11) {

                        String piccut = "";
                        if (!TextUtils.isEmpty(picnum)) {
                            // Drops the leading comma picnum always starts with when it is
                            // non-empty.
                            piccut = picnum.substring(1);
                        }
                        String imgsrc ="";
                        // The new main image is sent only when the old one was removed and another
                        // existing image took its place at index 0.
                        if (isChangeHead&&dataImg.size()>0){
                            imgsrc = dataImg.get(0).getIMG_SRC();
                        }
                        // With no existing images left, at least one new path beyond the
                        // placeholder is required before the edit goes through the presenter.
                        if(dataImg.size() == 0) {
                            if(mResults.size()>1) {
                                addServicePresenter.netEditRequest(rootid, id, piccut, etTitle.getText().toString(), type, location, etName.getText().toString(), etDesc.getText().toString(), etMobile.getText().toString(), etWechat.getText().toString(), mResults,imgsrc, this);
                            }else {
                                ToastUtil.show(this,"请至少上传一张图片");
                                hideWaitingDialog();
                            }
                        }else {
                            VEditServiceModel vEditServiceModel = new VEditServiceModel();
                            // When existing images remain, the model is called directly with this
                            // activity as IResultCallBack, so the reply arrives in success or
                            // failure.
                            vEditServiceModel.netRequets(rootid, id, piccut, etTitle.getText().toString(), type, location, etName.getText().toString(), etDesc.getText().toString(), etMobile.getText().toString(), etWechat.getText().toString(), mResults,imgsrc, this);
                        }
                    } else {
                        ToastUtil.show(this, "图片总数不能超过9张");
                        hideWaitingDialog();
                    }
                } else {
                    publish();
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any waiting dialog left open, for example after returning from a picker screen.
        hideWaitingDialog();
    }

    @Override
    public void uploadImg(final File mFile, final String url) {
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String path = "";
                if (isedit) {
                    path = Constant.EIDT_RENT;
                } else {
                    path = "/sk/publish/pubService.do";
                }
                // mHandler is passed in so the outcome can be handled on the main thread by
                // message what value.
                UploadImgHelper.uploadFile(mFile, mHandler, "http://api.example", path, url);
            }
        });
        mThread.start();
    }

    @Override
    public void setTvPostEnable(boolean isclick) {
        tvPost.setEnabled(isclick);
    }

    /**
     * Batch upload of the compressed images to the batch endpoint. It shares mThread with
     * uploadImg, so the two are never both tracked.
     */
    public void uploadImgs(final ArrayList<File> mFile, final String url) {
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(mFile, mHandler, "http://api.example", "/sk/publish/batchImgUpload.do", url);
            }
        });
        mThread.start();
    }

    @Override
    public void userEvent(int i) {
        userEventTrack(i);
    }

    public void showUploadDialog() {
        // The dialog is rebuilt if it is null, with the same non-cancellable settings as in
        // initData.
        if (uploadDialog == null) {
            uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", mContext);
            uploadDialog.setCancelable(false);
            uploadDialog.setCanceledOnTouchOutside(false);
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    public void hideUploadDialog() {
        // Any exception from dismiss is printed and swallowed, so callers in the handler keep
        // going.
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
        wattingDialog.hide();
    }

    @Override
    public void removePositionImg(int position) {
        // position indexes mResults directly, so it includes the placeholder at index 0.
        mResults.remove(position);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void removePositionImg1(int position) {
        // Removing position 0 marks the main image as changed. It records the id of the image at
        // position 1, if there is one, because the main image's own entry carries id 0.
        if (position == 0){
            isChangeHead = true;
            if (dataImg.size()>1){
                picnum = picnum +","+dataImg.get(position+1).getID();
            }
        }else {
            picnum = picnum +","+dataImg.get(position).getID();
        }
        dataImg.remove(position);
        // Once every existing image is gone, the new-image grid's flag is turned on.
        myAdapter.setHasMain(dataImg.size() == 0);
        adapter.notifyDataSetChanged();
        // With no existing images left, the existing-image grid is hidden and the prompt asks for
        // at least one image.
        if (dataImg.size() == 0) {
            mpic.setVisibility(View.GONE);
            tvimg.setText("至少上传一张图片");
        }
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs on the main
     * thread and can touch views.
     */
    Handler mHandler = new Handler() {
        // Set only in new-post mode from message 1's JSON. Its pub_id identifies the new item in
        // the batch upload.
        UploadEntity pub;
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Failure: the dialogs close and the post button is enabled again so the user can
                // retry.
                case 0:
                    ToastUtil.show(AddServiceActivity.this, "操作失败");
                    hideUploadDialog();
                    hideWaitingDialog();
                    tvPost.setEnabled(true);
                    break;
                case 1:
                    // Refreshes the cached user info after a successful post.
                    UserManager.getInstance().getUserInfo();
                    ToastUtil.show(AddServiceActivity.this, "发布成功");
                    // Fewer than 3 entries means nothing from index 2 onward is left to
                    // batch-upload, so the screen closes at once.
                    if (mResults.size() < 3) {
                        hideWaitingDialog();
                        tvPost.setEnabled(true);
                        finish();
                    } else {
                        hideWaitingDialog();
                        showUploadDialog();
                        if (!isedit){
                            // The post response arrives under the "json" key. Its data field is
                            // parsed again as UploadEntity to get the new item's id.
                            Gson gson = new Gson();
                            JsonEntity jsonEntity = gson.fromJson(msg.getData().getString("json"),JsonEntity.class);
                            pub = gson.fromJson(jsonEntity.getData().toString(),UploadEntity.class);
                        }
                        final ArrayList<File> imgList = new ArrayList<>();
                        // The counter lives in a one-element array so the anonymous callbacks can
                        // increment it. For example, with 5 entries, indices 2 to 4 give 3
                        // callbacks, and the upload starts when the count reaches 3.
                        final int[] done = {0};

                        for (int i = 2; i < mResults.size(); i++) {
                            final int x = i;
                            Luban.get(mContext)
                                    .load(new File(mResults.get(i)))
                                    .putGear(3)
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onSuccess(File file) {
                                            if (file != null) {
                                                imgList.add(file);
                                            }
                                            // The batch upload starts once every image's callback
                                            // has fired, carrying all files imgList holds.
                                            if (++done[0] == mResults.size() - 2) {
                                                Map<String, String> map = new HashMap<String, String>();
                                                UserEntity userInfo = UserManager.getInstance().getUserInfo();
                                                map.put("token", userInfo.getToken());
                                                map.put("userid", "" + userInfo.getUid());
                                                map.put("rootid", ROOT_ID + "");
                                                if (isedit) {
                                                    map.put("id", "" + id);
                                                } else {
                                                    map.put("id", "" + pub.getPub_id());
                                                }
                                                String url = SortUtil.getUrl(map);
                                                uploadImgs(imgList, url);
                                            }
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            e.printStackTrace();
                                            // On a compression error the original file at index x
                                            // is sent instead, and the counter still advances, so
                                            // the batch never stalls.
                                            File files = new File(mResults.get(x));
                                            imgList.add(files);
                                            if (++done[0] == mResults.size() - 2) {
                                                Map<String, String> map = new HashMap<String, String>();
                                                UserEntity userInfo = UserManager.getInstance().getUserInfo();
                                                map.put("token", userInfo.getToken());
                                                map.put("userid", "" + userInfo.getUid());
                                                map.put("rootid", ROOT_ID + "");
                                                if (isedit) {
                                                    map.put("id", "" + id);
                                                } else {
                                                    map.put("id", "" + pub.getPub_id());
                                                }
                                                String url = SortUtil.getUrl(map);
                                                uploadImgs(imgList, url);
                                            }
                                        }
                                    }).launch();
                        }
                    }
                    break;
                // Batch success: EBDetailPost is posted so subscribers can refresh, and the toast
                // reads "修改成功" (changes saved) in edit mode or "图片上传成功" (images uploaded) for a
                // new post.
                case 2:
                    EventBus.getDefault().post(new EBDetailPost());
                    hideUploadDialog();
                    if (isedit){
                        ToastUtil.show(AddServiceActivity.this, "修改成功");
                    }else {
                        ToastUtil.show(AddServiceActivity.this, "图片上传成功");
                    }
                    tvPost.setEnabled(true);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void success(JSONObject object) {
        hideWaitingDialog();
        try {
            if (object.getInt("info") == 24962) {
                // When new images were selected, another "add" is inserted at index 0 and message
                // 1 is queued, which starts the compress and batch-upload steps. Otherwise the
                // edit is already complete and the screen closes.
                if (mResults.size() > 1) {
                    mResults.add(0, "add");
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                } else {
                    EventBus.getDefault().post(new EBDetailPost());
                    ToastUtil.show(AddServiceActivity.this, "修改成功");
                    tvPost.setEnabled(true);
                    finish();
                }
            } else {
                ToastUtil.show(this, "修改失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failure() {
        hideWaitingDialog();
    }

    private void publish() {
        // The post request is sent only after the access check succeeds. A refusal with an
        // explanation shows it in a dialog that closes the screen when clicked.
        ActionAccessManager.getInstance().checkAccess(1, new ActionAccessManager.AccessCallBack() {
            @Override
            public void onSuccess() { // 成功后的动作
                addServicePresenter.netPostRequest(AddServiceActivity.this, etTitle.getText().toString(), type, location, etName.getText().toString(), etDesc.getText().toString(), etMobile.getText().toString(), etWechat.getText().toString(), mResults);

            }

            @Override
            public void onFailed(ExcuseEntity.DataBean.ExcuseBean excuse) {
                hideWaitingDialog();
                if (excuse != null) {
                    EnrollMsgDialog msgDialog = new EnrollMsgDialog(mContext, excuse.getCOMMENT(), excuse.getINTERVAL_TIME(), new EnrollMsgDialog.EnrollMsgClickListener() {
                        @Override
                        public void msgClick() {
                            finish();
                        }
                    });
                    msgDialog.show();
                } else {
                    ToastUtil.show(mContext, "权限查询错误");
                }
            }
        });
    }

}
