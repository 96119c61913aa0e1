/*
 * Lets the user publish a secondhand listing or, when opened with an existing entity, edit one.
 * The form fields, the category/type/area pickers and two image grids feed one of two paths. A new
 * post, or an edit with no original image left, goes through IAddSecondhandPresenter and
 * uploadImg, and mHandler receives the helper's messages. An edit that keeps original images goes
 * through VEditSecondhandModel, and its success() posts message 1 itself. Message 1 compresses the
 * remaining picked images with Luban and sends them in one batch; message 2 then closes the page.
 * mResults always holds a placeholder at index 0, and the upload code assumes index 1 went out
 * with the form.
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
import com.jalbenex.soku.entity.SecondhandDetailEntity;
import com.jalbenex.soku.entity.UploadEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface1;
import com.jalbenex.soku.interface1.IAddSecondhandInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.ActionAccessManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VEditSecondhandModel;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.presenter.IAddSecondhandPresenter;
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
 * 发布二手。带 "entity"（SecondhandDetailEntity）和 "rootid" 打开时是编辑自己的帖子。
 */
public class AddSecondhandActivity extends PPBaseActivity implements IAddSecondhandInterface, IAddImageAdapterInterface, IAddImageAdapterInterface1, IResultCallBack {

    @BindView(R.id.tv_post)
    TextView tvPost;// 发布
    @BindView(R.id.et_title)
    EditText etTitle; // 标题
    @BindView(R.id.tv_cat)
    TextView tvCat; // 分类
    @BindView(R.id.tv_type)
    TextView tvType; // 类型（出售/求购）
    @BindView(R.id.et_price)
    EditText etPrice; // 价格
    @BindView(R.id.tv_location)
    TextView tvLocation; // 地区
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

    /**
     * Request code for the image picker, handed to both grid adapters; onActivityResult matches it
     * to read "selector_results".
     */
    private final int REQUEST_CODE = 736;
    /**
     * Fixed root id of this section, used as the statistics rootId, for the category request, as
     * the "rootid" of batch uploads and as the fallback when the edit intent has no "rootid".
     */
    public final int ROOT_ID = 6;
    /**
     * Result code the selectors return on a pick; any other result leaves category, type and
     * location unchanged.
     */
    private final int REQUEST_SELECT = 200;
    private final int REQUEST_CAT = 226;
    private final int REQUEST_TYPE = 227;
    private final int REQUEST_LOCATION = 228;
    /**
     * Maximum number of digits after the decimal point that lengthfilter lets into the price.
     */
    private final int DECIMAL_DIGITS = 2;

    private IAddSecondhandPresenter addSecondhandPresenter;

    /**
     * Shared with myAdapter: index 0 is the "add" placeholder and the picked file paths follow. So
     * size() > 1 means at least one new image, and size() minus one is the count of new images.
     */
    public ArrayList<String> mResults = new ArrayList<>();
    private AddImageGridAdapter myAdapter;
    InputMethodManager imm;
    /**
     * category 是服务器分类 id，type 是交易类型（1 出售，2 求购），location 是从 1 开始的地区码
     */
    private int category = 0;
    private int type = 0;
    private int location = 0;
    /**
     * Root id sent with edit requests, read from the intent; new posts do not use it.
     */
    private int rootid;
    /**
     * Id of the post being edited; in edit mode it is also the "id" of the batch upload.
     */
    private int id;
    /**
     * Ids of deleted original images, each prefixed by a comma, such as ",12,15"; edit() drops the
     * first character before sending.
     */
    private String picnum = "";

    /**
     * Set once initEdit finds an entity. It selects edit() over publish(), the edit endpoint in
     * uploadImg and the post id in batchParams.
     */
    private boolean isedit;
    private AddImageGridAdapter1 adapter;

    /**
     * Original images of the post being edited, with the main image at index 0, shown in mgvpic by
     * adapter.
     */
    private List<ImageListEntity> dataImg = new ArrayList<>();
    /**
     * Set when the main original image is deleted, so edit() sends the image that moved to index 0
     * as the new main image.
     */
    private boolean isChangeHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_secondhand);
        ButterKnife.bind(this);

        // 本页的页面行为 ID 不明，置 0，免得停留时长记到上一页的 ID 上
        actionId = 0;
        // Points the base-class statistics fields at this section, with no item.
        rootId = ROOT_ID;
        itemId = 0;
        initData();
    }

    private void initData() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Built once here and reused; showUploadDialog rebuilds it only if it is null. Back and
        // outside touches cannot dismiss it.
        uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", mContext);
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);
        // Keeps the price to DECIMAL_DIGITS decimals; see lengthfilter.
        etPrice.setFilters(new InputFilter[]{lengthfilter});
        // mResults 的第 0 项始终是“添加”格子，不是图片路径
        mResults.add(0, "add");
        // The last argument marks the first new image as the main one, which is always the case
        // for a new post.
        myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, true);
        gridView.setAdapter(myAdapter);
        addSecondhandPresenter = new IAddSecondhandPresenter(this);

        // Runs after myAdapter exists. In edit mode initEdit fills the form and builds the
        // original-image grid.
        initEdit();
    }

    /**
     * 编辑：主图在前，其余图片在后放进 dataImg
     */
    private void initEdit() {
        Bundle extras = getIntent().getExtras();
        // Without extras or an "entity" the page stays in new-post mode, with isedit false.
        SecondhandDetailEntity entity = extras == null ? null : (SecondhandDetailEntity) extras.getSerializable("entity");
        if (entity != null) {
            // Status 0 labels the button "重新发布" and any other status "保存"; both labels take the
            // edit path.
            if (entity.getDataItem().getSTATUS() == 0) {
                tvPost.setText("重新发布");
            } else {
                tvPost.setText("保存");
            }
            rootid = getIntent().getIntExtra("rootid", ROOT_ID);
            isedit = true;
            id = entity.getDataItem().getID();
            location = entity.getDataItem().getLOCATION_CODE();
            category = entity.getDataItem().getCATEGORY_ID();
            // 详情页把 1 以外的交易类型都显示成“求购”
            type = entity.getDataItem().getTRADE_TYPE() == 1 ? 1 : 2;
            String title = entity.getDataItem().getTITLE();
            // The main image goes first, so position 0 in removePositionImg1 always means the main
            // image.
            dataImg.add(new ImageListEntity(0, entity.getDataItem().getIMG_SRC(), 0));
            if (entity.getDataImg() != null) {
                dataImg.addAll(entity.getDataImg());
            }
            etTitle.setText(title);
            // Moves the cursor to the end of the prefilled title.
            etTitle.setSelection(title.length());
            tvCat.setText(entity.getDataItem().getGROUP_NAME());
            String[] types = getResources().getStringArray(R.array.secondhand_type);
            // type is 1 or 2 here, so this reads index 0 or 1 of secondhand_type.
            tvType.setText(types[type - 1]);
            String[] areas = getResources().getStringArray(R.array.area_selection);
            // Area codes start at 1. A code of 0 or one past the array leaves the area text empty,
            // while location keeps the code.
            if (location > 0 && location <= areas.length) {
                tvLocation.setText(areas[location - 1]);
            }
            etPrice.setText(entity.getDataItem().getPRICE());
            etMobile.setText(entity.getDataItem().getMOBILE());
            etWechat.setText(entity.getDataItem().getWECHAT());
            if (entity.getDataText() != null && !TextUtils.isEmpty(entity.getDataText().getTEXT())) {
                etDesc.setText(entity.getDataText().getTEXT());
            }
            // Always true here because the main image was just added, so edit mode always shows
            // the original grid and relabels the hint.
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
        /** 图片选择 */
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The picker returns paths only and replaces the whole list, so the "add"
                // placeholder is inserted again below.
                mResults = data.getStringArrayListExtra("selector_results");
                StringBuilder sb = new StringBuilder();
                // Example: two paths give "Totally 2 images selected:" followed by each path on
                // its own line.
                sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                for (String result : mResults) {
                    sb.append(result).append("\n");
                }
                tv_results.setText(sb.toString());
                mResults.add(0, "add");
                // In edit mode the new images hold the main slot only when no original image
                // remains.
                if (isedit) {
                    myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, dataImg.size() == 0);
                } else {
                    myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, true);
                }
                gridView.setAdapter(myAdapter);
            } else {
                mResults.add(0, "add");
            }
        } else if (REQUEST_CAT == requestCode && REQUEST_SELECT == resultCode) {
            // Each selector returns a GroupEntity whose id is the value sent to the server: a
            // server category id, a 1-based type, or a 1-based area code as built in onClick.
            GroupEntity entity = (GroupEntity) data.getExtras().getSerializable("group");
            tvCat.setText(entity.getGROUP_NAME());
            category = entity.getID();
        } else if (REQUEST_TYPE == requestCode && REQUEST_SELECT == resultCode) {
            GroupEntity entity = (GroupEntity) data.getExtras().getSerializable("group");
            tvType.setText(entity.getGROUP_NAME());
            type = entity.getID();
        } else if (REQUEST_LOCATION == requestCode && REQUEST_SELECT == resultCode) {
            GroupEntity entity = (GroupEntity) data.getExtras().getSerializable("group");
            tvLocation.setText(entity.getGROUP_NAME());
            location = entity.getID();
        }
        // super runs only after this page has handled the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_post, R.id.rl_cat, R.id.rl_type, R.id.rl_location})
    public void onClick(View view) {
        switch (view.getId()) {
            /** 发布 */
            case R.id.tv_post:
                // Shown before branching. Rejections in edit(), publish()'s onFailed, failure(),
                // setRequestFailure and handler message 0 hide it again.
                showWaitingDialog();
                if (isedit) {
                    edit();
                } else {
                    publish();
                }
                break;
            /** 分类（服务器分类） */
            case R.id.rl_cat:
                imm.hideSoftInputFromWindow(tvCat.getWindowToken(), 0);
                // The presenter receives this activity and REQUEST_CAT, and the pick arrives in
                // onActivityResult under that code. A network failure comes back through
                // setRequestFailure.
                addSecondhandPresenter.netCatRequest(TAG, ROOT_ID, this, REQUEST_CAT);
                break;
            /** 类型：出售 1，求购 2 */
            case R.id.rl_type:
                imm.hideSoftInputFromWindow(tvType.getWindowToken(), 0);
                String[] types = getResources().getStringArray(R.array.secondhand_type);
                ArrayList<GroupEntity> typeEntities = new ArrayList<>();
                for (int i = 0; i < types.length; i++) {
                    // Ids are 1-based positions in secondhand_type, so the first entry is 1 and
                    // the second is 2, matching the trade type sent to the server.
                    typeEntities.add(new GroupEntity(i + 1, 0, types[i]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, typeEntities, "类型"), REQUEST_TYPE);
                break;
            /** 地区：id 从 1 开始，顺序同 area_selection */
            case R.id.rl_location:
                imm.hideSoftInputFromWindow(tvLocation.getWindowToken(), 0);
                String[] areas = getResources().getStringArray(R.array.area_selection);
                ArrayList<GroupEntity> areaEntities = new ArrayList<>();
                for (int i = 0; i < areas.length; i++) {
                    areaEntities.add(new GroupEntity(i + 1, 0, areas[i]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, areaEntities, "地区"), REQUEST_LOCATION);
                break;
        }
    }

    /**
     * 编辑：原有图片和新图片合计（含“添加”格）不超过 10 项；没有原图时必须有新图，
     * 由 presenter 连同首张新图一起提交，否则只提交文字，成功后再批量传新图。
     */
    private void edit() {
        // Counts the original images plus the new list with its placeholder. Example: 3 originals
        // and 6 new images give 3 + 7 = 10, which is allowed; a seventh new image makes 11 and is
        // rejected.
        if (dataImg.size() + mResults.size() < 11) {
            String newdelePic = "";
            if (!TextUtils.isEmpty(picnum)) {
                // Strips the leading comma, so ",12,15" becomes "12,15".
                newdelePic = picnum.substring(1);
            }
            String changeHead = "";
            // A new main image is sent only when the main image was deleted and another original
            // remains; its path is the one now at index 0.
            if (isChangeHead && dataImg.size() > 0)
                changeHead = dataImg.get(0).getIMG_SRC();
            // With no original left, the first new image must take the main slot. So at least one
            // new image is required, and the presenter sends it with the form.
            if (dataImg.size() == 0) {
                if (mResults.size() > 1) {
                    addSecondhandPresenter.netEditRequest(rootid, id, newdelePic, type,
                            etPrice.getText().toString(), location, etMobile.getText().toString(),
                            etWechat.getText().toString(), etTitle.getText().toString(), etDesc.getText().toString(),
                            mResults, category, changeHead, this);
                } else {
                    ToastUtil.show(this, "请至少上传一张图片");
                    hideWaitingDialog();
                }
            } else {
                // The button stays disabled until success() or failure(), which
                // VEditSecondhandModel reaches through IResultCallBack.
                tvPost.setEnabled(false);
                new VEditSecondhandModel().netRequets(rootid, id, newdelePic, type,
                        etPrice.getText().toString(), location, etMobile.getText().toString(),
                        etWechat.getText().toString(), etTitle.getText().toString(), etDesc.getText().toString(),
                        mResults, category, changeHead, this);
            }
        } else {
            ToastUtil.show(this, "图片总数不能超过9张");
            hideWaitingDialog();
        }
    }

    /**
     * 发布前先查发帖权限
     */
    private void publish() {
        // The post request goes out only from onSuccess of this permission check; the waiting
        // dialog stays up while the check runs.
        ActionAccessManager.getInstance().checkAccess(1, new ActionAccessManager.AccessCallBack() {
            @Override
            public void onSuccess() {
                // presenter 的参数顺序：交易类型在前，服务器分类在最后
                addSecondhandPresenter.netPostRequest(AddSecondhandActivity.this,
                        type,
                        etPrice.getText().toString(),
                        location,
                        etMobile.getText().toString(),
                        etWechat.getText().toString(),
                        etTitle.getText().toString(),
                        etDesc.getText().toString(),
                        mResults,
                        category);
            }

            @Override
            public void onFailed(ExcuseEntity.DataBean.ExcuseBean excuseBean) {
                hideWaitingDialog();
                if (excuseBean != null) {
                    // Shows the server's comment and interval. Tapping the dialog closes the page,
                    // so a user without permission does not stay on the form.
                    new EnrollMsgDialog(mContext, excuseBean.getCOMMENT(), excuseBean.getINTERVAL_TIME(), new EnrollMsgDialog.EnrollMsgClickListener() {
                        @Override
                        public void msgClick() {
                            AddSecondhandActivity.this.finish();
                        }
                    }).show();
                } else {
                    ToastUtil.show(mContext, "权限查询错误");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a waiting dialog still showing when the page returns from a selector or another
        // page.
        hideWaitingDialog();
    }

    /**
     * 主线程处理上传结果：0 失败，1 首张图片（连同表单）完成，2 其余图片完成
     */
    Handler mHandler = new Handler() {

        // Id source for batchParams in new-post mode. It is parsed from the "json" bundle of
        // message 1 before any compression starts.
        UploadEntity pub = null;

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.show(AddSecondhandActivity.this, "操作失败");
                    hideUploadDialog();
                    hideWaitingDialog();
                    tvPost.setEnabled(true);
                    break;
                case 1:
                    if (!isedit)
                        ToastUtil.show(AddSecondhandActivity.this, "发布成功");
                    else
                        ToastUtil.show(AddSecondhandActivity.this, "修改成功");
                    // 下标 0、1 之后没有图片时不需要批量上传
                    if (mResults.size() < 3) {
                        EventBus.getDefault().post(new EBDetailPost());
                        hideWaitingDialog();
                        tvPost.setEnabled(true);
                        finish();
                        return;
                    }
                    // Swaps the waiting dialog for the non-cancellable upload dialog while the
                    // remaining images go up.
                    hideWaitingDialog();
                    showUploadDialog();
                    // In edit mode, message 1 comes from success() without a "json" bundle, so
                    // only new posts parse it; batchParams then uses id instead.
                    if (!isedit) {
                        Gson gson = new Gson();
                        JsonEntity entity = gson.fromJson(msg.getData().getString("json"), JsonEntity.class);
                        pub = gson.fromJson(entity.getData().toString(), UploadEntity.class);
                    }
                    final ArrayList<File> imgList = new ArrayList<>();
                    // A one-element array, so the anonymous listeners can share and increment one
                    // counter.
                    final int[] done = {0};
                    // Starts at 2 because index 0 is the placeholder and index 1 was sent with the
                    // form. Example: ["add", a, b, c] compresses b and c and waits for 2
                    // callbacks.
                    for (int i = 2; i < mResults.size(); i++) {
                        final int position = i;
                        Luban.get(mContext)
                                .load(new File(mResults.get(position)))
                                .putGear(3)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onSuccess(File f) {
                                        if (f != null)
                                            imgList.add(f);
                                        // Uploads once, after the last callback, in whatever order
                                        // the callbacks finish. A null result is skipped but still
                                        // counted, so fewer files than images can be sent.
                                        if (++done[0] == mResults.size() - 2) {
                                            uploadImgs(imgList, batchParams());
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        e.printStackTrace();
                                        // A failed compression falls back to the original file, so
                                        // the image is still uploaded and the counter still
                                        // advances.
                                        imgList.add(new File(mResults.get(position)));
                                        if (++done[0] == mResults.size() - 2) {
                                            uploadImgs(imgList, batchParams());
                                        }
                                    }
                                }).launch();
                    }
                    break;
                case 2:
                    EventBus.getDefault().post(new EBDetailPost());
                    hideUploadDialog();
                    if (isedit)
                        ToastUtil.show(AddSecondhandActivity.this, "修改成功");
                    else
                        ToastUtil.show(AddSecondhandActivity.this, "图片上传成功");
                    tvPost.setEnabled(true);
                    finish();
                    break;
            }
        }

        /**
         * 批量上传的参数：新帖用服务器返回的 pub_id，编辑用原帖 id
         */
        private String batchParams() {
            // Keys are token, userid, rootid and id. SortUtil.getUrl turns them into the string
            // that uploadImgs sends with the files.
            Map<String, String> m = new HashMap<>();
            UserEntity userEntity = UserManager.getInstance().getUserInfo();
            m.put("token", userEntity.getToken());
            m.put("userid", "" + userEntity.getUid());
            // Batch uploads always use ROOT_ID as the root id.
            m.put("rootid", "" + ROOT_ID);
            if (isedit) {
                m.put("id", "" + id);
            } else {
                m.put("id", "" + pub.getPub_id());
            }
            return SortUtil.getUrl(m);
        }
    };

    Thread mThread;

    @Override
    public void uploadImg(final File mFile, final String url) {
        // Only one upload thread is tracked; starting a new one first interrupts the previous
        // thread.
        if (mThread != null)
            mThread.interrupt();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String realurl;
                // Edit mode sends to Constant.EIDT_RENT and a new post to Constant.PUB_SECONDHAND.
                // mHandler is passed so the helper's messages reach handleMessage.
                if (isedit)
                    realurl = Constant.EIDT_RENT;
                else
                    realurl = Constant.PUB_SECONDHAND;
                UploadImgHelper.uploadFile(mFile, mHandler, "http://api.example", realurl, url);
            }
        });
        mThread.start();
    }

    /**
     * Sends every compressed image in one request to Constant.PUB_IMGS with the batch parameters;
     * handler message 2 handles its completion.
     */
    public void uploadImgs(final ArrayList<File> mFile, final String url) {
        if (mThread != null)
            mThread.interrupt();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(mFile, mHandler, "http://api.example", Constant.PUB_IMGS, url);
            }
        });
        mThread.start();
    }

    @Override
    public void setTvPostEnable(boolean b) {
        tvPost.setEnabled(b);
    }

    @Override
    public void userEvent(int type) {
        userEventTrack(type);
    }

    public Dialog uploadDialog;

    public void showUploadDialog() {
        // Rebuilds the dialog only if none exists; otherwise the one from initData is reused, and
        // show() is skipped if it is already visible.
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
        // Errors from dismiss are caught and logged, so hiding the dialog never throws into the
        // handler.
        try {
            if (uploadDialog != null && uploadDialog.isShowing())
                uploadDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 分类请求网络失败
     */
    @Override
    public void setRequestFailure() {
        hideWaitingDialog();
        ToastUtil.show(mContext, "网络出错");
    }

    /**
     * 价格小数点后最多 DECIMAL_DIGITS 位
     */
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Deletions arrive as an empty source and are always allowed.
            if ("".equals(source.toString())) {
                return null;
            }
            String dvalue = dest.toString();
            String[] splitArray = dvalue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // diff counts how many characters the insertion must lose. Example: dest "12.3"
                // has 1 decimal, so diff = 1 + 1 - 2 = 0 and another digit is allowed. dest
                // "12.34" gives diff 1, so a typed "5" is cut to an empty sequence and rejected.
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
        // position indexes mResults directly, placeholder included, as the adapter reports it.
        mResults.remove(position);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * 删掉原有图片：记下图片 id；删的是主图时记下顶替它的那张，并标记换主图
     */
    @Override
    public void removePositionImg1(int position) {
        // Deleting the main image flags the head change and records the id of the image taking its
        // place. With no other original left, nothing is recorded.
        if (position == 0) {
            isChangeHead = true;
            if (dataImg.size() > 1)
                picnum += "," + dataImg.get(position + 1).getID();
        } else {
            picnum += "," + dataImg.get(position).getID();
        }
        dataImg.remove(position);
        // Once no original remains, the new-image grid takes the main slot.
        myAdapter.setHasMain(dataImg.size() == 0);
        adapter.notifyDataSetChanged();
        if (dataImg.size() == 0) {
            mpic.setVisibility(View.GONE);
            // Matches the rule in edit(): without originals, at least one new image is needed.
            tvimg.setText("至少上传一张图片");
        }
    }

    /**
     * 只改文字的编辑结果（VEditSecondhandModel）。成功码 24962；有新图时转去批量上传。
     */
    @Override
    public void success(JSONObject jsonObject) {
        // The waiting dialog and the button are restored before the result is checked, on either
        // outcome.
        hideWaitingDialog();
        tvPost.setEnabled(true);
        try {
            if (jsonObject.getInt("info") == 24962) {
                // More than the placeholder means new images are still waiting to be uploaded.
                if (mResults.size() > 1) {
                    // 补一个占位，让新图从下标 2 开始，与首图上传后的批量上传一致
                    mResults.add(0, "add");
                    Message m = new Message();
                    m.what = 1;
                    mHandler.sendMessage(m);
                } else {
                    EventBus.getDefault().post(new EBDetailPost());
                    ToastUtil.show(AddSecondhandActivity.this, "修改成功");
                    finish();
                }
            } else {
                // Any other info code leaves the page open for another try; a missing "info" key
                // is only logged.
                ToastUtil.show(AddSecondhandActivity.this, "修改失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failure() {
        // Re-enables posting after a failed edit request; no message is shown here.
        hideWaitingDialog();
        tvPost.setEnabled(true);
    }
}
