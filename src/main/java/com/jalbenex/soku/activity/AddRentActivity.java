/*
 * Lets the user post a new rental listing or edit an existing one, collecting title, type, area,
 * price, description, contact fields and photos. A new post goes through publish() and the
 * presenter; an edit goes through the presenter or VEditRentModel, whose result comes back in
 * success() or failure(). Newly picked photos sit in mResults behind an "add" placeholder at index
 * 0. Photos already on the listing sit in dataImg, and each removed one's ID is appended to
 * picnum. Once the server accepts the post, mHandler message 1 compresses the photos from index 2
 * on and uploads them in one batch on a worker thread. Message 2 then closes the screen.
 */
package com.jalbenex.soku.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.ExcuseEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.ImageListEntity;
import com.jalbenex.soku.entity.JsonEntity;
import com.jalbenex.soku.entity.RentDetailEntity;
import com.jalbenex.soku.entity.UploadEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface1;
import com.jalbenex.soku.interface1.IAddRentInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.ActionAccessManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VEditRentModel;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.presenter.IAddRentPresenter;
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
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布租房
 */
public class AddRentActivity extends PPBaseActivity implements IAddRentInterface, IAddImageAdapterInterface, IAddImageAdapterInterface1, IResultCallBack {


    @BindView(R.id.tv_post)
    TextView tvPost;// 发布
    @BindView(R.id.et_title)
    EditText etTitle; // 标题
    @BindView(R.id.tv_type)
    TextView tvType; // 类型
    @BindView(R.id.tv_location)
    TextView tvLocation; // 地区
    @BindView(R.id.et_price)
    EditText etPrice; // 价格
    @BindView(R.id.et_desc)
    EditText etDesc; // 说明
    @BindView(R.id.et_mobile)
    EditText etMobile; // 手机号
    @BindView(R.id.et_wechat)
    EditText etWechat; // 微信
    @BindView(R.id.gv_grid)
    MyGridView gridView; // 上传图片
    @BindView(R.id.tv_results)
    TextView tv_results;
    @BindView(R.id.mpic)
    View mpic;//图片区域
    @BindView(R.id.mgvpic)
    GridView mgvpic;
    @BindView(R.id.tv_img)
    TextView tvimg;//图片提示


    private final int REQUEST_CODE = 732;
    public final int ROOT_ID = 7;
    private final int REQUEST_SELECT = 200;
    private final int REQUEST_TYPE = 224;
    private final int REQUEST_LOCATION = 225;
    private final int DECIMAL_DIGITS = 2;

    private IAddRentPresenter addRentPresenter;

    public ArrayList<String> mResults = new ArrayList<>();
    private AddImageGridAdapter myAdapter;
    InputMethodManager imm;
    private int type = 0;
    private int rootid;
    private int id;
    private String picnum = "";
    private int location = 0;

    private boolean isedit;
    private AddImageGridAdapter1 adapter;

    private List<ImageListEntity> dataImg = new ArrayList<>();
    private boolean isChangeHead;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rent);
        ButterKnife.bind(this);

        // Sets the base-class action and root fields before initData runs; ROOT_ID is also sent as
        // "rootid" with the batch upload and the type request.
        actionId = 110021;
        rootId = ROOT_ID;
        itemId = 0;
        initData();
    }

    private void initData() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The upload dialog is built once here and set non-cancelable, so the user can't dismiss
        // it while the batch upload is running.
        uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", mContext);
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);
        // Limits how many digits can be typed after the decimal point in the price field; see
        // lengthfilter.
        etPrice.setFilters(new InputFilter[]{lengthfilter});
        // Index 0 of mResults holds the "add" placeholder rather than a photo path, which is why
        // counts elsewhere subtract one for it.
        mResults.add(0, "add");
        myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, true);
        gridView.setAdapter(myAdapter);
        addRentPresenter = new IAddRentPresenter(this);

        initEdit();
    }

    private void initEdit() {

        // Edit mode starts only when the launching intent carries a RentDetailEntity under
        // "entity"; otherwise the fields keep their new-post defaults.
        RentDetailEntity rentDetailEntity = (RentDetailEntity) this.getIntent().getExtras().getSerializable("entity");
        if (rentDetailEntity != null) {
            // A STATUS of 0 makes the button read "repost"; any other status makes it read "save".
            if (rentDetailEntity.getDataItem().getSTATUS() == 0) {
                tvPost.setText("重新发布");
            } else {
                tvPost.setText("保存");
            }
            rootid = this.getIntent().getIntExtra("rootid",0);
            isedit = true;
            id = rentDetailEntity.getDataItem().getID();
            location = rentDetailEntity.getDataItem().getLOCATION_CODE();
            type = rentDetailEntity.getDataItem().getCATEGORY_ID();
            String title = rentDetailEntity.getDataItem().getTITLE();
            String imgurl = rentDetailEntity.getDataItem().getIMG_SRC();
            // The listing's head image goes first in dataImg with ID 0, ahead of the extra images;
            // removePositionImg1 relies on this order.
            dataImg.add(new ImageListEntity(0, imgurl, 0));
            dataImg.addAll(rentDetailEntity.getDataImg());
            etTitle.setText(title);
            etTitle.setSelection(title.length());
            tvType.setText(rentDetailEntity.getDataItem().getGROUP_NAME());
            String[] stringArray = getResources().getStringArray(R.array.area_selection);
            // LOCATION_CODE is 1-based, matching the IDs 1..n built in the area picker, so code 3
            // shows stringArray[2].
            tvLocation.setText(stringArray[rentDetailEntity.getDataItem().getLOCATION_CODE() - 1]);
            etMobile.setText(rentDetailEntity.getDataItem().getMOBILE());
            etWechat.setText(rentDetailEntity.getDataItem().getWECHAT());
            if (!TextUtils.isEmpty(rentDetailEntity.getDataText().getTEXT())) {
                etDesc.setText(rentDetailEntity.getDataText().getTEXT());
            }
            String realprice;
            realprice = rentDetailEntity.getDataItem().getRENT_PRICE();
            etPrice.setText(realprice);
            // The second grid of existing images is shown only when there is at least one image;
            // removePositionImg1 hides it again when the list empties.
            if (dataImg != null && dataImg.size() > 0) {
                mpic.setVisibility(View.VISIBLE);
                tvimg.setText("添加新图片");
                adapter = new AddImageGridAdapter1(this, dataImg, REQUEST_CODE, this);
                mgvpic.setAdapter(adapter);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /** 图片选择 */
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                //获取选择器返回的数据
                mResults = data.getStringArrayListExtra("selector_results");
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                for (String result : mResults) {
                    sb.append(result).append("\n");
                }
                tv_results.setText(sb.toString());
                mResults.add(0, "add");
                if (isedit) {
                    // In edit mode the last argument is true only when no existing image remains,
                    // the same flag removePositionImg1 keeps up to date through setHasMain.
                    myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, dataImg.size() == 0);
                } else {
                    myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, true);
                }
                gridView.setAdapter(myAdapter);
            } else {
                mResults.add(0, "add");
            }
        } else if (REQUEST_TYPE == requestCode && REQUEST_SELECT == resultCode) {
            GroupEntity entity = (GroupEntity) data.getExtras().getSerializable("group");
            tvType.setText(entity.getGROUP_NAME());
            // The group's ID becomes the category sent with the post; the area branch below stores
            // its 1-based ID as location in the same way.
            type = entity.getID();
        } else if (REQUEST_LOCATION == requestCode && REQUEST_SELECT == resultCode) {
            GroupEntity entity = (GroupEntity) data.getExtras().getSerializable("group");
            tvLocation.setText(entity.getGROUP_NAME());
            location = entity.getID();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_post, R.id.rl_type, R.id.rl_location})
    public void onClick(View view) {
        switch (view.getId()) {
            /** 发布 */
            case R.id.tv_post:
                showWaitingDialog();
                if (isedit) {
                    // mResults counts its placeholder, so the sum stays under 11 only when the
                    // real images total at most 9. For example, 4 existing plus 5 new gives 4 + 6
                    // = 10 and passes, while 4 plus 6 gives 11 and is refused.
                    if (dataImg.size() + mResults.size() < 11) {
                        String newdelePic = "";
                        if (!TextUtils.isEmpty(picnum)) {
                            // picnum is built as ",12,15", with a comma before each ID, so
                            // dropping the first character gives "12,15".
                            newdelePic = picnum.substring(1);
                        }
                        String changeHead = "";
                        // After the head is removed, the image that slid into slot 0 is sent as
                        // the new head.
                        if (isChangeHead && dataImg.size() > 0)
                            changeHead = dataImg.get(0).getIMG_SRC();
                        // With no existing image left, at least one new photo is required;
                        // mResults.size() > 1 means something besides the placeholder.
                        if (dataImg.size() == 0) {
                            if (mResults.size() > 1) {
                                addRentPresenter.netEditRequest(type,
                                        etPrice.getText().toString(),
                                        rootid,
                                        location,
                                        etWechat.getText().toString(),
                                        etTitle.getText().toString(),
                                        etMobile.getText().toString(),
                                        etDesc.getText().toString(),
                                        mResults,
                                        newdelePic,
                                        changeHead,
                                        this.id,
                                        this);
                            } else {
                                    ToastUtil.show(this, "请至少上传一张图片");
                                    hideWaitingDialog();
                            }
                        } else {
                            // When existing images remain, the edit is sent through VEditRentModel
                            // with the same arguments; its result also arrives in success() or
                            // failure().
                            new VEditRentModel().netRequets(type,
                                    etPrice.getText().toString(),
                                    rootid,
                                    location,
                                    etWechat.getText().toString(),
                                    etTitle.getText().toString(),
                                    etMobile.getText().toString(),
                                    etDesc.getText().toString(),
                                    mResults,
                                    newdelePic,
                                    changeHead,
                                    this.id,
                                    this);
                        }

                    } else {
                        ToastUtil.show(this, "图片总数不能超过9张");
                        hideWaitingDialog();
                    }
                } else {
                    publish();
                }
                break;
            /** 类型 */
            case R.id.rl_type:
                imm.hideSoftInputFromWindow(tvType.getWindowToken(), 0);
                // The soft keyboard is hidden first so it doesn't cover the next screen;
                // setTypeRequestFailure hides the waiting dialog if this request fails.
                addRentPresenter.netTypeRequest(TAG, this, ROOT_ID);
                break;
            case R.id.rl_location:
                String[] stringArray = getResources().getStringArray(R.array.area_selection);
                ArrayList<GroupEntity> groupEntities = new ArrayList<>();
                // Builds the area list with IDs i + 1, so the location chosen later is the same
                // 1-based code used in initEdit.
                for (int i = 0; i < stringArray.length; i++) {
                    groupEntities.add(new GroupEntity(i + 1, 0, stringArray[i]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, groupEntities, "地区"), REQUEST_LOCATION);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the waiting dialog whenever the screen comes back to the foreground, for example
        // after returning from a selector.
        hideWaitingDialog();
    }

    /**
     * 主线程处理上传结果
     */
    Handler mHandler = new Handler() {

        // Holds the parsed publish response for a new listing; its pub id becomes the "id" of the
        // later batch upload.
        UploadEntity pub = null;

        public void handleMessage(Message msg) {
            switch (msg.what) {
                /** 请求失败 */
                case 0:
                    // On failure the dialogs close and the post button is enabled again so the
                    // user can retry.
                    ToastUtil.show(AddRentActivity.this, "操作失败");
                    hideUploadDialog();
                    hideWaitingDialog();
                    tvPost.setEnabled(true);
                    break;
                /** 首张图片上传完成 */
                case 1:
                    UserManager.getInstance().getUserInfo();
                    if (!isedit)
                        ToastUtil.show(AddRentActivity.this, "发布成功");
                    else
                        ToastUtil.show(AddRentActivity.this, "修改成功");
                    // With fewer than three entries nothing exists at index 2 or beyond, so there
                    // is no batch to send and the screen closes at once.
                    if (mResults.size() < 3) {
                        hideWaitingDialog();
                        tvPost.setEnabled(true);
                        finish();
                        return;
                    }
                    hideWaitingDialog();
                    showUploadDialog();
                    if (!isedit) {
                        Gson gson = new Gson();
                        // Only a new post parses the "json" string from the message bundle; the
                        // edit path sends message 1 without it, and pub stays unused there.
                        JsonEntity entity = gson.fromJson(msg.getData().getString("json"), JsonEntity.class);
                        pub = gson.fromJson(entity.getData().toString(), UploadEntity.class);
                    }
                    final ArrayList<File> imgList = new ArrayList<>();
                    // Only entries from index 2 on are compressed and uploaded, so total is the
                    // size minus 2; for a size of 5 that means indices 2, 3 and 4, with a total of
                    // 3.
                    final int total = mResults.size() - 2;
                    // Each compression callback, whether it succeeds or fails, increments this
                    // counter. The callback that brings it to total starts the upload, so the
                    // batch is sent only once.
                    final AtomicInteger done = new AtomicInteger(0);
                    for (int i = 2; i < mResults.size(); i++) {
                         // Copied into a local so the anonymous listener can use the index in
                         // onError.
                         int position = i;
                        Luban.get(mContext)
                                .load(new File(mResults.get(position)))
                                .putGear(3) //设置压缩档次
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onSuccess(File f) {
                                        // A null result adds no file but still counts toward
                                        // total, so the batch can still start.
                                        if (f != null)
                                            imgList.add(f);
                                        // The batch upload starts from whichever callback
                                        // finishes last, once every image has been handled.
                                        if (done.incrementAndGet() == total) {
                                            Map<String, String> m = new HashMap<>();
                                            UserEntity userEntity = UserManager.getInstance().getUserInfo();
                                            // Token, user ID, root ID and listing ID are turned
                                            // into the query string through SortUtil.getUrl. An
                                            // edit uses the existing listing id, and a new post
                                            // uses the id the server returned.
                                            m.put("token", userEntity.getToken());
                                            m.put("userid", "" + userEntity.getUid());
                                            m.put("rootid", "" + ROOT_ID);
                                            if (isedit) {
                                                m.put("id", "" + id);
                                            } else {
                                                m.put("id", "" + pub.getPub_id());
                                            }
                                            String url = SortUtil.getUrl(m);
                                            uploadImgs(imgList, url);
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        e.printStackTrace();
                                        // If compression fails, the original uncompressed file is
                                        // uploaded in its place.
                                        File file = new File(mResults.get(position));
                                        imgList.add(file);
                                        if (done.incrementAndGet() == total) {
                                            Map<String, String> m = new HashMap<>();
                                            UserEntity userEntity = UserManager.getInstance().getUserInfo();
                                            m.put("token", userEntity.getToken());
                                            m.put("userid", "" + userEntity.getUid());
                                            m.put("rootid", "" + ROOT_ID);
                                            if (isedit) {
                                                m.put("id", "" + id);
                                            } else {
                                                m.put("id", "" + pub.getPub_id());
                                            }
                                            String url = SortUtil.getUrl(m);
                                            uploadImgs(imgList, url);
                                        }
                                    }
                                }).launch();
                    }
                    break;
                /** 其它图片上传完成 */
                case 2:
                    // Posts EBDetailPost on EventBus so any subscriber, such as a detail screen,
                    // can refresh.
                    EventBus.getDefault().post(new EBDetailPost());
                    hideUploadDialog();
                    if (isedit)
                        ToastUtil.show(AddRentActivity.this, "修改成功");
                    else
                        ToastUtil.show(AddRentActivity.this, "图片上传成功");
                    tvPost.setEnabled(true);
                    finish();
                    break;
            }

        }

        ;
    };


    /**
     * Only one upload thread is tracked at a time; starting a new one interrupts the previous
     * thread, which only sets its interrupt flag.
     */
    Thread mThread;

    @Override
    public void uploadImg(final File mFile, final String url) {
        if (mThread != null)
            mThread.interrupt();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String realurl;
                // Picks the edit endpoint or the publish endpoint; the upload is handed mHandler
                // so its outcome is handled on the main thread.
                if (isedit)
                    realurl = Constant.EIDT_RENT;
                else
                    realurl = "/sk/publish/pubHouse.do";
                UploadImgHelper.uploadFile(mFile, mHandler, "http://api.example", realurl, url);
            }
        });
        mThread.start();
    }

    @Override
    public void setTvPostEnable(boolean b) {
        tvPost.setEnabled(b);
    }

    public void uploadImgs(final ArrayList<File> mFile, final String url) {
        if (mThread != null)
            mThread.interrupt();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends every compressed file in one request to the batch image endpoint, with the
                // query string built in the handler.
                UploadImgHelper.uploadFile(mFile, mHandler, "http://api.example", "/sk/publish/batchImgUpload.do", url);
            }
        });
        mThread.start();
    }

    @Override
    public void userEvent(int addrent) {
        // Forwards the event code to the base class's tracking.
        userEventTrack(addrent);
    }

    public Dialog uploadDialog;

    /**
     * Recreates the dialog if it is missing and shows it only when it isn't already showing, so
     * calling it twice is harmless.
     */
    public void showUploadDialog() {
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
        // A dismiss after the window has gone can throw, so the exception is caught and logged to
        // avoid a crash.
        try {
            if (uploadDialog != null && uploadDialog.isShowing())
                uploadDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setTypeRequestFailure() {
        // Hides the base class's waiting dialog when the type list can't be loaded.
        wattingDialog.hide();
    }

    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source means a deletion, which is always allowed.
            if ("".equals(source.toString())) {
                return null;
            }
            String dvalue = dest.toString();
            // Splits on a literal dot, since split takes a regex. A single typed digit is refused
            // once the text already has DECIMAL_DIGITS decimals: with "12.34" the diff is 2 + 1 -
            // 2 = 1 and the input is cut to nothing, while "12.3" gives a diff of 0 and the digit
            // is kept.
            String[] splitArray = dvalue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() + 1 - DECIMAL_DIGITS;
                if (diff > 0) {
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };

    @Override
    public void removePositionImg(int position) {
        // The position comes from the new-photo grid and indexes mResults directly, placeholder
        // included.
        mResults.remove(position);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void removePositionImg1(int position) {
        // The head image has ID 0, so removing it records the ID of the next image, which becomes
        // the new head. For example, [head, A(12), B(15)] minus position 0 leaves [A, B] with
        // picnum ",12", and A's URL is sent as changeHead.
        if (position == 0) {
            isChangeHead = true;
            if (dataImg.size() > 1)
                picnum += "," + dataImg.get(position + 1).getID();
        } else {
            picnum += "," + dataImg.get(position).getID();
        }
        dataImg.remove(position);
        // Tells the new-photo grid whether the main image must now come from new picks.
        myAdapter.setHasMain(dataImg.size() == 0);
        adapter.notifyDataSetChanged();
        if (dataImg.size() == 0) {
            mpic.setVisibility(View.GONE);
            tvimg.setText("至少上传一张图片");
        }
    }



    @Override
    public void success(JSONObject jsonObject) {
        hideWaitingDialog();
        try {
            // Only this info value counts as success; any other value shows the "edit failed"
            // toast.
            if (jsonObject.getInt("info") == 24962) {
                if (mResults.size() > 1) {
                    // Inserts a second placeholder so that the handler's loop, which starts at
                    // index 2, covers every picked photo on this path.
                    mResults.add(0, "add");
                    Message m = new Message();
                    m.what = 1;
                    mHandler.sendMessage(m);
                } else {
                    // No new photos remain to upload, so the edit is complete: subscribers are
                    // notified and the screen closes.
                    EventBus.getDefault().post(new EBDetailPost());
                    ToastUtil.show(AddRentActivity.this, "修改成功");
                    tvPost.setEnabled(true);
                    finish();
                }
            } else {
                ToastUtil.show(AddRentActivity.this, "修改失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void failure() {
        hideWaitingDialog();
    }

    /**
     * 发布
     */
    private void publish() {
        // 权限 访问拦截
        ActionAccessManager.getInstance().checkAccess(1, new ActionAccessManager.AccessCallBack() {
            @Override
            public void onSuccess() {
                addRentPresenter.netPostRequest(etPrice.getText().toString(),
                        type,
                        location,
                        etWechat.getText().toString(),
                        etTitle.getText().toString(),
                        etMobile.getText().toString(),
                        etDesc.getText().toString(),
                        mResults,
                        AddRentActivity.this);
            }

            @Override
            public void onFailed(ExcuseEntity.DataBean.ExcuseBean excuseBean) {
                if (excuseBean != null) {
                    // Shows the refusal reason and interval from the server; tapping the message
                    // closes the screen.
                    new EnrollMsgDialog(mContext, excuseBean.getCOMMENT(), excuseBean.getINTERVAL_TIME(), new EnrollMsgDialog.EnrollMsgClickListener() {
                        @Override
                        public void msgClick() {
                            AddRentActivity.this.finish();
                        }
                    }).show();
                } else {
                    ToastUtil.show(mContext, "权限查询错误");
                }
            }
        });
    }
}
