/*
 * Lets the user write a post with a title, text, category, region, anonymity flag and pictures,
 * either as a new post or, when an "entity" extra is passed, as an edit of an existing one.
 * Category, region and picture choices come back through onActivityResult into type, location and
 * mResults. The post button validates the input and hands off to the presenter, to VEditChatModel
 * or to publish. Replies arrive either through success/failure or as messages to mHandler. Once
 * the post itself is accepted, mHandler compresses the remaining pictures and uploads them as one
 * batch on a background thread.
 */
package com.jalbenex.soku.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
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
import com.jalbenex.soku.entity.DetailChatEntity;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.ExcuseEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.ImageListEntity;
import com.jalbenex.soku.entity.JsonEntity;
import com.jalbenex.soku.entity.UploadEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface1;
import com.jalbenex.soku.interface1.IAddInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.ActionAccessManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VEditChatModel;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.presenter.IAddPresenter;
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

public class AddChatActivity extends PPBaseActivity implements IAddInterface, IAddImageAdapterInterface, IAddImageAdapterInterface1, IResultCallBack {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.tv_results)
    TextView tv_results;
    @BindView(R.id.mgvpic)
    GridView mgvpic;
    @BindView(R.id.tvimg)
    TextView tvimg;
    @BindView(R.id.mpic)
    View mpic;

    /**
     * Handed to both grid adapters and matched in onActivityResult to receive the picture
     * selector's result list.
     */
    private final int REQUEST_CODE = 732;

    /**
     * Also fills the inherited rootId and is sent with the category request and the batch upload;
     * new posts send the chosen category as rootid instead.
     */
    public final int ROOT_ID = 16;
    private IAddPresenter addPresenter;
    private AddImageGridAdapter myAdapter;
    /**
     * Compared against the result code, not the request code, when a category or region pick comes
     * back.
     */
    private final int REQUEST_SELECT = 200;
    private final int REQUEST_TYPE = 224;
    private final int REQUEST_LOCATION = 225;
    private final String PROTOCAL = "/sk/publish/pubTalk.do";
    public Dialog uploadDialog;
    //uri集合
    public ArrayList<String> mResults = new ArrayList<>();
    /**
     * Both stay 0 until the user picks a value, and checkCanSubmit rejects 0 as "not chosen";
     * region codes start at 1.
     */
    private int type = 0;
    private int location = 0;
    /**
     * Read from the intent only in edit mode and passed on to the edit requests.
     */
    private int rootid;
    private boolean isedit;
    /**
     * Set when the cover picture is removed, so the next post sends the new cover's path as
     * covername.
     */
    private boolean isChangeHead;
    private int id;
    private AddImageGridAdapter1 adapter;
    /**
     * In edit mode, the existing pictures with the cover first; stays empty for new posts.
     */
    private List<ImageListEntity> dataImg = new ArrayList<>();
    InputMethodManager imm;
    /**
     * Collects ",id" for each removed existing picture; the leading comma is dropped on submit,
     * e.g. ",12,15" is sent as "12,15".
     */
    private String picnum = "";
    /**
     * Latest upload thread; starting another upload interrupts this one before replacing the
     * reference.
     */
    Thread mThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_chat);
        actionId = 110093;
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

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Created up front; showUploadDialog only rebuilds it if the reference is null.
        uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", mContext);
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);
        // The "add" placeholder at index 0 gives the grid its add cell; every index-based step
        // below counts it.
        mResults.add(0, "add");
        myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, true);
        gridView.setAdapter(myAdapter);
        addPresenter = new IAddPresenter(this, PROTOCAL);
        initEdit();
    }

    private void initEdit() {
        // Without an entity the screen stays in new-post mode; with one it switches isedit on and
        // preloads every field.
        DetailChatEntity entity = (DetailChatEntity) getIntent().getExtras().getSerializable("entity");
        if (entity != null) {
            // A STATUS of 0 gives the button a republish label, any other value a save label.
            if (entity.getDataItem().getSTATUS() == 0) {
                tvPost.setText("重新发布");
            } else {
                tvPost.setText("保存");
            }
            rootid = getIntent().getIntExtra("rootid", 0);
            isedit = true;
            id = entity.getDataItem().getID();
            location = entity.getDataItem().getLOCATION_CODE();
            type = entity.getDataItem().getCATEGORY_ID();
            if (entity.getDataItem().getANONYMOUS() != 0) {
                cbAnonymous.setChecked(true);
            }
            etTitle.setText(entity.getDataItem().getTITLE());
            etTitle.setSelection(entity.getDataItem().getTITLE().length());
            etDesc.setText(entity.getDataItem().getCONTEXT());
            tvType.setText(entity.getDataItem().getGROUP_NAME());
            String[] array = getResources().getStringArray(R.array.area_selection);
            // LOCATION_CODE is 1-based, so code 1 reads array[0], matching the i + 1 IDs built in
            // the region picker.
            tvLocation.setText(array[entity.getDataItem().getLOCATION_CODE() - 1]);
            List<String> clist = new ArrayList<>();
            clist.add(entity.getDataItem().getIMG_SRC());
            if (entity.getDataImg() != null && entity.getDataImg().size() > 0) {
                for (ImageListEntity entity1 : entity.getDataImg()) {
                    clist.add(entity1.getIMG_SRC());
                }
            }
            // The cover from the item enters at index 0 with ID 0, followed by the other pictures;
            // removePositionImg1 depends on this order.
            dataImg.add(new ImageListEntity(0, entity.getDataItem().getIMG_SRC(), 0));
            if (entity.getDataImg() != null) {
                dataImg.addAll(entity.getDataImg());
            }
            if (dataImg.size() > 0) {
                mpic.setVisibility(View.VISIBLE);
                tvimg.setText("添加新图片");
                adapter = new AddImageGridAdapter1(this, dataImg, REQUEST_CODE, this);
                mgvpic.setAdapter(adapter);
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The selector's list replaces mResults entirely, so the placeholder is re-added
                // and the adapter rebuilt below.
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
                if (isedit) {
                    // In edit mode the last argument is true only when no existing picture
                    // remains, the same flag removePositionImg1 sets through setHasMain.
                    myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, dataImg.size() == 0);
                } else
                    myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, true);
                gridView.setAdapter(myAdapter);

            } else {
                mResults.add(0, "add");
            }
        } else if (REQUEST_TYPE == requestCode && REQUEST_SELECT == resultCode) {
            // The selector returns a GroupEntity under "group"; its ID becomes the category sent
            // with the post.
            GroupEntity entity = (GroupEntity) data.getExtras().getSerializable("group");
            tvType.setText(entity.getGROUP_NAME());
            type = entity.getID();
        } else if (REQUEST_LOCATION == requestCode && REQUEST_SELECT == resultCode) {
            GroupEntity entity = (GroupEntity) data.getExtras().getSerializable("group");
            tvLocation.setText(entity.getGROUP_NAME());
            location = entity.getID();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_type, R.id.ll_location, R.id.tv_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                imm.hideSoftInputFromWindow(tvType.getWindowToken(), 0);
                // The presenter fetches the category list for ROOT_ID, and the pick returns under
                // REQUEST_TYPE.
                addPresenter.netTypeRequest(TAG, this, ROOT_ID, REQUEST_TYPE);
                break;

            case R.id.ll_location:
                String[] array = getResources().getStringArray(R.array.area_selection);
                ArrayList<GroupEntity> items = new ArrayList<>();
                // IDs start at 1 so the first region is code 1, keeping 0 for "nothing chosen".
                for (int i = 0; i < array.length; i++) {
                    items.add(new GroupEntity(i + 1, 0, array[i]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, items, "地区"), REQUEST_LOCATION);
                break;
            case R.id.tv_post:
                showWaitingDialog();
                if (isedit) {
                    // mResults includes the placeholder, so 3 existing plus 6 new pictures gives 3
                    // + 7 = 10 and passes, while 7 new gives 11 and is rejected; at most nine
                    // pictures in total.
                    if (dataImg.size() + mResults.size() < 11) {
                        String ids = "";
                        if (!TextUtils.isEmpty(picnum)) {
                            ids = picnum.substring(1);
                        }
                        String covername = "";
                        // A cover path is sent only when the old cover was removed and some
                        // existing picture moved into its place.
                        if (isChangeHead && dataImg.size() > 0) {
                            covername = dataImg.get(0).getIMG_SRC();
                        }
                        // With no existing picture left, at least one new picture is required; a
                        // size above 1 means something besides the placeholder.
                        if (dataImg.size() == 0) {
                            if (mResults.size() > 1) {
                                if(checkCanSubmit(etTitle.getText().toString(), type, location, etDesc.getText().toString(), mResults))
                                addPresenter.netEditRequest(rootid, id, ids, type, location, cbAnonymous.isChecked(), etTitle.getText().toString(), etDesc.getText().toString(), covername, mResults, this);
                            } else {
                                ToastUtil.show(this, "请至少上传一张图片");
                                hideWaitingDialog();
                            }
                        } else {
                            // While existing pictures remain, the edit goes to VEditChatModel,
                            // which answers through success or failure.
                            new VEditChatModel().netRequets(rootid, id, ids, type, location, cbAnonymous.isChecked(), etTitle.getText().toString(), etDesc.getText().toString(), covername, mResults, this);
                        }
                    } else {
                        ToastUtil.show(this, "图片总数不能超过9张");
                        hideWaitingDialog();
                    }
                } else {
                    // New posts go through the access check in publish before anything is sent.
                    publish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen, for example from a selector, clears any waiting dialog still
        // open.
        hideWaitingDialog();
    }

    private void initListener() {
    }

    @Override
    public void uploadImg(final File mFile, final String mUrl) {
        if (mThread != null) {
            mThread.interrupt();
        }
        // The upload runs off the main thread; UploadImgHelper reports back through mHandler
        // messages.
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String pro = PROTOCAL;
                // Edits upload to the Constant.EIDT_RENT path instead of the publish path.
                if (isedit) {
                    pro = Constant.EIDT_RENT;
                }
                UploadImgHelper.uploadFile(mFile, mHandler, "https://api.example", pro, mUrl);

            }
        });
        mThread.start();
    }

    @Override
    public void setTvPostEnable(boolean isEnable) {
        tvPost.setEnabled(isEnable);
    }


    /**
     * Batch version used by mHandler once compression has finished, always sent to the batch image
     * path.
     */
    public void uploadImgs(final ArrayList<File> mFile, final String mUrl) {
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String pro = "/sk/publish/batchImgUpload.do";
                UploadImgHelper.uploadFile(mFile, mHandler, "https://api.example", pro, mUrl);

            }
        });
        mThread.start();
    }

    /**
     * A Handler built without a Looper binds to the thread that creates it, and this field
     * initializer runs on the main thread as the activity is built, so handleMessage may touch
     * views. Messages: 0 is failure, 1 means the post was accepted, 2 means the batch upload
     * finished.
     */
    Handler mHandler = new Handler() {
        UploadEntity pub;

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.show(AddChatActivity.this, "操作失败");
                    hideUploadDialog();
                    hideWaitingDialog();
                    tvPost.setEnabled(true);
                    break;
                case 1:
                    ToastUtil.show(AddChatActivity.this, "发布成功");
                    // Index 0 is the placeholder and index 1 goes with the post request; only
                    // entries from index 2 still need uploading, so a size under 3 means nothing
                    // is left.
                    if (mResults.size() < 3) {
                        hideWaitingDialog();
                        tvPost.setEnabled(true);
                        finish();
                    } else {
                        hideWaitingDialog();
                        showUploadDialog();


                        // For a new post the server's ID comes from the "json" reply, read as
                        // JsonEntity data then UploadEntity; edits use the stored id.
                        if (!isedit) {
                            Gson gson = new Gson();
                            JsonEntity jsonEntity = gson.fromJson(msg.getData().getString("json"), JsonEntity.class);
                            pub = gson.fromJson(jsonEntity.getData().toString(), UploadEntity.class);
                        }
                        final ArrayList<File> imgList = new ArrayList<>();
                        // A one-element array lets the anonymous callbacks increment a shared
                        // count, since captured locals cannot be reassigned.
                        final int[] done = {0};
                        // With size 5, entries 2, 3 and 4 are compressed, and the batch is sent
                        // when the counter reaches 5 - 2 = 3.
                        for (int x = 2; x < mResults.size(); x++) {
                            final int y = x;
                            Luban.get(mContext)
                                    .load(new File(mResults.get(x))) //传入要压缩的图片
                                    .putGear(3)     //设定压缩档次
                                    .setCompressListener(new OnCompressListener() { //设置回调

                                        @Override
                                        public void onSuccess(File file) {
                                            // A null result still counts toward the total but adds
                                            // no file to the batch.
                                            if (null != file)
                                                imgList.add(file);
                                            // The batch is sent once every compression callback
                                            // has arrived, whatever order they finish in.
                                            if (++done[0] == mResults.size() - 2) {
                                                Map<String, String> params = new HashMap<>();
                                                UserEntity user = UserManager.getInstance().getUserInfo();
                                                params.put("token", user.getToken());
                                                params.put("userid", "" + user.getUid());
                                                params.put("rootid", ROOT_ID + "");
                                                if (isedit)
                                                    params.put("id", id + "");
                                                else
                                                    params.put("id", pub.getPub_id() + "");
                                                final String url = SortUtil.getUrl(params);
                                                uploadImgs(imgList, url);
                                            }
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            // If compression fails, the original file at index y
                                            // is uploaded instead, so the batch still completes.
                                            e.printStackTrace();
                                            File file = new File(mResults.get(y));
                                            imgList.add(file);
                                            if (++done[0] == mResults.size() - 2) {
                                                Map<String, String> params = new HashMap<>();
                                                UserEntity user = UserManager.getInstance().getUserInfo();
                                                params.put("token", user.getToken());
                                                params.put("userid", "" + user.getUid());
                                                params.put("rootid", ROOT_ID + "");
                                                if (isedit)
                                                    params.put("id", id + "");
                                                else
                                                    params.put("id", pub.getPub_id() + "");
                                                final String url = SortUtil.getUrl(params);
                                                uploadImgs(imgList, url);
                                            }
                                        }
                                    }).launch();

                        }
                    }
                    break;
                case 2:
                    // EventBus tells subscribers the post changed before this screen closes.
                    EventBus.getDefault().post(new EBDetailPost());
                    hideUploadDialog();
                    if (isedit)
                        ToastUtil.show(AddChatActivity.this, "修改成功");
                    else
                        ToastUtil.show(AddChatActivity.this, "图片上传成功");
                    tvPost.setEnabled(true);
                    finish();

            }
        }
    };

    @Override
    public void userEvent(int event) {
        userEventTrack(event);
    }

    public void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", mContext);
            uploadDialog.setCancelable(false);
            uploadDialog.setCanceledOnTouchOutside(false);
        }
        // Skips show when already visible so one dialog isn't shown twice.
        if (!uploadDialog.isShowing())
            uploadDialog.show();
    }

    public void hideUploadDialog() {
        // Any exception from dismissing is logged instead of being passed to the caller.
        try {
            if (uploadDialog != null) {
                if (uploadDialog.isShowing())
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
        // The position indexes mResults, placeholder included, and the adapter shares that list.
        mResults.remove(position);
        myAdapter.notifyDataSetChanged();
    }

    private boolean checkCanSubmit(String title, int group, int language, String context, ArrayList<String> mResults) {
        // The button is disabled and the dialog shown before the checks; each failing check undoes
        // both, so callers act only on true.
        setTvPostEnable(false);
        showWaitingDialog();
        if (TextUtils.isEmpty(title.trim())) {
            ToastUtil.show(mContext, "请填写标题");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        // group receives type and language receives location; 0 means the user never picked one.
        if (group == 0) {
            ToastUtil.show(mContext, "请选择分类");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        if (language == 0) {
            ToastUtil.show(mContext, "请选择所在区域");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        if (TextUtils.isEmpty(context.trim())) {
            ToastUtil.show(mContext, "请填写吐槽内容");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }
        // New posts need a picture beyond the placeholder; edits skip this because tv_post checks
        // pictures itself.
        if (mResults.size() < 2 && !isedit) {
            ToastUtil.show(mContext, "至少上传一张图片");
            setTvPostEnable(true);
            hideWaitingDialog();
            return false;
        }

        return true;
    }

    @Override
    public void removePositionImg1(int position) {
        // The cover entry carries ID 0, so removing it appends the ID of the entry that moves into
        // index 0 instead; removing the only picture appends nothing.
        if (position == 0) {
            isChangeHead = true;
            if (dataImg.size() > 1) {
                picnum = picnum + "," + dataImg.get(position + 1).getID();
            }
        } else
            picnum = picnum + "," + dataImg.get(position).getID();
        dataImg.remove(position);
        // The new-picture grid gets its main-picture flag back once no existing picture remains.
        myAdapter.setHasMain(dataImg.size() == 0);
        adapter.notifyDataSetChanged();
        if (dataImg.size() == 0) {
            mpic.setVisibility(View.GONE);
            tvimg.setText("至少上传一张图片");
        }
    }

    @Override
    public void success(JSONObject result) {
        hideWaitingDialog();
        try {
            // Only info 24962 leads to the finishing steps; any other value shows the failure
            // toast.
            if (result.getInt("info") == 24962) {
                // If new pictures were chosen, a placeholder is prepended and message 1 sent, so
                // the handler's batch path uploads them under id.
                if (mResults.size() > 1) {
                    mResults.add(0, "add");
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                } else {
                    EventBus.getDefault().post(new EBDetailPost());
                    ToastUtil.show(this, "修改成功");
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

    private void publish(){
        // Access for action 1 is checked first; publishing continues only in onSuccess.
        ActionAccessManager.getInstance().checkAccess(1, new ActionAccessManager.AccessCallBack() {
            @Override
            public void onSuccess() {
                setTvPostEnable(false);
                if (checkCanSubmit(etTitle.getText().toString(), type, location, etDesc.getText().toString(), mResults)) {

                    UserEntity user = UserManager.getInstance().getUserInfo();
                    Map<String, String> params = new HashMap<>();
                    // Title and text go in a separate map, passed to SortUtil.getUrl as its second
                    // argument.
                    Map<String, String> params1 = new HashMap<>();
                    params.put("token", user.getToken());
                    params.put("userid", user.getUid()+"");
                    // New posts send the chosen category as rootid, unlike the batch upload, which
                    // sends ROOT_ID.
                    params.put("rootid", type+"");
                    params.put("show_time", "");
                    params.put("location_code", location+"");
                    params.put("anonymous", cbAnonymous.isChecked()?"1":"0");
                    params1.put("title", etTitle.getText().toString());
                    params1.put("context", etDesc.getText().toString());
                    // A size under 2 means only the placeholder, so a text-only request is made;
                    // otherwise the presenter also receives the pictures.
                    if (mResults.size() < 2) {
                        addPresenter.netPostRequest(TAG, AddChatActivity.this, SortUtil.getUrl(params, params1));
                    } else {
                        addPresenter.netPostRequest(SortUtil.getUrl(params, params1), mResults, AddChatActivity.this);
                    }

                } else {
                    setTvPostEnable(true);
                    hideWaitingDialog();
                }
            }

            @Override
            public void onFailed(ExcuseEntity.DataBean.ExcuseBean data) {
                hideWaitingDialog();
                if (data != null) {
                    // The dialog shows the returned comment and interval, and its click closes
                    // this screen.
                    EnrollMsgDialog enrollMsgDialog = new EnrollMsgDialog(mContext, data.getCOMMENT(), data.getINTERVAL_TIME(), new EnrollMsgDialog.EnrollMsgClickListener() {
                        @Override
                        public void msgClick() {
                            finish();
                        }
                    });
                    enrollMsgDialog.show();
                } else {
                    ToastUtil.show(mContext, "权限查询错误");
                }
            }
        });
    }
}
