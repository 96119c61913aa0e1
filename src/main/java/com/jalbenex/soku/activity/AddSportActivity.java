/*
 * Runs a single form screen for creating a new sports activity or editing an existing one,
 * including its images, location, time range and fee settings. Edit mode starts when the intent
 * carries an "entity" extra. In that mode initEdit fills the form and keeps the existing images in
 * dataImg. Otherwise onCreate asks the server whether the user may publish, and success(ob,
 * requestType) drives the apply dialogs from the answer. Submitting runs checkCanSubmit, then
 * either publish() or one of the edit models. A successful save sends message 1 to mHandler, which
 * compresses the extra images in mResults and batch-uploads them on a worker thread. Message 2
 * then closes the screen. mResults always keeps an "add" marker at index 0 while it backs the
 * new-image grid.
 */
package com.jalbenex.soku.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.android.volley.Response;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddImageGridAdapter;
import com.jalbenex.soku.adapter.AddImageGridAdapter1;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.DetailSportDataBean;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.ExcuseEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.entity.ImageListEntity;
import com.jalbenex.soku.entity.JsonEntity;
import com.jalbenex.soku.entity.SportCheckEntity;
import com.jalbenex.soku.entity.UploadEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface1;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.ActionAccessManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.AddSportModel;
import com.jalbenex.soku.model.VEditSportModel;
import com.jalbenex.soku.model.VSportApplyModel;
import com.jalbenex.soku.model.VSportCheckModel;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.MD5Util;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.EnrollMsgDialog;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.SportApplyDialog;
import com.jalbenex.soku.view.StyleProgressDialog;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for both image grids, the date picker, the add/edit models, the permission
 * and apply requests, and the apply dialog buttons, so every callback lands back on this
 * activity's shared fields.
 */
public class AddSportActivity extends PPBaseActivity implements
        IAddImageAdapterInterface, OnSureLisener, AddSportModel.ModelListener,
        IAddImageAdapterInterface1, IResultCallBack, IOtherResultCallBack, SportApplyDialog.CleanCacheListener {

    /**
     * Request code shared by the image selector and both image grid adapters; onActivityResult
     * treats it as "new images picked".
     */
    private static final int REQUEST_CODE = 732;
    /**
     * Not a request code: the category and region selectors return it as their result code, and
     * onActivityResult accepts their data only when resultCode equals it.
     */
    private static final int REQUEST_SELECT = 200;
    private static final int REQUEST_TYPE = 224;
    private static final int REQUEST_LOCATION = 225;
    private static final int REQUEST_MAP = 999;
    /**
     * Paths of newly picked images, with the string "add" at index 0 as the grid's add-button
     * slot, so the number of real images is size() - 1; AddImg removes the marker before opening
     * the selector and onActivityResult puts it back.
     */
    public ArrayList<String> mResults = new ArrayList<String>();
    private AddImageGridAdapter myAdapter;
    private AddImageGridAdapter1 adapter;
    private int type = 0;
    /**
     * Comma-prefixed IDs of existing images the user removed, built by removePositionImg1; for
     * example, removing IDs 12 and 15 gives ",12,15", and the submit step drops the first
     * character to send "12,15".
     */
    private String picnum = "";
    public static final int ROOT_ID = 1;
    /**
     * Starts as ROOT_ID and is replaced in edit mode by the "rootid" extra (0 when absent); only
     * the edit requests send it, while the category request and the batch upload always use
     * ROOT_ID.
     */
    private int rootid = ROOT_ID;
    private int id;
    /**
     * One-based index into R.array.area_selection, with 0 meaning "not chosen", which
     * checkCanSubmit rejects; for example, location 3 displays city[2].
     */
    private int location = 0;
    /**
     * Existing images in edit mode: index 0 is the head image built from IMG_SRC with ID 0,
     * followed by the entity's image list, so position 0 in removePositionImg1 always means the
     * head.
     */
    private List<ImageListEntity> dataImg = new ArrayList<>();
    @BindView(R.id.tv_results)
    TextView tvResults;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.back)
    TextView mback;
    @BindView(R.id.mpost)
    TextView mpost;
    @BindView(R.id.mtitle)
    EditText mtitle;
    @BindView(R.id.mtime)
    EditText mtime;
    @BindView(R.id.mtype)
    TextView mtype;
    @BindView(R.id.mtype0)
    RelativeLayout mtype0;
    @BindView(R.id.mstart0)
    TextView mstart;
    @BindView(R.id.mend0)
    TextView mend;
    @BindView(R.id.mloca0)
    RelativeLayout mloca0;
    @BindView(R.id.maddre)
    EditText maddre;
    @BindView(R.id.mnum)
    EditText mnum;
    @BindView(R.id.mthing)
    EditText mthing;
    @BindView(R.id.meduca)
    EditText meduca;
    @BindView(R.id.mfreeiv)
    ImageView mfreeiv;
    @BindView(R.id.munfreeiv)
    ImageView munfreeiv;
    @BindView(R.id.mmoney0)
    LinearLayout mmoney0;
    @BindView(R.id.mmoney)
    EditText mmoney;
    @BindView(R.id.morder0)
    LinearLayout morder0;
    @BindView(R.id.morder)
    EditText morder;
    @BindView(R.id.mfree0)
    TextView mfree0;
    @BindView(R.id.mdesc)
    EditText mdesc;
    @BindView(R.id.mphone)
    EditText mphone;
    @BindView(R.id.mwechat)
    EditText mwechat;
    /**
     * Tells onSure which of the two dates the shared date dialog callback should set; each date
     * row sets it just before showing its dialog.
     */
    private boolean isstart = true;
    private boolean isfree = true;
    @BindView(R.id.mloca)
    TextView mloca;
    @BindView(R.id.mgvpic)
    MyGridView mgvpic;
    @BindView(R.id.mpic)
    LinearLayout mpic;
    @BindView(R.id.tvimg)
    TextView tvimg;
    @BindView(R.id.llImg)
    LinearLayout llImg;
    @BindView(R.id.iv_no_pic)
    ImageView iv_no_pic;
    @BindView(R.id.iv_need_pic)
    ImageView iv_need_pic;
    Thread mThread;
    /**
     * A time of 0 means "not chosen yet": checkCanSubmit rejects it, and onSure skips the
     * start-before-end comparison while the other date is still 0.
     */
    private Date dateStart = new Date(0L), dateEnd = new Date(0L);
    /**
     * Defaults to 0,0 until initEdit or LocateActivity supplies a point; it is sent as longitude
     * and latitude with every submit.
     */
    private LatLng latlng = new LatLng(0.0, 0.0);
    InputMethodManager imm;
    public Dialog uploadDialog;
    /**
     * True only after initEdit finds an entity; it locks the fee and picture-requirement toggles
     * and picks the edit routes on submit and in mHandler.
     */
    private boolean isedit;
    /**
     * Starts at -1 and is set only from the permission and apply responses; rightClick reads it,
     * sending the apply request when it is 0, staying on screen when it is 2 and closing for any
     * other value.
     */
    private int auth = -1;

    /**
     * Chosen by the two picture-requirement rows for new activities and loaded from IS_ACTV_IMG in
     * edit mode; only publish() sends it.
     */
    boolean isNeedPic = false;

    /**
     * Fills the form from the serialized "entity" extra and switches to edit mode; it must run
     * after ButterKnife.bind because it writes to the bound views, and after myAdapter exists
     * because removePositionImg1 later calls it.
     */
    private void initEdit() {
        DetailSportDataBean entity = (DetailSportDataBean) getIntent().getExtras().getSerializable("entity");
        if (entity != null) {
            // STATUS 0 labels the submit button "重新发布" (republish); any other status labels it
            // "保存" (save).
            if (entity.getDataItem().getSTATUS() == 0)
                mpost.setText("重新发布");
            else
                mpost.setText("保存");

            String fees_info = "费用信息" + "(已发布的活动费用信息不能修改)";

            SpannableStringBuilder builder = new SpannableStringBuilder(fees_info);
            // Characters 0 to 3 are the label "费用信息" and keep the normal size; the span from index
            // 4 to the end shrinks only the bracketed note to 12dp.
            builder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(12)), 4, fees_info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mfree0.setText(builder);
            rootid = getIntent().getIntExtra("rootid", 0);
            isedit = true;
            id = entity.getDataItem().getID();
            location = entity.getDataItem().getLOCATION_CODE();
            latlng = new LatLng(entity.getDataItem().getLATITUDE(), entity.getDataItem().getLONGITUDE());
            type = entity.getDataItem().getCATEGORY_ID();
            String title = entity.getDataItem().getTITLE();
            // The head image goes first so that the grid and removePositionImg1 can treat index 0
            // as the head.
            dataImg.add(new ImageListEntity(0, entity.getDataItem().getIMG_SRC(), 0));
            dataImg.addAll(entity.getDataImg());
            mtitle.setText(title);
            mtitle.setSelection(title.length());
            mtype.setText(entity.getDataItem().getGROUP_NAME());
            String[] city = getResources().getStringArray(R.array.area_selection);
            // Subtracts 1 because location codes are one-based; a code of 0 or one beyond the
            // array size would throw here.
            mloca.setText(city[location - 1]);
            // The server's times are seconds, and multiplying by 1000L makes the product a long
            // before Date stores it as milliseconds.
            dateStart.setTime(entity.getDataItem().getSTART_TIME() * 1000L);
            dateEnd.setTime(entity.getDataItem().getEND_TIME() * 1000L);
            mstart.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm", dateStart.getTime()));
            mend.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm", dateEnd.getTime()));
            mnum.setText(entity.getDataItem().getPERSON() + "");
            maddre.setText(entity.getDataItem().getADDRESS());
            mthing.setText(entity.getDataItem().getEQPT());
            meduca.setText(entity.getDataItem().getAGERANGE());
            if (entity.getDataItem().getIS_FREE() == 0) {//0表示收费
                isfree = false;
                mmoney0.setVisibility(View.VISIBLE);
                morder0.setVisibility(View.VISIBLE);
                mfreeiv.setImageResource(R.mipmap.icon_activity_charge_non);
                munfreeiv.setImageResource(R.mipmap.icon_activity_charge_s);
                mmoney.setText(entity.getDataItem().getPRICE() + "");
                morder.setText(entity.getDataItem().getDOWNPAY() + "");
            }
            // Only the value 1 turns the picture requirement on; any other value leaves it off.
            isNeedPic = entity.getDataItem().getIS_ACTV_IMG() != 1 ? false : true;
            // Fees cannot change once published, so both fields are disabled here, and the free
            // and paid click cases return early in edit mode.
            mmoney.setHint("费用不能修改");
            morder.setHint("定金不能修改");
            mmoney.setEnabled(false);
            morder.setEnabled(false);
            mdesc.setText(entity.getDataText().getTEXT());
            mphone.setText(entity.getDataItem().getMOBILE());
            mwechat.setText(entity.getDataItem().getWECHAT());
            //显示已有图片部分的视图
            if (dataImg != null && dataImg.size() > 0) {
                mpic.setVisibility(View.VISIBLE);
                tvimg.setText("添加新图片");
                adapter = new AddImageGridAdapter1(this, dataImg, REQUEST_CODE, this);
                mgvpic.setAdapter(adapter);
            }
        }
    }

    /**
     * Binds the views, seeds the new-image grid with the add marker, applies any edit data, and
     * for a new activity starts the publish-permission check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sport);
        ButterKnife.bind(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中", mContext);
        uploadDialog.setCancelable(false);
        // The add marker must sit at index 0 before the adapter is built, because AddImg, the
        // submit checks and mHandler all count on this offset.
        mResults.add(0, "add");
        // The last argument is the same flag later switched by setHasMain and by the edit branch
        // of onActivityResult; it is true here because a new activity has no existing images.
        myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, true);
        gridView.setAdapter(myAdapter);
        initEdit();

        // 判断是否允许发布活动
        if (!isedit) {
            // Only new activities are checked; the answer arrives in success(ob, 1), which makes
            // the waiting dialog cancellable again.
            new VSportCheckModel().netRequets(1, this);
            wattingDialog.setCanCancle(false);
            showWaitingDialog();
        }

    }

    /**
     * Handles every click on the form. The picture-requirement and fee toggles return early in
     * edit mode, and the submit case disables the button until a result callback turns it back on.
     */
    @OnClick({R.id.mtype0, R.id.mloca0, R.id.mstart0, R.id.mend0, R.id.munfree, R.id.mfree, R.id.mpost, R.id.tv_locate, R.id.ll_need_pic, R.id.ll_no_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_need_pic:
                // Returning instead of breaking leaves the picture requirement loaded by initEdit
                // unchanged in edit mode.
                if (isedit) return;
                isNeedPic = true;
                iv_no_pic.setImageResource(R.mipmap.icon_activity_charge_non);
                iv_need_pic.setImageResource(R.mipmap.icon_activity_charge_s);
                break;
            case R.id.ll_no_pic:
                if (isedit) return;
                isNeedPic = false;
                iv_no_pic.setImageResource(R.mipmap.icon_activity_charge_s);
                iv_need_pic.setImageResource(R.mipmap.icon_activity_charge_non);
                break;
            case R.id.tv_locate:
                // LocateActivity gets the current point and address text; its choice comes back
                // under REQUEST_MAP with REQUEST_SELECT as the result code.
                Intent intent = new Intent(mContext, LocateActivity.class);
                intent.putExtra("latlng", latlng);
                intent.putExtra("title", maddre.getText().toString());
                intent.putExtra("isadd", true);
                startActivityForResult(intent, REQUEST_MAP);
                break;
            case R.id.mend0:
                // Cleared before the dialog opens so that onSure stores the picked date as the end
                // time.
                isstart = false;
                DatePickDialog dialog0 = new DatePickDialog(this);
                dialog0.setYearLimt(5);
                dialog0.setTitle("活动截止时间");
                dialog0.setType(DateType.TYPE_ALL);
                dialog0.setMessageFormat("yyyy-MM-dd HH:mm");
                dialog0.setOnChangeLisener(null);
                dialog0.setOnSureLisener(this);
                dialog0.show();
                break;
            case R.id.mfree:
                if (isedit) return;
                isfree = true;
                mmoney0.setVisibility(View.GONE);
                morder0.setVisibility(View.GONE);
                mfreeiv.setImageResource(R.mipmap.icon_activity_charge_s);
                munfreeiv.setImageResource(R.mipmap.icon_activity_charge_non);
                break;
            case R.id.mloca0:
                // Builds the region list with IDs i + 1, so the ID returned under REQUEST_LOCATION
                // matches the one-based location code that initEdit reads back.
                String[] city = getResources().getStringArray(R.array.area_selection);
                ArrayList<GroupEntity> groupLOCA = new ArrayList<GroupEntity>();
                for (int i = 0; i < city.length; i++) {
                    groupLOCA.add(new GroupEntity(i + 1, 0, city[i]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, groupLOCA, "地区"), REQUEST_LOCATION);
                break;
            case R.id.mpost:
                if (checkCanSubmit()) {
                    showWaitingDialog();
                    // Disabled right after validation so that a second tap cannot submit twice;
                    // each rejection path below, failure(), message 0 and the edit success
                    // callback turn it back on.
                    mpost.setEnabled(false);
                    if (isedit) {
                        // mResults still includes the add marker, so this allows at most 9 real
                        // images in total; for example, 3 existing plus 6 new plus the marker
                        // makes 10 and passes, while 3 plus 7 plus the marker makes 11 and is
                        // rejected.
                        if (dataImg.size() + mResults.size() < 11) {
                            String pics = "";
                            // Drops the leading comma that removePositionImg1 writes before each
                            // ID.
                            if (!TextUtils.isEmpty(picnum))
                                pics = picnum.substring(1);
                            String headUrl = "";
                            // A head URL is sent only after the original head was removed; the
                            // image that has moved up to index 0 then becomes the new head.
                            if (isChangeHead && dataImg.size() > 0)
                                headUrl = dataImg.get(0).getIMG_SRC();
                            long start, end;
                            // The server expects seconds. An epoch in milliseconds has 13 digits,
                            // while seconds have at most 10, so any value longer than 10 digits is
                            // divided by 1000. For example, 1500000000000 becomes 1500000000.
                            if (("" + dateStart.getTime()).length() > 10)
                                start = dateStart.getTime() / 1000;
                            else
                                start = dateStart.getTime();
                            if (("" + dateEnd.getTime()).length() > 10)
                                end = dateEnd.getTime() / 1000;
                            else
                                end = dateEnd.getTime();
                            // With every existing image removed, the edit goes through
                            // AddSportModel.editSport and needs at least one new image; otherwise
                            // VEditSportModel sends it. Both report back to this activity as the
                            // listener.
                            if (dataImg.size() == 0) {
                                if (mResults.size() > 1) {

                                    new AddSportModel().editSport(rootid, id, pics, headUrl,
                                            mtitle.getText().toString(), type, start + "", end + ""
                                            , location, maddre.getText().toString(), mnum.getText().toString(),
                                            mthing.getText().toString(), meduca.getText().toString(),
                                            isfree, mmoney.getText().toString(), morder.getText().toString(),
                                            mdesc.getText().toString(), mphone.getText().toString(), mwechat.getText().toString(),
                                            mResults, latlng.longitude, latlng.latitude, this, 0, this);

                                } else {
                                    ToastUtil.show(AddSportActivity.this, "请至少上传一张图片");
                                    hideWaitingDialog();
                                    mpost.setEnabled(true);
                                }
                            } else {
                                new VEditSportModel().netRequets(rootid, id, pics, headUrl,
                                        mtitle.getText().toString(), type, start + "", end + ""
                                        , location, maddre.getText().toString(), mnum.getText().toString(),
                                        mthing.getText().toString(), meduca.getText().toString(),
                                        isfree, mmoney.getText().toString(), morder.getText().toString(),
                                        mdesc.getText().toString(), mphone.getText().toString(), mwechat.getText().toString(),
                                        mResults, latlng.longitude, latlng.latitude, this, 0, this);
                            }
                        } else {
                            ToastUtil.show(AddSportActivity.this, "图片总数不能超过9张");
                            hideWaitingDialog();
                            mpost.setEnabled(true);
                        }

                    } else {
                        publish();
                    }
                }
                break;
            case R.id.mtype0:
                imm.hideSoftInputFromWindow(mtype.getWindowToken(), 0);//强制隐藏键盘
                showWaitingDialog();
                // Loads the category list, always with the fixed ROOT_ID and id=0, and signs the
                // request with an MD5 hash of a constant string.
                DataRequest request1 = new DataRequest("/sk/main/category.do", "?rootid=" + ROOT_ID + "&id=0" + "&sign=" + MD5Util.MD5("SIGN_KEY_PLACEHOLDER")
                        , new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("category", response.toString());
                        try {
                            // Only this info code counts as success and opens the category
                            // selector; any other code shows a toast and leaves the screen through
                            // onBackPressed.
                            if (21102 == response.getInt("info")) {
                                GroupListEntity entity = new Gson().fromJson(response.get("data").toString(), GroupListEntity.class);
                                hideWaitingDialog();
                                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(getApplicationContext(), 7, entity.getGroup(), "类型"), REQUEST_TYPE);
                            } else {
                                ToastUtil.showShortToast(getApplicationContext(), "获取数据出错");
                                hideWaitingDialog();
                                onBackPressed();

                            }
                        } catch (Exception e) {
                            hideWaitingDialog();
                            e.printStackTrace();
                        }
                    }
                }, new OnRequest() {
                    // Error path of the request: it hides the waiting dialog so the form can be
                    // used again.
                    @Override
                    public void onMyRequest() {
                        wattingDialog.hide();
                    }
                });
                // Tagging with TAG lets Volley's cancelAll(TAG) drop this request from the queue
                // together with the activity's other requests.
                request1.setTag(TAG);
                apiQueue.add(request1);
                break;
            case R.id.munfree:
                if (isedit) return;
                isfree = false;
                mmoney0.setVisibility(View.VISIBLE);
                morder0.setVisibility(View.VISIBLE);
                mfreeiv.setImageResource(R.mipmap.icon_activity_charge_non);
                munfreeiv.setImageResource(R.mipmap.icon_activity_charge_s);
                break;
            case R.id.mstart0:
                isstart = true;
                DatePickDialog dialog = new DatePickDialog(this);
                dialog.setYearLimt(5);
                dialog.setTitle("活动开始时间");
                dialog.setType(DateType.TYPE_ALL);
                dialog.setMessageFormat("yyyy-MM-dd HH:mm");
                dialog.setOnChangeLisener(null);
                dialog.setOnSureLisener(this);
                dialog.show();


                break;
        }
    }

    /**
     * Routes results by request code: image picks, category, region and map point. The
     * selector-based results are used only when their result code is REQUEST_SELECT.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            //图片选择 新增或者修改已有的
            if (resultCode == RESULT_OK) {
                //图片选择成功后 保存数据
                mResults = data.getStringArrayListExtra("selector_results");
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                for (String result : mResults) {
                    sb.append(result).append("\n");
                }
                tvResults.setText(sb.toString());
                // Puts the marker back at index 0 and builds a new adapter on the new list, since
                // the previous adapter still points at the old list.
                mResults.add(0, "add");
                if (isedit) {
                    // In edit mode the flag is true only when no existing images are left, which
                    // matches what removePositionImg1 passes to setHasMain.
                    myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, dataImg.size() == 0);
                } else
                    myAdapter = new AddImageGridAdapter(this, mResults, REQUEST_CODE, this, true);
                gridView.setAdapter(myAdapter);
            } else {
                // AddImg has already removed the marker, so a cancelled selection must restore it
                // to keep index 0 as the add slot.
                mResults.add(0, "add");
            }
        } else if (REQUEST_TYPE == requestCode && REQUEST_SELECT == resultCode) {
            //类型选择
            GroupEntity mGroupItem = (GroupEntity) data.getExtras().getSerializable("group");
            mtype.setText(mGroupItem.getGROUP_NAME());
            type = mGroupItem.getID();

        } else if (REQUEST_LOCATION == requestCode && REQUEST_SELECT == resultCode) {
            //地区选择
            GroupEntity mGroupItem = (GroupEntity) data.getExtras().getSerializable("group");
            mloca.setText(mGroupItem.getGROUP_NAME());
            location = mGroupItem.getID();
        } else if (REQUEST_MAP == requestCode && REQUEST_SELECT == resultCode) {
            //地理位置选择
            LatLng tempLatLng = data.getParcelableExtra("latlng");
            // Keeps the previous point if the map returns none, but the address text is always
            // replaced by the returned title.
            if (tempLatLng != null) {
                latlng = tempLatLng;
            }
            maddre.setText(data.getStringExtra("title"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the multi-image selector with the current picks preselected. Removing the marker first
     * is paired with onActivityResult, which adds it back whether the selection succeeds or is
     * cancelled.
     */
    void AddImg() {
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", 9);
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", false);
        // pass current selected images as the initial value
        mResults.remove(0);
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
        // start the selector
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Clears any waiting dialog whenever the screen comes back, for example after returning from
     * one of the selectors.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideWaitingDialog();
    }

    /**
     * Validates the form in a fixed order and shows only the first problem as a toast. For paid
     * activities, both the fee and the deposit must be non-zero, and the deposit must be strictly
     * below the fee. Text that is not a number is rejected. New activities need at
     * least one real image; edits skip that rule.
     */
    private boolean checkCanSubmit() {
        boolean cando = true;
        // First stage: the checks run in order and stop at the first missing field, so the user
        // sees only one toast at a time.
        if (TextUtils.isEmpty(mtitle.getText().toString().trim())) {
            ToastUtil.show(mContext, "请填写标题");
            cando = false;
        } else if (type == 0) {
            ToastUtil.show(mContext, "请选择类型");
            cando = false;
        } else if (dateStart.getTime() == 0) {
            ToastUtil.show(mContext, "请填写活动开始时间");
            cando = false;
        } else if (dateEnd.getTime() == 0) {
            ToastUtil.show(mContext, "请填写活动截止时间");
            cando = false;
        } else if (location == 0) {
            ToastUtil.show(mContext, "请选择地区");
            cando = false;
        } else if (TextUtils.isEmpty(maddre.getText().toString())) {
            ToastUtil.show(mContext, "请填写活动具体位置");
            cando = false;
        } else if (TextUtils.isEmpty(mnum.getText().toString().trim())) {
            ToastUtil.show(mContext, "请填写活动人数");
            cando = false;
        } else if (!isfree) {
            String money = mmoney.getText().toString(), order = morder.getText().toString();
            try {
            // Example: fee "50" with deposit "50" is rejected because 50 <= 50, while "50" with
            // "20" passes; text such as "5a" throws NumberFormatException and shows the fee
            // prompt.
            if (TextUtils.isEmpty(money) || Float.parseFloat(money) == 0) {
                ToastUtil.show(mContext, "请填写活动费用");
                cando = false;
            } else if (TextUtils.isEmpty(order) || Float.parseFloat(order) == 0) {
                ToastUtil.show(mContext, "请填写活动定金");
                cando = false;
            } else if (Float.parseFloat(money) <= Float.parseFloat(order)) {
                ToastUtil.show(mContext, "定金数应小于费用");
                cando = false;
            }
            } catch (NumberFormatException e) {
                ToastUtil.show(mContext, "请填写活动费用");
                cando = false;
            }
        }
        // Returning here keeps the second stage from showing a second toast after a first-stage
        // failure.
        if (!cando) {
            return false;
        }
        // Second stage: the description must be non-empty and the trimmed phone must have at least
        // 6 characters, so "12345" is rejected.
        if (TextUtils.isEmpty(mdesc.getText().toString())) {
            ToastUtil.show(mContext, "请填写活动介绍");
            cando = false;
        } else if (TextUtils.isEmpty(mphone.getText().toString().trim()) || mphone.getText().toString().trim().length() < 6) {
            ToastUtil.show(mContext, "请填写电话");
            cando = false;
        } else if (mResults.size() < 2 && !isedit) {//为1表示仅有增加图片
            ToastUtil.show(mContext, "至少上传一张图片");
            cando = false;
        }
        return cando;
    }

    /**
     * Uploads one file on a new thread so the network call stays off the main thread;
     * UploadImgHelper reports through mHandler, whose messages run back on the main thread. The
     * path depends on isedit, and any earlier upload thread is interrupted first.
     */
    void uploadImg(final File mFile, final String token) {
        if (mThread != null)
            mThread.interrupt();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String tempUrl = isedit ? Constant.EIDT_RENT : "/sk/publish/pubActv.do";

                UploadImgHelper.uploadFile(mFile, mHandler, "https://api.demo.example", tempUrl, token);
            }
        });
        mThread.start();
    }

    /**
     * Sends the collected files to the batch image endpoint; the token argument is the signed
     * query string built in mHandler.
     */
    void uploadImgs(final ArrayList<File> mFile, final String token) {
        if (mThread != null)
            mThread.interrupt();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {

                UploadImgHelper.uploadFile(mFile, mHandler, "https://api.demo.example", "/sk/publish/batchImgUpload.do", token);
            }
        });
        mThread.start();
    }

    /**
     * Created as a field, so it is bound to the main thread's looper. Message 1 means the record
     * was saved and extra images may follow; 0 means the operation failed; 2 means the batch
     * upload finished and the screen closes.
     */
    Handler mHandler = new Handler() {
        // Response of a new publish, parsed from the message's "json" data; its pub id names the
        // new record for the batch upload.
        UploadEntity pub = null;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                {
                    UserManager.getInstance().getUserInfo();
                    if (!isedit)
                        ToastUtil.show(AddSportActivity.this, "发布成功");
                    else {
                        ToastUtil.show(AddSportActivity.this, "修改成功");
                    }
                    // With fewer than 3 entries nothing sits at index 2 or later, so there are no
                    // extra images and the screen closes at once; for example, the marker plus one
                    // image gives a size of 2.
                    if (mResults.size() < 3) {
                        hideWaitingDialog();
                        mpost.setEnabled(true);
                        finish();
                    } else {
                        hideWaitingDialog();
                        showUploadDialog();
                        if (!isedit) {
                            Gson gson = new Gson();
                            // Only a new publish puts "json" in the message; the edit path skips
                            // this because it already knows the record's id.
                            JsonEntity jsonEntity = gson.fromJson(msg.getData().getString("json"), JsonEntity.class);
                            pub = gson.fromJson(jsonEntity.getData().toString(), UploadEntity.class);
                        }
                        ArrayList<File> imgList = new ArrayList<File>();
                        // Each image is compressed one at a time. The batch upload starts once
                        // every compression callback has arrived, in whatever order. If
                        // compression fails, the original file is uploaded instead.
                        final int[] doneCount = {0};
                        // Entries from index 2 onward are uploaded, and size - 2 is the number of
                        // callbacks to wait for; for example, a size of 5 means images at indexes
                        // 2, 3 and 4, and the upload starts on the third callback. The counter
                        // lives in a one-element array so the anonymous listeners can change it.
                        for (int i = 2; i < mResults.size(); i++) {
                            final int position = i;
                            Luban.get(mContext)
                                    .load(new File(mResults.get(i)))                     //传入要压缩的图片
                                    .putGear(3)      //设定压缩档次
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onSuccess(File file) {
                                            // A null result adds no file but still counts toward
                                            // the total, so the batch goes out with one file
                                            // fewer.
                                            if (null != file) {
                                                imgList.add(file);
                                            }
                                            // The parameters are the user's token and uid, the
                                            // fixed ROOT_ID, and the edit id or the new pub id;
                                            // SortUtil.getUrl turns them into the signed string
                                            // passed as the upload token.
                                            if (++doneCount[0] == mResults.size() - 2) {
                                                Map<String, String> params = new HashMap<String, String>();
                                                UserEntity userEntity = UserManager.getInstance().getUserInfo();
                                                params.put("token", userEntity.getToken());
                                                params.put("userid", userEntity.getUid() + "");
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
                                            e.printStackTrace();
                                            // The captured position finds the original path, so a
                                            // failed compression still uploads the uncompressed
                                            // file.
                                            File file = new File(mResults.get(position));
                                            imgList.add(file);
                                            if (++doneCount[0] == mResults.size() - 2) {
                                                Map<String, String> params = new HashMap<String, String>();
                                                UserEntity userEntity = UserManager.getInstance().getUserInfo();
                                                params.put("token", userEntity.getToken());
                                                params.put("userid", userEntity.getUid() + "");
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
                }
                // Resets both dialogs and turns the submit button back on so the user can retry.
                case 0: {
                    ToastUtil.show(AddSportActivity.this, "操作失败");
                    hideUploadDialog();
                    hideWaitingDialog();
                    mpost.setEnabled(true);
                    break;
                }
                case 2:
                    // Posts EBDetailPost on the default EventBus so that subscribers can refresh,
                    // and only then closes the screen.
                    EventBus.getDefault().post(new EBDetailPost());
                    hideUploadDialog();
                    if (isedit) {
                        ToastUtil.show(AddSportActivity.this, "修改成功");
                    } else {
                        ToastUtil.show(AddSportActivity.this, "图片上传成功");
                    }
                    mpost.setEnabled(true);
                    finish();
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Recreates the dialog if it is missing and calls show only when it is not already visible, so
     * repeated calls do nothing extra.
     */
    public void showUploadDialog(){
        if(uploadDialog==null){
            uploadDialog = StyleProgressDialog.showLoadingDialog("图片上传中",mContext);
            uploadDialog.setCancelable(false);
        }
        if(!uploadDialog.isShowing()){
            uploadDialog.show();
        }
    }

    /**
     * Catches any exception from dismiss, for example when the window has already gone, so hiding
     * never crashes the handler.
     */
    public void hideUploadDialog(){
        try{
            if(uploadDialog!=null&&uploadDialog.isShowing()){
                uploadDialog.dismiss();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void removePositionImg(int position) {
        mResults.remove(position);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSure(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (isstart) {
            if (date.getTime() >= dateEnd.getTime() && dateEnd.getTime() != 0)
                ToastUtil.show(AddSportActivity.this, "开始时间应小于结束时间");
            else {
                dateStart = date;
                mstart.setText(sdf.format(date));
            }
        } else {
            if (dateStart.getTime() >= date.getTime() && dateStart.getTime() != 0)
                ToastUtil.show(AddSportActivity.this, "开始时间应小于结束时间");
            else {
                dateEnd = date;
                mend.setText(sdf.format(date));
            }
        }
    }

    /**
     * Set when the head image (position 0) is removed and never cleared, so every later edit
     * submit sends the current first image as the head.
     */
    private boolean isChangeHead;

    @Override
    public void callback(String s, File file) {
        uploadImg(file, s);
    }

    @Override
    public void removePositionImg1(int position) {
        if (position == 0) {
            isChangeHead = true;
            if (dataImg.size() > 1) {
                picnum += ("," + dataImg.get(position + 1).getID());
            }
        } else
            picnum += ("," + dataImg.get(position).getID());
        dataImg.remove(position);
        // The new-image adapter's flag turns true once no existing images remain.
        myAdapter.setHasMain(dataImg.size() == 0);
        adapter.notifyDataSetChanged();
        if (dataImg.size() == 0) {
            mpic.setVisibility(View.GONE);
            tvimg.setText("至少上传一张图片");
        }
    }

    /**
     * Handles the edit result. On the expected info code with new images, it inserts a second
     * marker so that mHandler's index-2 loop covers every new image, then sends message 1. Without
     * new images it notifies subscribers and closes. Any other code shows "修改失败" (edit failed) and
     * turns the button back on.
     */
    @Override
    public void success(JSONObject ob) {  //编辑回调
        LogUtil.showLog("121212", ob.toString());

        hideWaitingDialog();
        try {
            if (ob.getInt("info") == 24962) {
                if (mResults.size() > 1) {
                    mResults.add(0, "add");
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } else {
                    EventBus.getDefault().post(new EBDetailPost());
                    ToastUtil.show(AddSportActivity.this, "修改成功");
                    mpost.setEnabled(true);
                    finish();
                }
            } else {
                ToastUtil.show(AddSportActivity.this, "修改失败");
                mpost.setEnabled(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A failed edit request only turns the submit button back on and hides the waiting dialog.
     */
    @Override
    public void failure() { //编辑
        mpost.setEnabled(true);
        hideWaitingDialog();
    }

    /**
     * Request type 1 reads AUTH from the permission check: 0 shows the first-time apply dialog and
     * 1 shows the already-applied notice. Type 2 maps the apply response's info code to the new
     * auth value and dialog. Any parsing exception shows the network-error dialog.
     */
    @Override
    public void success(JSONObject ob, int requestType) {//type为1表示检查活动权限
        LogUtil.showLog("111111", ob.toString());
        hideWaitingDialog();
        wattingDialog.setCanCancle(true);
        try {
            if (requestType == 1) {
                int status = new Gson().fromJson(ob.toString(), SportCheckEntity.class).getData().getAUTH();
                auth = status;
                if (auth == 0) {
                    showFirstApplyAlert();
                } else if (auth == 1) {
                    showApplyAlert();
                }
            } else if (requestType == 2) {
                //申请后回调
                int info = ob.getInt("info");
                // Both codes are handled the same way: auth becomes 1 and the already-applied
                // notice is shown.
                if (info == 41223 || info == 41224) {
                    auth = 1;
                    showApplyAlert();
                } else if (info == 41225) {
                    auth = 2;
                    new SportApplyDialog(this, "已经申请过", "", "返回", this).show();
                } else {
                    auth = -1;
                    new SportApplyDialog(this, "申请失败,请稍后再试", "", "返回", this).show();
                }
            }
        } catch (Exception e) {
            new SportApplyDialog(this, "暂无网络,请稍后再试", "", "返回", this).show();
        }
    }

    private void showFirstApplyAlert() {
        // Offers "以后再说" (later) as the left button, which closes the screen, and "申请" (apply) as
        // the right button, which sends the apply request while auth is 0.
        new SportApplyDialog(this, "首次发布活动，点击申请后联系手机星辰\n" +
                "客服：info@support.example，\n进行身份认证后可发布活动。", "以后再说", "申请", this).show();
    }

    private void showApplyAlert() {
        // Shows only a right "返回" (back) button; because auth is 1 here, rightClick closes the
        // screen.
        new SportApplyDialog(this, "您已申请认证，\n请与客服：info@support.example联系，\n如已联系请耐心等待。", "", "返回", this).show();
    }

    @Override
    public void failure(int requestType) {
        hideWaitingDialog();
        new SportApplyDialog(this, "暂无网络,请稍后再试", "", "返回", this).show();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        if (auth == 0) {
            showWaitingDialog();
            new VSportApplyModel().netRequets(2, this);
        } else if (auth != 2) {
            finish();
        }
    }


    /**
     * Checks publish access first; on success it sends the new activity with the picker's
     * millisecond dates divided by 1000 into seconds. On failure it shows the server's reason and
     * wait interval in a dialog that closes the form when tapped, or a toast when no reason is
     * given.
     */
    private void publish() {
        ActionAccessManager.getInstance().checkAccess(1, new ActionAccessManager.AccessCallBack() {
            @Override
            public void onSuccess() {
                new AddSportModel().addSport(mtitle.getText().toString(), type,dateStart.getTime() / 1000 + "", dateEnd.getTime() / 1000 + ""
                        , location, maddre.getText().toString(), mnum.getText().toString(),
                        mthing.getText().toString(), meduca.getText().toString(),
                        isfree,isNeedPic, mmoney.getText().toString(), morder.getText().toString(),
                        mdesc.getText().toString(), mphone.getText().toString(), mwechat.getText().toString(),
                        mResults, latlng.longitude, latlng.latitude, AddSportActivity.this, 0, AddSportActivity.this);
            }

            @Override
            public void onFailed(ExcuseEntity.DataBean.ExcuseBean bean) {
                if (bean != null) {
                    new EnrollMsgDialog(mContext, bean.getCOMMENT(), bean.getINTERVAL_TIME(), new EnrollMsgDialog.EnrollMsgClickListener() {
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
