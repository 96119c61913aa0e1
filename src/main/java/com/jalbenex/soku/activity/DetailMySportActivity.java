/*
 * Shows one of the signed-in user's event sign-up orders. onCreate reads the order id from the
 * intent and calls getData. getData sends a user who is not logged in to LoginActivity and closes
 * this page; otherwise it shows the loading state and starts the request, with this activity as
 * the callback. success parses the reply and, when it holds an order, stores it and fills every
 * view through show. A parse error, a missing order or a network failure puts up a fail view whose
 * retry button runs getData again.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.DetailMySportEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VDtailMySportModel;
import com.jalbenex.soku.util.CodeUtils;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.view.StateLayout;

import org.json.JSONObject;

/**
 * 我报名的一个活动订单：活动图和标题、状态、核销码及二维码、报名信息和金额。
 * 由 "id"（报名订单 id）指定，需要已登录。
 */
public class DetailMySportActivity extends PPBaseActivity implements IOtherResultCallBack, StateLayout.StateLayoutBtListener {

    /**
     * Request code passed to the model; the callbacks receive it as position but never check it.
     */
    private static final int REQUEST_DETAIL = 1;

    @BindView(R.id.msl)
    StateLayout msl;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_code)
    View llCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Order id from the "id" extra; it is 0 when the extra is absent, and the request is still
     * sent with it.
     */
    private int id;
    /**
     * Set only in success, just before show reads it.
     */
    private DetailMySportEntity.DataBean.OrderBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_my_sport);
        ButterKnife.bind(this);
        // 本页的页面行为 ID 不明，置 0，免得停留时长记到上一页的 ID 上
        actionId = 0;
        id = getIntent().getIntExtra("id", 0);
        getData();
    }

    private void getData() {
        // Login is checked on every call, including each retry from the fail view.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        msl.showLoadView();
        new VDtailMySportModel().netRequets(id, REQUEST_DETAIL, this);
    }

    /**
     * 回复里带有订单（data.order）即为成功
     */
    @Override
    public void success(JSONObject jsonObject, int position) {
        try {
            // Gson maps the whole reply; any exception while parsing falls through to the same
            // fail view as a reply without data or order.
            DetailMySportEntity entity = new Gson().fromJson(jsonObject.toString(), DetailMySportEntity.class);
            if (entity.getData() != null && entity.getData().getOrder() != null) {
                order = entity.getData().getOrder();
                show();
                msl.showContentView();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        msl.showFailView("订单获取失败", this);
    }

    @Override
    public void failure(int position) {
        msl.showFailView("网络出错", this);
    }

    @Override
    public void onStateLayoutClick() {
        getData();
    }

    /**
     * Requires order to be set. CREATE_TIME is multiplied by 1000L so the product is a long:
     * 1,700,000,000 seconds times an int 1000 would overflow int.
     */
    private void show() {
        Glide.with(mContext).load(order.getIMG_SRC()).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(ivImg);
        // Falls back to SUBJECT when TITLE_MSG is null or empty.
        tvTitle.setText(TextUtils.isEmpty(order.getTITLE_MSG()) ? order.getSUBJECT() : order.getTITLE_MSG());
        // 状态与“我的活动”列表一致：1 已付定金（还没有核销码），2 未使用，4 已使用，其余已过期
        switch (order.getSTATUS()) {
            case 1:
                tvStatus.setText("已付定金");
                tvStatus.setTextColor(Color.parseColor("#22ac39"));
                llCode.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setText("未使用");
                tvStatus.setTextColor(Color.parseColor("#22ac39"));
                llCode.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvStatus.setText("已使用");
                tvStatus.setTextColor(Color.parseColor("#b5b5b6"));
                llCode.setVisibility(View.VISIBLE);
                break;
            default:
                tvStatus.setText("已过期");
                tvStatus.setTextColor(Color.parseColor("#b5b5b6"));
                llCode.setVisibility(View.VISIBLE);
                break;
        }
        // An empty code hides the code row whatever the status, but a present code never shows it
        // again. So STATUS 1 keeps the row hidden even with a code, and STATUS 2 with no code also
        // ends hidden.
        String code = order.getRESERVATION_CODE();
        if (TextUtils.isEmpty(code)) {
            llCode.setVisibility(View.GONE);
        } else {
            tvCode.setText(code);
            // 二维码内容与优惠券相同：固定前缀加核销码，138dp 见方
            int qrSize = DensityUtils.dip2px(mContext, 138);
            ivQr.setImageBitmap(CodeUtils.createImage("soku://E-Code/" + code, qrSize, qrSize, null));
        }
        tvName.setText(order.getNAME());
        tvMobile.setText(order.getMOBILE());
        tvEmail.setText(order.getEMAIL());
        tvRemark.setText(TextUtils.isEmpty(order.getREMARK()) ? "无" : order.getREMARK());
        // Appending an empty string hands setText text, so a numeric count is not taken as a
        // string resource id.
        tvCount.setText(order.getCOUNT() + "");
        // IS_FREE equal to 1 puts the free label in both price fields; any other value shows both
        // prices with an NZ$ prefix.
        if (order.getIS_FREE() == 1) {
            tvPrice.setText("免费");
            tvTotal.setText("免费");
        } else {
            tvPrice.setText("NZ$" + order.getORDER_PRICE());
            tvTotal.setText("NZ$" + order.getTOTAL_PRICE());
        }
        tvOrderId.setText(order.getORDER_ID());
        // CREATE_TIME 是秒
        tvTime.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm", order.getCREATE_TIME() * 1000L));
    }
}
