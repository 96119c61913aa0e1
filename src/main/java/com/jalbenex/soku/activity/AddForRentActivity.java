/*
 * Form activity for posting a rent request, or for editing an existing one when an entity extra is
 * present. Rent way and area open MultiClassSelectorActivity from string arrays, room type starts
 * a presenter request, and onActivityResult stores each chosen id in room, way or location. A new
 * post validates the form, checks posting access, then hands the built parameters to the
 * presenter. An edit goes through VEditForRentModel and comes back via success or failure. The
 * post button is disabled while a request is in flight and re-enabled by the failure and
 * edit-result callbacks.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.ExcuseEntity;
import com.jalbenex.soku.entity.ForRentDetailEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddForRentInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.ActionAccessManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VEditForRentModel;
import com.jalbenex.soku.presenter.AddForRentPresenter;
import com.jalbenex.soku.presenter.IAddForRentPresenter;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.EnrollMsgDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发布求租。带 "entity"（ForRentDetailEntity）和 "rootid" 打开时是编辑自己的帖子。
 * 求租没有图片，表单直接提交。
 */
public class AddForRentActivity extends PPBaseActivity implements IAddForRentInterface, IResultCallBack {

    @BindView(R.id.tv_post)
    TextView tvPost;// 发布
    @BindView(R.id.et_title)
    EditText etTitle;// 标题
    @BindView(R.id.tv_room)
    TextView tvRoom;// 期望户型
    @BindView(R.id.tv_way)
    TextView tvWay;// 租住方式
    @BindView(R.id.tv_location)
    TextView tvLocation;// 所在区域
    @BindView(R.id.et_price)
    EditText etPrice;// 期望租金
    @BindView(R.id.et_mobile)
    EditText etMobile;// 手机号
    @BindView(R.id.et_wechat)
    EditText etWechat;// 微信
    @BindView(R.id.et_desc)
    EditText etDesc;// 说明

    /**
     * Also the default for the rootid extra when editing.
     */
    public final int ROOT_ID = 18;
    /**
     * Compared with the selector's resultCode, not its requestCode, in onActivityResult.
     */
    private final int REQUEST_SELECT = 200;
    /**
     * 户型选择页的 requestCode，IAddForRentPresenter 打开选择页时写死为 231
     */
    private final int REQUEST_ROOM = 231;
    private final int REQUEST_WAY = 232;
    private final int REQUEST_LOCATION = 233;

    private AddForRentPresenter addForRentPresenter;
    /**
     * Set in onCreate before any click can arrive; every onClick branch uses it to hide the
     * keyboard.
     */
    InputMethodManager imm;
    /**
     * room 是户型（服务器分类 id），way 是 for_rent_way 里的租住方式代码，location 从 1 开始
     */
    private int room = 0;
    private int way = 0;
    private int location = 0;
    /**
     * True only once initEdit finds an entity extra; it routes the post button to edit instead of
     * publish.
     */
    private boolean isedit;
    private int rootid;
    /**
     * Id of the post being edited; stays 0 for a new post.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_for_rent);
        ButterKnife.bind(this);
        // 本页的页面行为 ID 不明，置 0，免得停留时长记到上一页的 ID 上
        actionId = 0;
        rootId = ROOT_ID;
        itemId = 0;
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        addForRentPresenter = new IAddForRentPresenter(this);
        // Runs after bind, because it writes into the bound views.
        initEdit();
    }

    private void initEdit() {
        Bundle extras = getIntent().getExtras();
        // No extras, or no entity, means a new post: the method returns and isedit stays false.
        ForRentDetailEntity entity = extras == null ? null : (ForRentDetailEntity) extras.getSerializable("entity");
        if (entity == null) {
            return;
        }
        isedit = true;
        // A status of 0 labels the button as republish; any other status labels it save.
        tvPost.setText(entity.getDataItem().getSTATUS() == 0 ? "重新发布" : "保存");
        rootid = getIntent().getIntExtra("rootid", ROOT_ID);
        id = entity.getDataItem().getID();
        room = entity.getDataItem().getCATEGORY_ID();
        way = entity.getDataItem().getRENT_TYPE();
        location = entity.getDataItem().getLOCATION_CODE();
        String title = entity.getDataItem().getTITLE();
        etTitle.setText(title);
        // Puts the caret at the end of the title; skipped when the title is null.
        if (title != null) {
            etTitle.setSelection(title.length());
        }
        tvRoom.setText(entity.getDataItem().getGROUP_NAME());
        String[] ways = getResources().getStringArray(R.array.for_rent_way);
        // Each entry is code@name; the entry whose code equals way sets tvWay, and no match leaves
        // the layout text. An entry without a numeric code before @ throws NumberFormatException
        // here.
        for (String w : ways) {
            if (way == Integer.parseInt(w.split("@")[0])) {
                tvWay.setText(w.split("@")[1]);
            }
        }
        String[] areas = getResources().getStringArray(R.array.area_selection);
        // Area codes are 1-based positions in area_selection, so code 3 shows areas[2]; 0, or a
        // code past the end of the array, leaves tvLocation unchanged.
        if (location > 0 && location <= areas.length) {
            tvLocation.setText(areas[location - 1]);
        }
        float price = entity.getDataItem().getPRICE();
        // A price of 0 or less leaves the field empty.
        if (price > 0) {
            // 整数租金不带小数点显示，例如 300.0 显示为 300
            etPrice.setText(price == (int) price ? String.valueOf((int) price) : String.valueOf(price));
        }
        etMobile.setText(entity.getDataItem().getMOBILE());
        etWechat.setText(entity.getDataItem().getWECHAT());
        etDesc.setText(entity.getDataItem().getCONTEXT());
    }

    @OnClick({R.id.tv_post, R.id.rl_room, R.id.rl_way, R.id.rl_location})
    public void onClick(View view) {
        // Every branch first hides the keyboard using the tapped row's window token.
        switch (view.getId()) {
            case R.id.tv_post:
                imm.hideSoftInputFromWindow(tvPost.getWindowToken(), 0);
                if (isedit) {
                    edit();
                } else {
                    publish();
                }
                break;
            case R.id.rl_room:
                imm.hideSoftInputFromWindow(tvRoom.getWindowToken(), 0);
                // The dialog is shown before the type request, and setTypeRequestFailure hides it
                // on failure.
                showWaitingDialog();
                addForRentPresenter.netTypeRequest(TAG, this);
                break;
            case R.id.rl_way:
                imm.hideSoftInputFromWindow(tvWay.getWindowToken(), 0);
                // 每项是 "代码@名称"
                String[] ways = getResources().getStringArray(R.array.for_rent_way);
                ArrayList<GroupEntity> wayEntities = new ArrayList<>();
                for (String w : ways) {
                    // The code before @ becomes the GroupEntity id and the text after it the name,
                    // so an entry 2@name yields id 2, which onActivityResult then stores in way.
                    wayEntities.add(new GroupEntity(Integer.parseInt(w.split("@")[0]), 0, w.split("@")[1]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, wayEntities, "租住方式"), REQUEST_WAY);
                break;
            case R.id.rl_location:
                imm.hideSoftInputFromWindow(tvLocation.getWindowToken(), 0);
                String[] areas = getResources().getStringArray(R.array.area_selection);
                ArrayList<GroupEntity> areaEntities = new ArrayList<>();
                for (int i = 0; i < areas.length; i++) {
                    // Ids are the index plus 1, so 0 stays free to mean no area selected.
                    areaEntities.add(new GroupEntity(i + 1, 0, areas[i]));
                }
                startActivityForResult(MultiClassSelectorActivity.getIntentToMe(mContext, 0, areaEntities, "地区"), REQUEST_LOCATION);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result of 200 with a group extra changes the form; cancelling, or a null group,
        // leaves room, way and location as they were.
        if (REQUEST_SELECT == resultCode && data != null && data.getExtras() != null) {
            GroupEntity group = (GroupEntity) data.getExtras().getSerializable("group");
            if (group != null) {
                if (REQUEST_ROOM == requestCode) {
                    tvRoom.setText(group.getGROUP_NAME());
                    room = group.getID();
                } else if (REQUEST_WAY == requestCode) {
                    tvWay.setText(group.getGROUP_NAME());
                    way = group.getID();
                } else if (REQUEST_LOCATION == requestCode) {
                    tvLocation.setText(group.getGROUP_NAME());
                    location = group.getID();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 第一个不合格的项给出提示并返回 false
     */
    private boolean checkCanSubmit() {
        // Checks run in this order and stop at the first failure; wechat and description are
        // optional.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            ToastUtil.show(mContext, "请填写标题");
            return false;
        } else if (room == 0) {
            ToastUtil.show(mContext, "请选择期望户型");
            return false;
        } else if (way == 0) {
            ToastUtil.show(mContext, "请选择租住方式");
            return false;
        } else if (location == 0) {
            ToastUtil.show(mContext, "请选择所在区域");
            return false;
        } else if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            ToastUtil.show(mContext, "请填写期望租金");
            return false;
        } else if (TextUtils.isEmpty(etMobile.getText().toString().trim()) || etMobile.getText().toString().trim().length() < 5) {
            ToastUtil.show(mContext, "请填写电话，不少于5位");
            return false;
        }
        return true;
    }

    private void publish() {
        if (!checkCanSubmit()) {
            return;
        }
        // The button is disabled before the access check so that a second tap cannot start another
        // publish.
        setTvPostEnable(false);
        showWaitingDialog();
        ActionAccessManager.getInstance().checkAccess(1, new ActionAccessManager.AccessCallBack() {
            @Override
            public void onSuccess() {
                // Parameters are built inside the callback, so they reflect the form as it is when
                // access is granted, not when the button was tapped.
                UserEntity user = UserManager.getInstance().getUserInfo();
                Map<String, String> params = new HashMap<>();
                Map<String, String> texts = new HashMap<>();
                params.put("token", user.getToken());
                params.put("userid", user.getUid() + "");
                // 发布接口的 rootid 是所选分类（户型）
                params.put("rootid", room + "");
                params.put("rent_type", way + "");
                params.put("location_code", location + "");
                params.put("price", etPrice.getText().toString().trim());
                params.put("mobile", etMobile.getText().toString().trim());
                params.put("wechat", etWechat.getText().toString().trim());
                params.put("show_time", "");
                // Title and description go into the separate texts map untrimmed, while the params
                // values above are trimmed.
                texts.put("title", etTitle.getText().toString());
                texts.put("context", etDesc.getText().toString());
                addForRentPresenter.netPostRequest(TAG, AddForRentActivity.this, SortUtil.getUrl(params, texts));
            }

            @Override
            public void onFailed(ExcuseEntity.DataBean.ExcuseBean excuseBean) {
                // Access was refused or could not be checked, so the in-flight state is undone
                // before the reason is shown.
                hideWaitingDialog();
                setTvPostEnable(true);
                if (excuseBean != null) {
                    // The dialog shows the refusal comment and wait interval; tapping it closes
                    // this form.
                    new EnrollMsgDialog(mContext, excuseBean.getCOMMENT(), excuseBean.getINTERVAL_TIME(), new EnrollMsgDialog.EnrollMsgClickListener() {
                        @Override
                        public void msgClick() {
                            AddForRentActivity.this.finish();
                        }
                    }).show();
                } else {
                    // A null excuse means the access lookup itself gave nothing to show.
                    ToastUtil.show(mContext, "权限查询错误");
                }
            }
        });
    }

    /**
     * 编辑：由 VEditForRentModel 校验并提交，结果回到 success / failure
     */
    private void edit() {
        // Edit mode checks only way here, then hands the raw, untrimmed field text to the model.
        if (way == 0) {
            ToastUtil.show(mContext, "请选择租住方式");
            return;
        }
        setTvPostEnable(false);
        showWaitingDialog();
        new VEditForRentModel().netRequets(room, way, etPrice.getText().toString(), rootid, location,
                etWechat.getText().toString(), etTitle.getText().toString(), etMobile.getText().toString(),
                etDesc.getText().toString(), id, this);
    }

    /**
     * 编辑结果，成功码 24962
     */
    @Override
    public void success(JSONObject jsonObject) {
        // The dialog and button are restored before parsing, so they recover even when the reply
        // is malformed.
        hideWaitingDialog();
        setTvPostEnable(true);
        try {
            // A missing or non-int info throws and is caught below, which is reported the same way
            // as a failing code.
            if (24962 == jsonObject.getInt("info")) {
                ToastUtil.show(mContext, "修改成功");
                // Posted before finish so that EventBus subscribers to EBDetailPost learn of the
                // edit.
                EventBus.getDefault().post(new EBDetailPost());
                finish();
            } else {
                ToastUtil.show(mContext, "修改失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(mContext, "修改失败");
        }
    }

    @Override
    public void failure() {
        hideWaitingDialog();
        setTvPostEnable(true);
    }

    @Override
    public void setTvPostEnable(boolean clickable) {
        // While disabled, taps on the post button are ignored; publish and edit disable it and the
        // failure paths re-enable it.
        tvPost.setEnabled(clickable);
    }

    /**
     * 户型请求失败和发布失败都走这里，恢复可提交状态
     */
    @Override
    public void setTypeRequestFailure() {
        hideWaitingDialog();
        setTvPostEnable(true);
    }

    @Override
    public void userEvent(int type) {
        userEventTrack(type);
    }
}
