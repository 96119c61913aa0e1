/*
 * Shows one purchased coupon order. onCreate reads the order id from the launching intent and asks
 * the presenter to load it. The presenter reports back through setNetRequestSuccess, which fills
 * in the title, image, reservation code and its QR image, then either lists the order's detail
 * entries or shows how many uses remain.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.OrderContentAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.OrderDetailEntity;
import com.jalbenex.soku.interface1.ICouponDetailInterface;
import com.jalbenex.soku.presenter.CouponDetailPresenter;
import com.jalbenex.soku.presenter.ICouponDetailPresenter;
import com.jalbenex.soku.util.CodeUtils;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.view.NoScrollListView;

public class DetailCouponActivity extends PPBaseActivity implements ICouponDetailInterface {


    /**
     * Package-visible so DetailCouponActivity_ViewBinding can assign them during
     * ButterKnife.bind(this).
     */
    TextView tvCode;
    ImageView ivQr;
    ImageView ivImg;
    TextView tvTitle;
    NoScrollListView lvContent;
    TextView tvLeft;
    TextView tvTotal;
    RelativeLayout rlConsume;
    private CouponDetailPresenter couponDetailPresenter;
    private static int id;
    private static OrderDetailEntity order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_coupon);
        ButterKnife.bind(this);
        actionId = 110099;
        rootId = 0;
        itemId = 0;
        couponDetailPresenter = new ICouponDetailPresenter(this);
        // A missing extra yields 0, which is still passed to the request.
        id = getIntent().getIntExtra("order_id", 0);
        getData();
    }


    void getData() {
        couponDetailPresenter.netRequest(TAG, this, id);
    }

    @Override
    public void setOrder(OrderDetailEntity order) {
        DetailCouponActivity.order = order;
    }


    @Override
    public void setNetRequestSuccess(String tag, OrderDetailEntity entityList) {
        Glide.with(mContext).load(entityList.getOrder().getIMG_SRC()).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(ivImg);
        tvTitle.setText(entityList.getOrder().getTITLE());
        tvCode.setText(entityList.getOrder().getRESERVATION_CODE());
        // The QR payload is the fixed prefix followed by the reservation code, drawn as a square
        // whose sides are 138dp converted to pixels.
        Bitmap qrImage = CodeUtils.createImage("soku://E-Code/" + entityList.getOrder().getRESERVATION_CODE(), DensityUtils.dip2px(mContext, 138), DensityUtils.dip2px(mContext, 138), null);
        ivQr.setImageBitmap(qrImage);
        // A detail map means the adapter lists the entries and the use counter is hidden; only
        // without one is the counter considered.
        if (entityList.getDetailMap() != null) {
            lvContent.setAdapter(new OrderContentAdapter(mContext, entityList.getDetailMap(), entityList.getOrder().getID()));
            rlConsume.setVisibility(View.GONE);
        } else {
            if (2 == entityList.getOrder().getSTATUS() || 4 == entityList.getOrder().getSTATUS()) {
                rlConsume.setVisibility(View.VISIBLE);
                // Remaining uses are COUNT minus USED_COUNT: with COUNT 5 and USED_COUNT 2 the
                // label reads 3次 and the summary reads (共5次，已使用2次).
                tvLeft.setText((entityList.getOrder().getCOUNT()-entityList.getOrder().getUSED_COUNT())+"次");
                String total="(共"+entityList.getOrder().getCOUNT()+"次，已使用"+entityList.getOrder().getUSED_COUNT()+"次)";
               tvTotal.setText(total);
            } else {
                rlConsume.setVisibility(View.GONE);
            }

        }

    }


    public static Intent getIntentToMe(Context context, int order_id) {
        Intent intent = new Intent(context, DetailCouponActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("order_id", order_id);
        // The bundle is empty, so this adds no extras; order_id comes only from putExtra above.
        intent.putExtras(bundle);
        return intent;
    }
}
