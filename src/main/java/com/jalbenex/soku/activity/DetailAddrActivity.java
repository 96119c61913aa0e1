/*
 * Form for adding or editing one delivery address. onCreate reads the entity, mode and hasAddr
 * extras. In edit mode it copies the entity's name, phone, street text, gender and four region ids
 * into fields and views; new mode starts blank. Text watchers keep the confirm button's enabled
 * state in step with the name and phone. The gender radio group and the region picker update the
 * gender and region-id fields, and onClick sends remove or save requests through the presenter
 * using those fields. getIntentToMe builds the launching intent for either mode.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Nation;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.AddrEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IDetailAddrInterface;
import com.jalbenex.soku.manager.AddressManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.DetailAddrPresenter;
import com.jalbenex.soku.presenter.IDetailAddrPresenter;
import com.jalbenex.soku.util.ToastUtil;

/**
 * 收货地址 - 详情
 */
public class DetailAddrActivity extends PPBaseActivity implements IDetailAddrInterface, OnAddressSelectedListener {

    /**
     * Receives the remove and save requests; it is created with this activity as its view
     * interface.
     */
    private DetailAddrPresenter detailAddrPresenter;

    @BindView(R.id.iv_remove)
    ImageView ivRemove;
    //姓名
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    //电话
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.rg_gender)
    RadioGroup rgGender;

    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;

    //是否默认地址
    @BindView(R.id.tb_default)
    ToggleButton tbDefault;

    @BindView(R.id.mloca)
    TextView mloca;

    /**
     * Values of the mode extra; mode falls back to ADDR_NEW when the extra is missing.
     */
    public final int ADDR_EDIT = 1;
    public final int ADDR_NEW = 0;
    //收货地址实体类
    AddrEntity entity;

    int mode; // 模式 ADDR_EDIT ADDR_NEW
    String name = "";
    /**
     * 0 means none, 1 male and 2 female, matching both the radio switch in onCreate and the group
     * listener.
     */
    int gender = 0;
    /**
     * Read from the hasAddr extra; a value above 0 shows the default-address toggle in new mode.
     * getIntentToMe never sets it, so intents built there leave it 0.
     */
    int hasAddr = 0;

    String mobile = "";
    String addr = "";

    /**
     * Region ids for the four levels chosen in the address dialog, sent with the save request; 0
     * means the level is not set.
     */
    private int large;
    private int medium;
    private int small;
    private int micro;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_addr);
        ButterKnife.bind(this);
        userEventTrack(120054);
        detailAddrPresenter = new IDetailAddrPresenter(this);
        // Edit mode reads entity fields straight away, so it needs a non-null entity; new mode may
        // launch without one.
        entity = (AddrEntity) getIntent().getSerializableExtra("entity");
        mode = getIntent().getIntExtra("mode", 0);
        hasAddr = getIntent().getIntExtra("hasAddr", 0);

        switch (mode) {
            case ADDR_EDIT:
                actionId = 110015;
                name = entity.getRECEIVE_NAME();
                mobile = entity.getMOBILE();
                addr = entity.getADDRESS();
                gender = entity.getGENDER();
                large = entity.getLARGE_DISTRICT();
                medium = entity.getMEDIUM_DISTRICT();
                small = entity.getMINIMAL_DISTRICT();
                micro = entity.getMICRO_DISTRICT();
                // These locals hold the region names for display and shadow the id fields of the
                // same names, which were set just above.
                String large = entity.getLARGE();
                String medium = entity.getMEDIUM();
                String minimal = entity.getMINIMAL();
                String micro = entity.getMICRO();
                // Empty or null names add nothing, so with only large and medium set, the label
                // shows just those two joined.
                mloca.setText((TextUtils.isEmpty(large) ? "" : large)
                +(TextUtils.isEmpty(medium) ? "" : medium)
                +(TextUtils.isEmpty(minimal) ? "" : minimal)
                +(TextUtils.isEmpty(micro) ? "" : micro));
                etName.setText(name);
                etName.setSelection(name.length());
                etPhone.setText(mobile);
                etAddr.setText(addr);
                // These setChecked calls run before the group listener below is attached, so they
                // do not touch gender, which was already loaded from the entity.
                switch (gender) {
                    case 1:
                        rbMale.setChecked(true);
                        rbFemale.setChecked(false);
                        break;
                    case 2:
                        rbMale.setChecked(false);
                        rbFemale.setChecked(true);
                        break;
                    default:
                        rbMale.setChecked(false);
                        rbFemale.setChecked(false);
                        break;
                }
                //编辑可以删除
                ivRemove.setVisibility(View.VISIBLE);
                //status == 2 为默认，可以不操作默认
                if (entity.getSTATUS() != 2) rlDefault.setVisibility(View.VISIBLE);
                break;
            case ADDR_NEW:
                actionId = 110014;
                ivRemove.setVisibility(View.GONE);
                //往默认地址为空（第一次加入新地址）
                if (hasAddr > 0) rlDefault.setVisibility(View.VISIBLE);
                break;
        }

        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves gender unchanged.
                switch (checkedId) {
                    case R.id.rb_male:
                        gender  = 1;
                        break;
                    case R.id.rb_female:
                        gender  = 2;
                        break;
                }
            }
        });


        // 名字禁止输入逗号
        etName.addTextChangedListener(new TextWatcher() {
            // Characters stripped from the name; the comma is the only one listed.
            String digits = "," ;
            String tmp = "";
            // Keeps the cursor at the end, including after the setText in afterTextChanged
            // replaces the whole text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //光标移至末尾
                etName.setSelection(s.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tmp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The setText below re-enters this watcher. Each nested pass compares against the
                // text recorded in beforeTextChanged, and the nesting stops once a pass finds the
                // text unchanged.
                String str = s.toString();
                if (str.equals(tmp))
                    return;

                StringBuffer sb = new StringBuffer();
                // Copies every character not found in digits, so "a,b,c" becomes "abc".
                for (int i = 0; i < str.length(); i++) {
                    //判断字符串s的第i+1个字符在digits中是否存在。若不存在，indexOf方法返回-1
                    if (digits.indexOf(str.charAt(i)) < 0) {
                        //不能输入逗号
                        sb.append(str.charAt(i));
                    }
                }
                tmp = sb.toString();
                etName.setText(tmp);
                checkInfo();
            }
        });
        //电话增加监听限制
        etPhone.addTextChangedListener(watcher);
    }


    /**
     * The phone watcher only re-evaluates the confirm button after each change.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkInfo();
        }
    };

    @OnClick({R.id.iv_remove, R.id.tv_confirm, R.id.mloca0})
    public void onClick(View view) {
        // Read on every click, although only the save branch uses the token and uid.
        UserEntity loginEntity = UserManager.getInstance().getUserInfo();
        switch (view.getId()) {
            case R.id.iv_remove:
                userEventTrack(120057);
                // The remove button is shown only in edit mode, where entity has been set.
                detailAddrPresenter.netRemoveRequest(TAG, this, entity.getID(), addr);
                break;
            case R.id.tv_confirm:
                if (checkmsg()) {
                    // New addresses carry id 0 and edits carry the entity's id. The region ids
                    // come from the fields filled in onCreate or onAddressSelected.
                    int addrId = entity == null ? 0 : entity.getID();
                    detailAddrPresenter.netConfirmRequest(large, medium, small, micro, TAG, this, mode, loginEntity.getToken() , addrId, gender, etPhone.getText().toString(), etName.getText().toString(), etAddr.getText().toString(), 0, 1, loginEntity.getUid(), tbDefault.isChecked());
                    if (mode == ADDR_EDIT) {
                        userEventTrack(120056);
                    } else {
                        userEventTrack(120055);
                    }
                }
                break;
            case R.id.mloca0:
                // The picker takes its region data from AddressManager and reports the chosen
                // levels back through onAddressSelected.
                BottomDialog dialog = new BottomDialog(this);
                dialog.setAddressProvider(new AddressManager(this));
                dialog.setOnAddressSelectedListener(this);
                dialog.show();
                break;
        }
    }

    /**
     * 点击确定 验证信息完整性
     */
    private boolean checkmsg() {
        // Checks stop at the first failure and show its toast; the phone needs at least five
        // characters, so "1234" fails here.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.show(this, "姓名不能为空");
            return false;
        }
        String mobile = etPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(this, "电话不能为空");
            return false;
        }

        if(mobile.length() < 5){
            ToastUtil.show(this, "电话不能少于五位");
            return false;
        }

        // The region is judged by the label text, which edit mode fills from the entity and
        // onAddressSelected fills from the picker.
        if (TextUtils.isEmpty(mloca.getText().toString())) {
            ToastUtil.show(this, "地区不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etAddr.getText().toString())) {
            ToastUtil.show(this, "收货地址不能为空");
            return false;
        }

        return true;
    }

    /**
     * 编辑地址
     */
    void editAddr() {

    }

    /**
     * 添加新地址
     */
    void addAddr() {

    }

    /**
     * 页面改变 提交按钮状态
     */
    void checkInfo() {
        // Enables confirm only when the trimmed name is non-empty and the trimmed phone has at
        // least five characters. For example, name "a" with phone " 1234 " trims to four digits
        // and stays disabled.
        if (TextUtils.isEmpty(etName.getText().toString().trim())
                || etPhone.getText().toString().trim().length() < 5) {
            tvConfirm.setEnabled(false);
            tvConfirm.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.login_text));
        } else {
            tvConfirm.setEnabled(true);
            tvConfirm.setBackgroundColor(ContextCompat
                    .getColor(getApplicationContext(), R.color.theme_red));
        }
    }


    /**
     * 获取这个类的Intent
     */
    public static Intent getIntentToMe(Context context, AddrEntity entity, int mode) {
        // Pass ADDR_EDIT with a non-null entity, or ADDR_NEW with null; onCreate reads both extras
        // under these keys.
        Intent intent = new Intent(context, DetailAddrActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        intent.putExtras(bundle);
        intent.putExtra("mode", mode);
        return intent;
    }

    @Override
    public void onAddressSelected(Nation nation, Province province, City city, County county, Street street) {
        // Missing lower levels add nothing to the label, so a province and city alone show just
        // those two names.
        mloca.setText(province.name+(city == null ? "" : city.name)+(county == null ? "" : county.name)+(street == null ? "" : street.name));

        // Each id is reset to 0 when its level is absent, so a shorter choice clears ids left over
        // from an earlier, deeper one.
        if (province != null) {
            large = province.id;
        } else {
            large = 0;
        }
        if (city != null) {
            medium = city.id;
        } else {
            medium = 0;
        }
        if (county != null) {
            small = county.id;
        } else {
            small = 0;
        }
        if (street != null) {
            micro = street.id;
        } else {
            micro = 0;
        }
    }
}
