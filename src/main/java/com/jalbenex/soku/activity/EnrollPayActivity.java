/*
 * Shows a summary of the activity passed from the enrollment form and lets the user choose between
 * the full PRICE and the DOWNPAY amount. Confirming needs the terms checkbox, then opens
 * PaytypeActivity with the order id from the intent and a pay type of 1 when the selected price
 * equals the down payment, 2 otherwise. success opens the same screen for a type 0 reply with code
 * 22943, using the id and orderId in that reply. msgClick only closes the screen.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.DetailSportDataBean;
import com.jalbenex.soku.entity.DetailSportDataItemBean;
import com.jalbenex.soku.entity.EnrollPayEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.presenter.EnrollMsgPresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.EnrollMsgDialog;

import org.json.JSONObject;

public class EnrollPayActivity extends PPBaseActivity implements IOtherResultCallBack, EnrollMsgDialog.EnrollMsgClickListener {

    @BindView(R.id.itemhead)
    CircleImageView itemhead;
    @BindView(R.id.itempic)
    ImageView itempic;
    @BindView(R.id.itemtitle)
    TextView itemtitle;
    @BindView(R.id.itemloca)
    TextView itemloca;
    @BindView(R.id.itemdate)
    TextView itemdate;
    @BindView(R.id.itemway)
    TextView itemway;
    @BindView(R.id.itemname)
    TextView itemname;
    @BindView(R.id.itemnum)
    TextView itemnum;
    @BindView(R.id.mmoneyiv)
    ImageView mmoneyiv;
    @BindView(R.id.mmoney)
    TextView mmoney;
    @BindView(R.id.morderiv)
    ImageView morderiv;
    @BindView(R.id.morder)
    TextView morder;
    @BindView(R.id.mprice)
    TextView mprice;
    @BindView(R.id.mcb)
    ImageView mcb;
    @BindView(R.id.mlink)
    TextView mlink;
    @BindView(R.id.mservice)
    LinearLayout mservice;

    private DetailSportDataBean entity;
    private int rootid;
    /**
     * price is what will be paid and is always set from either money (PRICE) or order (DOWNPAY);
     * it starts at order.
     */
    private float price;
    private float order;
    private float money;
    /**
     * Terms checkbox state, flipped by mcb0 and required by mconfirm; starts false.
     */
    private boolean isselect;
    private int id;
    /**
     * Read from ListSportActivity's static field once, when this activity is constructed; may be
     * null.
     */
    private LatLng location = ListSportActivity.location;
    private String phone;
    private String email;
    private String name;
    private String desc;
    private String orderid;
    private EnrollMsgPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll_pay);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        name = getIntent().getStringExtra("name");
        desc = getIntent().getStringExtra("desc");
        orderid = getIntent().getStringExtra("orderId");
        // As in EnrollMsgActivity, extras must be present; a null entity leaves the summary views
        // unset and the amounts at 0.
        entity = (DetailSportDataBean) getIntent().getExtras().getSerializable("entity");
        if (entity != null) {
            rootid = getIntent().getIntExtra("rootid", 0);
            id = entity.getDataItem().getID();
            DetailSportDataItemBean mEntity = entity.getDataItem();
            money = mEntity.getPRICE();
            order = mEntity.getDOWNPAY();
            itemtitle.setText(mEntity.getTITLE());
            Glide.with(mContext).load(mEntity.getIMG_SRC()).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(itempic);
            Glide.with(mContext).load("http://account.app.example/user/profile/imgSrc.do?type=2&userid=" + mEntity.getPUBLISHER()).placeholder(R.mipmap.user_default).into(itemhead);
            itemname.setText(mEntity.getUSER_NAME());
            long time = mEntity.getSHOW_TIME();
            itemdate.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm", time));
            itemnum.setText(mEntity.getPRICE() + "");
            // Without a location, or with a zero latitude or longitude, the distance text is
            // cleared.
            if (location != null && 0 != mEntity.getLATITUDE() && 0 != mEntity.getLONGITUDE()) {
                AMapUtils.calculateLineDistance(new LatLng(location.latitude, location.longitude), new LatLng(mEntity.getLATITUDE(), mEntity.getLONGITUDE()));
            } else {
                itemway.setText("");
            }
            itemloca.setText(mEntity.getADDRESS());
        }
        // Runs with or without an entity; with none, the floats keep their defaults and each view
        // reads "0.0". itemnum is overwritten with money, which equals PRICE when an entity was
        // given.
        mmoney.setText(money + "");
        morder.setText(order + "");
        itemnum.setText(money + "");
        // The down payment is the starting selection.
        price = order;
        mprice.setText(price + "");
    }


    @OnClick({R.id.mcb0, R.id.mconfirm, R.id.mlink0, R.id.mmoney0, R.id.morder0, R.id.mservice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Flips isselect and swaps the checkbox image to match.
            case R.id.mcb0:
                if (isselect) {
                    isselect = false;
                    mcb.setImageResource(R.drawable.option_selected_n);
                } else {
                    isselect = true;
                    mcb.setImageResource(R.drawable.option_selected);
                }
                break;
            case R.id.mconfirm:
                if (isselect) {
                    // Pay type comes from comparing price with order: with money 100 and order 30,
                    // choosing mmoney0 gives 100 != 30 and type 2. If PRICE equals DOWNPAY, both
                    // choices give 1.
                    startActivity(Utils.getMyIntent(PaytypeActivity.getIntentToMe(this, true, id, orderid, price == order ? 1 : 2, "订单名称"), 120168));
                } else {
                    ToastUtil.show(this, "未同意相关条款");
                }
                break;
            case R.id.mlink0:
                startActivity(Utils.getMyIntent(new Intent(this, TermsAndConditionsActivity.class), 120178));
                break;
            case R.id.mmoney0:
                price = money;
                mprice.setText(price + "");
                morderiv.setImageResource(R.mipmap.icon_activity_charge_non);
                mmoneyiv.setImageResource(R.mipmap.icon_activity_charge_s);
                break;
            case R.id.morder0:
                price = order;
                mprice.setText(price + "");
                morderiv.setImageResource(R.mipmap.icon_activity_charge_s);
                mmoneyiv.setImageResource(R.mipmap.icon_activity_charge_non);
                break;
            case R.id.mservice:
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:+64 09 555 0100");
                intent.setData(data);
                startActivity(intent);
                userEventTrack(120216);
                break;
        }
    }

    @Override
    public void failure(int info) {

    }

    /**
     * Only type 0 replies are handled; other types, and any exception while reading or parsing,
     * are ignored. Unlike mconfirm, 22943 takes id and orderId from the reply, stores the orderId
     * and closes this screen.
     */
    @Override
    public void success(JSONObject res, int type) {
        if (type == 0) {
            try {
                switch (res.getInt("info")) {
                    case 22943:
                        EnrollPayEntity mEntity = new Gson().fromJson(res.toString(), EnrollPayEntity.class);
                        orderid = mEntity.getData().getOrderId();
                        startActivity(Utils.getMyIntent(PaytypeActivity.getIntentToMe(this, true, mEntity.getData().getId(), orderid, price == order ? 1 : 2, "订单名称"), 120168));
                        finish();
                        break;
                    case 22944:
                        ToastUtil.show(EnrollPayActivity.this, "活动无效");
                        break;
                    case 22945:
                        ToastUtil.show(EnrollPayActivity.this, "重复报名,您已报名该活动");
                        break;
                    case 22946:
                        ToastUtil.show(EnrollPayActivity.this, "名额已满,不能报名");
                        break;
                    default:
                        ToastUtil.show(EnrollPayActivity.this, "报名失败");
                        break;
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Closes this screen when the dialog's click arrives.
     */
    @Override
    public void msgClick() {
        finish();
    }
}
