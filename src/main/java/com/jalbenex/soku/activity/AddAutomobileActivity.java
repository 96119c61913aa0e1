/*
 * Runs a form screen that either publishes a new car listing or edits an existing one passed in
 * the launch intent as a serialized CarDetailEntity. onCreate binds the views, builds the
 * presenter and the image grid, and, when an entity is present, fills the form and lists its
 * stored images in a second grid. Year and gearbox are picked in MultiClassSelectorActivity and
 * brand after a presenter request, with the chosen ids returned through onActivityResult. Posting
 * goes through the presenter or VEditAutomobileModel, whose callbacks and mHandler compress the
 * extra photos with Luban, batch-upload them and close the screen. Shared state is mResults, which
 * keeps an "add" placeholder at index 0, plus dataImg, picnum and isChangeHead, which track the
 * stored images removed during an edit.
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

import com.google.gson.Gson;
import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddImageGridAdapter;
import com.jalbenex.soku.adapter.AddImageGridAdapter1;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.CarDetailEntity;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.ExcuseEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.ImageListEntity;
import com.jalbenex.soku.entity.JsonEntity;
import com.jalbenex.soku.entity.UploadEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddAutomobileInterface;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface1;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.ActionAccessManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VCheckNumModel;
import com.jalbenex.soku.model.VEditAutomobileModel;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.presenter.IAddAutomobilePresenter;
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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAutomobileActivity extends PPBaseActivity implements IAddAutomobileInterface, IAddImageAdapterInterface, IAddImageAdapterInterface1, IResultCallBack, IOtherResultCallBack {

    /**
     * Request code for the image picker started from the grid adapter; onActivityResult reads the
     * chosen paths back under this code.
     */
    private final int REQUEST_CODE = 732;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_mile)
    EditText etMile;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.et_model)
    EditText etModel;
    @BindView(R.id.tv_cartype)
    TextView tvCartype;
    @BindView(R.id.et_gas)
    EditText etGas;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.tv_results)
    TextView tv_results;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Sends the brand, post and edit requests and reports back through the interface methods this
     * activity implements.
     */
    private IAddAutomobilePresenter automobilePresenter;
    InputMethodManager imm;
    /**
     * Request codes for the three selector screens; a selection is accepted only when the result
     * code equals REQUEST_SELECT (200).
     */
    private final int REQUEST_YEAR = 218;
    private final int REQUEST_BRAND = 219;
    private final int REQUEST_TYPE = 220;
    private final int REQUEST_SELECT = 200;
    public final int ROOT_ID = 4;
    /**
     * Maximum digits after the decimal point accepted by lengthfilter for price and mileage.
     */
    private final int DECIMAL_DIGITS = 2;
    /**
     * Picked image paths, with the "add" placeholder kept at index 0, so the count of real images
     * is size minus one.
     */
    public ArrayList<String> mResults = new ArrayList<>();
    /**
     * Ids chosen for year, brand and gearbox type; they stay 0 until a selector returns or
     * initEdit copies them from the entity.
     */
    public int year = 0;
    public int brand = 0;
    public int type = 0;

    private AddImageGridAdapter myAdapter;
    /**
     * Images already stored for the listing being edited; index 0 is the main image, built with ID
     * 0 from IMG_SRC, and the rest come from the entity's image list.
     */
    private List<ImageListEntity> dataImg = new ArrayList<>();
    @BindView(R.id.pic)
    View mpic;
    @BindView(R.id.gv_pic)
    GridView mgvpic;
    @BindView(R.id.tv_img)
    TextView tvimg;
    private AddImageGridAdapter1 adapter;
    /**
     * Listing id, used as the "id" upload parameter when editing.
     */
    private int id;
    private boolean isedit;
    /**
     * Comma-led list of removed stored image ids, such as ",15,22"; the leading comma is cut off
     * when the edit is posted.
     */
    private String picnum = "";
    public Dialog uploadDialog;
    /**
     * Location code copied from the entity and sent back unchanged with the edit request.
     */
    private int location = 0;
    private int rootid;
    /**
     * Set once the main stored image is removed, so the edit request sends the source of whichever
     * image is now first as the new head.
     */
    private boolean isChangeHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_automobile);
        actionId = 110026;
        rootId = ROOT_ID;
        itemId = 0;
        initView();
        initListener();
        initData();
        // A new listing runs a count check first, and the waiting dialog is made non-cancelable
        // while that request is pending.
        if (!isedit) {
            new VCheckNumModel().netRequets(1, this);
            wattingDialog.setCanCancle(false);
            showWaitingDialog();
        }
    }

    private void initView() {
        //绑定activity 目标
        ButterKnife.bind(this);

    }

    private void initData() {
        automobilePresenter = new IAddAutomobilePresenter(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", mContext);
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);
        // Price and mileage share one filter that allows at most DECIMAL_DIGITS decimals.
        etPrice.setFilters(new InputFilter[]{lengthfilter});
        etMile.setFilters(new InputFilter[]{lengthfilter});
        // The placeholder is added before the adapter is built, so the grid always shows an add
        // tile at position 0.
        mResults.add(0, "add");
        myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, true);
        gridView.setAdapter(myAdapter);
        initEdit();
    }

    /**
     * Switches the screen into edit mode only when the intent extras carry an "entity"; otherwise
     * isedit stays false and the form starts empty.
     */
    private void initEdit() {
        CarDetailEntity entity = (CarDetailEntity) getIntent().getExtras().getSerializable("entity");
        if (entity != null) {
            // STATUS 0 labels the button as republish; any other status labels it as save.
            if (entity.getDataItem().getSTATUS() == 0) {
                tvPost.setText("重新发布");
            } else {
                tvPost.setText("保存");
            }
            rootid = getIntent().getIntExtra("rootid", 0);
            isedit = true;
            id = entity.getDataItem().getID();
            //地址的ID
            location = entity.getDataItem().getLOCATION_CODE();
            type = entity.getDataItem().getGEAR_BOX();
            year = entity.getDataItem().getBUY_TIME();
            brand = entity.getDataItem().getCATEGORY_ID();
            // The main image goes in first, so positions in dataImg match the second grid and
            // removePositionImg1 can treat position 0 as the head.
            dataImg.add(new ImageListEntity(0, entity.getDataItem().getIMG_SRC(), 0));
            dataImg.addAll(entity.getDataImg());

            //UI更新view  标题内容
            String title = entity.getDataItem().getTITLE();
            etTitle.setText(title);
            etTitle.setSelection(title.length());
            //        年代
            int buytime = entity.getDataItem().getBUY_TIME();
            // Year label by range: 1949 shows "before 1950", 1985 shows "1985s", and 2010 shows
            // "2010年".
            if (buytime < 1950) {
                tvYear.setText("before 1950");
            } else if (buytime < 2000) {
                tvYear.setText(buytime + "s");
            } else {
                tvYear.setText(buytime + "年");
            }

            tvBrand.setText(entity.getDataItem().getGROUP_NAME());
            etModel.setText(entity.getDataItem().getCAR_TYPE());
            etMobile.setText(entity.getDataItem().getCAR_TYPE());
            String[] types = this.getResources().getStringArray(R.array.car_type);
            int gear = entity.getDataItem().getGEAR_BOX();
            // Gearbox 1 and 2 map to the first and second entries of car_type, matching the ids i
            // + 1 used by the type selector; any other value leaves the label unchanged.
            switch (gear) {
                case 1:
                    tvCartype.setText(types[0]);
                    break;
                case 2:
                    tvCartype.setText(types[1]);
                    break;
            }
            etGas.setText(entity.getDataItem().getGAS_VOLUME() + "");
            // The unit text is appended, so the mileage field holds "120公里" rather than a bare
            // number when editing starts.
            etMile.setText(entity.getDataItem().getMILES() + "公里");
            etMobile.setText(entity.getDataItem().getMOBILE());
            etWechat.setText(entity.getDataItem().getWECHAT());
            if (!TextUtils.isEmpty(entity.getDataText().getTEXT())) {
                etDesc.setText(entity.getDataText().getTEXT());
            } else {
                etDesc.setText("暂无简介");
            }

            String price = entity.getDataItem().getPRICE();
            etPrice.setText(price);
            // The stored-image grid appears only when dataImg has entries; its adapter reports
            // removals through removePositionImg1.
            if (dataImg.size() > 0) {
                mpic.setVisibility(View.VISIBLE);
                tvimg.setText("添加新图片");
                adapter = new AddImageGridAdapter1(this, dataImg, REQUEST_CODE, this);
                mgvpic.setAdapter(adapter);
            }
        }
    }


    private void initListener() {


    }

    /**
     * Handles taps on the year, brand and type rows and on the post button, hiding the soft
     * keyboard before any selector opens.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            //年代
            case R.id.ll_year:
                //隐藏软键盘
                imm.hideSoftInputFromWindow(tvYear.getWindowToken(), 0);
                String[] year_names = this.getResources().getStringArray(R.array.car_year_name);
                int[] year_ids = this.getResources().getIntArray(R.array.car_year_value);
                ArrayList<GroupEntity> years = new ArrayList<>();
                // Pairs each year value with the name at the same index, so the two resource
                // arrays must have equal lengths.
                for (int i = 0; i < year_ids.length; i++) {
                    years.add(new GroupEntity(year_ids[i], 0, year_names[i]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, years, "年份"), REQUEST_YEAR);
                break;
            //品牌 单选
            case R.id.ll_brand:

                imm.hideSoftInputFromWindow(tvBrand.getWindowToken(), 0);
                // Brand choices come from the network; the request is tagged with TAG and its
                // result or failure comes back through this activity.
                showWaitingDialog();
                //打网络请求
                automobilePresenter.netBrandRequesst(TAG, this);
                break;
            //类型   单选
            case R.id.ll_cartype:
                imm.hideSoftInputFromWindow(tvCartype.getWindowToken(), 0);

                String[] types = this.getResources().getStringArray(R.array.car_type);
                ArrayList<GroupEntity> property = new ArrayList<>();
                for (int i = 0; i < types.length; i++) {
                    property.add(new GroupEntity(i + 1, 0, types[i]));
                }
                //激活的ID 0=none , property: 数据  属性类型名字
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, property, "类型"), REQUEST_TYPE);

                break;

            // In edit mode the request is sent here and the method returns; only a new listing
            // reaches publish().
            case R.id.tv_post:
                showWaitingDialog();
                if (isedit) {
                    // The sum includes the "add" placeholder: 3 stored images plus the placeholder
                    // and 6 picks gives 10 and passes, while one more pick is refused.
                    if ((dataImg.size() + mResults.size()) < 11) {
                        String picnums = "";
                        String imgsrc = "";
                        if (!TextUtils.isEmpty(picnum)) {
                            picnums = picnum.substring(1);
                        }
                        // A new head source is sent only when the main image was removed and at
                        // least one stored image is left to take its place.
                        if (isChangeHead && dataImg.size() > 0) {
                            imgsrc = dataImg.get(0).getIMG_SRC();
                        }
                        // With no stored images left, at least one picked image beyond the
                        // placeholder is needed, and the presenter performs the edit.
                        if (dataImg.size() == 0) {
                            if (mResults.size() > 1) {
                                automobilePresenter.netEditRequest(rootid, id, picnums, imgsrc, location, brand, type, year, etPrice.getText().toString(), etMile.getText().toString(), etMobile.getText().toString(), etWechat.getText().toString(), etTitle.getText().toString(), etModel.getText().toString(), etGas.getText().toString(), etDesc.getText().toString(), mResults, this);
                            } else {
                                ToastUtil.show(this, "请至少上传一张图片");
                                hideWaitingDialog();
                            }
                        } else {
                            new VEditAutomobileModel().netRequets(rootid, id, picnums, imgsrc, location, brand, type, year, etPrice.getText().toString(), etMile.getText().toString(), etMobile.getText().toString(), etWechat.getText().toString(), etTitle.getText().toString(), etModel.getText().toString(), etGas.getText().toString(), etDesc.getText().toString(), mResults, this);
                        }
                    } else {
                        ToastUtil.show(this, "图片总数不能超过9张");
                        hideWaitingDialog();
                    }
                    return;
                }
                publish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker result replaces mResults with the returned paths, lists them in tv_results,
        // then puts the placeholder back at index 0.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                mResults = data.getStringArrayListExtra("selector_results");
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                for (String result : mResults) {
                    sb.append(result).append("\n");
                }
                tv_results.setText(sb.toString());
                // 添加我们自己的逻辑
                mResults.add(0, "add");
                // When editing, the new grid is told it holds the main image only if no stored
                // image is left.
                if (isedit) {
                    myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, (dataImg.size() == 0));
                } else {
                    myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, true);
                }
                gridView.setAdapter(myAdapter);
            } else {
                // 添加我们自己的逻辑
                mResults.add(0, "add");
            }
        } else if (REQUEST_YEAR == requestCode && REQUEST_SELECT == resultCode) {
            // Each selector returns a GroupEntity under "group"; its name fills the label and its
            // ID becomes the value sent with the form.
            GroupEntity mdata = (GroupEntity) data.getExtras().getSerializable("group");
            tvYear.setText(mdata.getGROUP_NAME());
            year = mdata.getID();
        } else if (REQUEST_BRAND == requestCode && REQUEST_SELECT == resultCode) {
            GroupEntity mdata = (GroupEntity) data.getExtras().getSerializable("group");
            tvBrand.setText(mdata.getGROUP_NAME());
            brand = mdata.getID();
        } else if (REQUEST_TYPE == requestCode && REQUEST_SELECT == resultCode) {
            GroupEntity mdata = (GroupEntity) data.getExtras().getSerializable("group");
            tvCartype.setText(mdata.getGROUP_NAME());
            type = mdata.getID();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideWaitingDialog();
    }

    @Override
    public void failure() {
        hideWaitingDialog();
    }

    //上传单张图片
    @Override
    public void uploadImg(final File mFile, final String url) {

        if (mThread != null)
            mThread.interrupt();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String path = "/sk/publish/pubCar.do";
                // Edit mode posts to the edit endpoint from Constant instead of the publish path.
                if (isedit) {
                    path = Constant.EIDT_RENT;
                }
                UploadImgHelper.uploadFile(mFile, mHandler, "https://api.carlisting.example", path, url);
            }
        });
        mThread.start();

    }

    //    设置品牌网络请求失败
    @Override
    public void setBrandRequestFailure() {
        // Clears both dialogs so a failed brand request does not leave the screen blocked.
        uploadDialog.hide();
        wattingDialog.hide();
    }

    @Override
    public void setTvPostEnable(boolean enable) {
        tvPost.setEnabled(enable);
    }

    @Override
    public void userEvent(int evenId) {
        userEventTrack(evenId);
    }

    //上传文件线程
    Thread mThread;

    //上传多个图片方法  文件列表   地址拼接串
    public void uploadImgs(final ArrayList<File> mFile, final String url) {

        if (mThread != null)
            mThread.interrupt();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(mFile, mHandler, "https://api.carlisting.example", "/sk/publish/batchImgUpload.do", url);
            }
        });
        mThread.start();

    }

    /**
     * 上传的错误输入控制
     */
    InputFilter lengthfilter = new InputFilter() {

        // Limits decimals by looking at the existing text: for dest "12.34" and a typed "5", diff
        // is 2 + 1 - 2 = 1, so the kept span is empty and the key is refused, while "12.3" gives
        // diff 0 and the digit is accepted.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回  edittext不做操作
            if ("".equals(source.toString())) {
                return null;
            }

            String dvalue = dest.toString();
            //按小数点拆分
            String[] splitArray = dvalue.split("\\.");
            //第0个不要  只判断第一个
            if (splitArray.length > 1) {
                //保留两位小数
                int dotValuee = splitArray[1].length();
                int diff = dotValuee + 1 - DECIMAL_DIGITS;
                if (diff > 0) {
                    // Keeps only as many new characters as still fit; Math.max stops the end index
                    // from dropping below start.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };

    // 显示 正在上传
    public void showUploadDialog() {
        // Rebuilds the dialog if it was never created, and shows it only when not already visible,
        // so repeated calls are harmless.
        if (uploadDialog == null) {
            uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", mContext);
            uploadDialog.setCancelable(false);
            uploadDialog.setCanceledOnTouchOutside(false);
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    // 隐藏
    public void hideUploadDialog() {
        // Dismissal is guarded by a catch, so an error while dismissing is only printed.
        try {
            if (uploadDialog != null && uploadDialog.isShowing()) {
                uploadDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removePositionImg(int position) {
        mResults.remove(position);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void removePositionImg1(int position) {
        // Position 0 is the main image, whose ID is 0, so the ID of the image at position 1 is
        // recorded and that image is then first and becomes the new head.
        if (position == 0) {
            isChangeHead = true;
            if (dataImg.size() > 1) {
                picnum = picnum + "," + dataImg.get(position + 1).getID();
            }
        } else {
            picnum = picnum + "," + dataImg.get(position).getID();
        }
        dataImg.remove(position);
        // The picked-image grid may claim the main-image role only once no stored image is left.
        myAdapter.setHasMain(dataImg.size() == 0);
        adapter.notifyDataSetChanged();
        // When the last stored image is gone, the stored grid is hidden and the label asks for at
        // least one image.
        if (dataImg.size() == 0) {

            mpic.setVisibility(View.GONE);
            tvimg.setText("至少上传一张图片");
        }
    }

    @Override
    public void success(JSONObject data) {
        hideWaitingDialog();
        try {
            int info = data.getInt("info");
            if (info == 24962) {
                if (mResults.size() > 1) {
                    // The placeholder is inserted again before message 1, whose loop starts
                    // reading at index 2.
                    mResults.add(0, "add");
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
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

    /**
     * Runs on the main thread; message 0 is a failure, 1 a successful post that may still need the
     * remaining photos uploaded, and 2 a completed batch upload.
     */
    Handler mHandler = new Handler() {
        // Decoded publish response holding the new listing id, filled only for new listings and
        // read by the compression callbacks.
        UploadEntity pub;

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.show(AddAutomobileActivity.this, "操作失败");
                    hideUploadDialog();
                    hideWaitingDialog();
                    tvPost.setEnabled(true);
                    break;
                case 1:
                    ToastUtil.show(AddAutomobileActivity.this, "发布成功");
                    // Below three entries (placeholder plus at most one image) there is nothing
                    // left to batch-upload, so the screen closes at once.
                    if (mResults.size() < 3) {
                        hideWaitingDialog();
                        tvPost.setEnabled(true);
                        finish();
                    } else {
                        hideWaitingDialog();
                        showUploadDialog();
                        // For a new listing, the id is taken from the "json" bundle string: its
                        // data part is parsed again as an UploadEntity.
                        if (!isedit) {
                            Gson gson = new Gson();
                            JsonEntity entity = gson.fromJson(msg.getData().getString("json"), JsonEntity.class);
                            pub = gson.fromJson(entity.getData().toString(), UploadEntity.class);
                        }
                        // Compressed files and a completion count are shared by every callback;
                        // done is a one-element array so the anonymous listeners can change it.
                        final ArrayList<File> imgList = new ArrayList<File>();
                        final int[] done = {0};

                        // Compression starts at index 2, skipping the placeholder and the entry at
                        // index 1; with size 5, the three files at 2, 3 and 4 are compressed.
                        for (int i = 2; i < mResults.size(); i++) {
                            final int x = i;
                            Luban.get(mContext).load(new File(mResults.get(i))).putGear(3).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File file) {
                                    if (file != null) {
                                        imgList.add(file);
                                    }
                                    // The batch upload starts only from the callback that
                                    // completes the last pending compression, in whatever order
                                    // they finish.
                                    if (++done[0] == mResults.size() - 2) {
                                        Map<String, String> map = new HashMap<>();
                                        UserEntity userEntity = UserManager.getInstance().getUserInfo();
                                        map.put("token", userEntity.getToken());
                                        map.put("userid", "" + userEntity.getUid());
                                        map.put("rootid", ROOT_ID + "");
                                        if (isedit) {
                                            map.put("id", "" + id);
                                        } else {
                                            map.put("id", "" + pub.getPub_id());
                                        }
                                        // Query parameters are built by SortUtil from token, user
                                        // id, root id and listing id, and sent with the batch
                                        // upload.
                                        String paramsUrl = SortUtil.getUrl(map);
                                        uploadImgs(imgList, paramsUrl);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    e.printStackTrace();
                                    // A failed compression falls back to the original file, so
                                    // every picked image still counts toward the total and the
                                    // upload still starts.
                                    File files = new File(mResults.get(x));
                                    imgList.add(files);
                                    if (++done[0] == mResults.size() - 2) {
                                        Map<String, String> map = new HashMap<>();
                                        UserEntity userEntity = UserManager.getInstance().getUserInfo();
                                        map.put("token", userEntity.getToken());
                                        map.put("userid", "" + userEntity.getUid());
                                        map.put("rootid", ROOT_ID + "");
                                        if (isedit) {
                                            map.put("id", "" + id);
                                        } else {
                                            map.put("id", "" + pub.getPub_id());
                                        }
                                        String paramsUrl = SortUtil.getUrl(map);
                                        uploadImgs(imgList, paramsUrl);
                                    }
                                }
                            }).launch();

                        }

                    }
                    break;
                case 2:
                    // Tells other screens listening on EventBus to refresh before this screen
                    // closes.
                    EventBus.getDefault().post(new EBDetailPost());
                    hideUploadDialog();
                    tvPost.setEnabled(true);
                    if (isedit) {
                        ToastUtil.show(AddAutomobileActivity.this, "修改成功");
                    } else {
                        ToastUtil.show(AddAutomobileActivity.this, "图片上传成功");
                    }
                    finish();
                    break;
            }
        }

    };

    @Override
    public void failure(int responseCode) {

    }

    @Override
    public void success(JSONObject data, int code) {
        LogUtil.showLog("ntett", data.toString());
    }

    /**
     * Checks the posting permission first; only on success are the form values read and sent as a
     * new listing.
     */
    private void publish() {
        ActionAccessManager.getInstance().checkAccess(1, new ActionAccessManager.AccessCallBack() {
            @Override
            public void onSuccess() {
                String price = etPrice.getText().toString();
                String mile = etMile.getText().toString();
                String mobile = etMobile.getText().toString();
                String wechat = etWechat.getText().toString();
                String model = etModel.getText().toString();
                // The local named type holds the title text, so the gearbox field is passed as
                // AddAutomobileActivity.this.type.
                String type = etTitle.getText().toString();
                String gas = etGas.getText().toString();
                String desc = etDesc.getText().toString();
                automobilePresenter.netPostRequest(brand, AddAutomobileActivity.this.type, year, price, mile, mobile, wechat, type, model, gas, desc, mResults, AddAutomobileActivity.this);
            }

            @Override
            public void onFailed(ExcuseEntity.DataBean.ExcuseBean excuse) {
                // A refusal with details shows a dialog whose click closes the screen; without
                // details only a permission-query error toast appears.
                if (excuse != null) {
                    new EnrollMsgDialog(mContext, excuse.getCOMMENT(), excuse.getINTERVAL_TIME(), new EnrollMsgDialog.EnrollMsgClickListener() {
                        @Override
                        public void msgClick() {
                            finish();
                        }
                    }).show();
                } else {
                    ToastUtil.show(mContext, "权限查询错误");
                }
            }
        });

    }

}
