/*
 * Shows one order and lets the user act on it. onCreate reads the order id and the optional bonus
 * id from the intent and creates the presenter. onResume asks the presenter for the order each
 * time the screen returns, and results come back through the interface callbacks: setOrder stores
 * the order, setNetRequestSuccess fills the views, and setNetChangeSuccess updates the status and
 * buttons after cancel or delete. Pay, cancel, delete and the code row do nothing until setOrder
 * has stored an order.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.OrderContentAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.AddrOrderEntity;
import com.jalbenex.soku.entity.OrderDetailEntity;
import com.jalbenex.soku.entity.OrderListEntity;
import com.jalbenex.soku.interface1.IOrderDetailInterface;
import com.jalbenex.soku.presenter.IOrderDetailPresenter;
import com.jalbenex.soku.presenter.OrderDetailPresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.NoScrollListView;

/**
 * 订单详情：商品、金额、状态、券码、收货信息和明细；未支付可付款或取消，已取消可删除。
 * 由 "id"（订单的数字 id）指定；推送打开时还带 "bonus_id"（订单所买的优惠）。
 */
public class OrderDetailActivity extends PPBaseActivity implements IOrderDetailInterface {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_code)
    View rlCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_address)
    View llAddress;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_content)
    NoScrollListView lvContent;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private OrderDetailPresenter presenter;
    /**
     * Null until setOrder is called; each click branch that reads it checks for null first.
     */
    private OrderDetailEntity order;
    /**
     * Both id and bonusId default to 0 when their extras are missing.
     */
    private int id;
    private int bonusId;

    /**
     * Builds the intent for an order opened without a bonus id, so bonusId reads as 0 in onCreate.
     */
    public static Intent getIntentToMe(Context context, int id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * 推送的订单消息带有订单所买优惠的 id
     */
    public static Intent getIntentToMe(Context context, int id, int bonusId) {
        // Builds on the plain intent so both extras use the keys that onCreate reads.
        Intent intent = getIntentToMe(context, id);
        intent.putExtra("bonus_id", bonusId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // 本页的页面行为 ID 不明，置 0，免得停留时长记到上一页的 ID 上
        actionId = 0;
        // The presenter is given this activity as its view.
        presenter = new IOrderDetailPresenter(this);
        id = getIntent().getIntExtra("id", 0);
        bonusId = getIntent().getIntExtra("bonus_id", 0);
        // 数据回来前按钮都不显示
        tvPay.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
    }

    /**
     * 每次回到本页都重新取（例如付款页回来后状态已变）
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.netRequest(TAG, this, id);
    }

    @Override
    public void setOrder(OrderDetailEntity myOrderDetailEntity) {
        this.order = myOrderDetailEntity;
    }

    @Override
    public void setNetRequestSuccess(String type, OrderDetailEntity entity) {
        // type is the status text to show; the rest of the screen comes from the order item inside
        // entity.
        OrderListEntity item = entity.getOrder();
        tvStatus.setText(type);
        Glide.with(mContext).load(item.getIMG_SRC()).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(ivImg);
        tvTitle.setText(item.getTITLE());
        // The price string is shown as received, after a fixed NZ$ prefix and with no formatting.
        tvPrice.setText("NZ$" + item.getORDER_PRICE());
        tvCount.setText("x" + item.getCOUNT());
        tvOrderId.setText(item.getORDER_ID());
        // CREATE_TIME is formatted down to the minute as year-month-day hours:minutes.
        tvTime.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm", item.getCREATE_TIME()));
        // 已支付、已使用的订单有券码
        if ((2 == item.getSTATUS() || 4 == item.getSTATUS()) && !TextUtils.isEmpty(item.getRESERVATION_CODE())) {
            rlCode.setVisibility(View.VISIBLE);
            tvCode.setText(item.getRESERVATION_CODE());
        } else {
            rlCode.setVisibility(View.GONE);
        }
        AddrOrderEntity address = entity.getAddress();
        // The address block shows only when a receiver name exists; the phone and address are not
        // checked on their own.
        if (address != null && !TextUtils.isEmpty(address.getRECEIVE_NAME())) {
            llAddress.setVisibility(View.VISIBLE);
            tvReceiver.setText(address.getRECEIVE_NAME() + "  " + address.getMOBILE());
            tvAddress.setText(address.getADDRESS());
        } else {
            llAddress.setVisibility(View.GONE);
        }
        // The detail list gets a new adapter on each refresh, because onResume fetches the order
        // again every time.
        if (entity.getDetailMap() != null && entity.getDetailMap().size() > 0) {
            lvContent.setVisibility(View.VISIBLE);
            lvContent.setAdapter(new OrderContentAdapter(mContext, entity.getDetailMap(), item.getID()));
        } else {
            lvContent.setVisibility(View.GONE);
        }
    }

    /**
     * 取消或删除成功后的状态文字和三个按钮（付款、取消、删除）的可见性
     */
    @Override
    public void setNetChangeSuccess(String type, int status, int postion, int position2) {
        // status, postion and position2 are View visibility values for the pay, cancel and delete
        // buttons, in that order.
        tvStatus.setText(type);
        setTvPayVisibility(status);
        setTvCancelVisible(postion);
        setTvDeleteVisible(position2);
    }

    @Override
    public void setTvCancelVisible(int visibility) {
        tvCancel.setVisibility(visibility);
    }

    @Override
    public void setTvDeleteVisible(int visibility) {
        tvDelete.setVisibility(visibility);
    }

    @Override
    public void setTvPayVisibility(int visibility) {
        tvPay.setVisibility(visibility);
    }

    @Override
    public void userEvent(int i) {
        userEventTrack(i);
    }

    @OnClick({R.id.tv_pay, R.id.tv_cancel, R.id.tv_delete, R.id.rl_code, R.id.ll_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_goods:
                // 订单买的是优惠（rootid 2）
                int goodsId = order != null && order.getOrder().getBONUS_ID() > 0 ? order.getOrder().getBONUS_ID() : bonusId;
                if (goodsId > 0) {
                    Intent intent = new Intent(mContext, DetailDiscountActivity.class);
                    intent.putExtra("id", goodsId);
                    intent.putExtra("rootid", 2);
                    startActivity(intent);
                }
                break;
            case R.id.rl_code:
                if (order != null) {
                    // The coupon screen gets the order's numeric ID, not the ORDER_ID string that
                    // cancel and delete send.
                    startActivity(DetailCouponActivity.getIntentToMe(mContext, order.getOrder().getID()));
                }
                break;
            case R.id.tv_pay:
                if (order != null) {
                    OrderListEntity item = order.getOrder();
                    float price = 0f;
                    try {
                        // ORDER_PRICE is a string; if it does not parse, price stays 0f and the
                        // payment screen still opens.
                        price = Float.parseFloat(item.getORDER_PRICE());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(PaytypeActivity.getIntentToMe(mContext, item.getID(), item.getORDER_ID(), price, item.getTITLE()));
                }
                break;
            case R.id.tv_cancel:
                if (order != null) {
                    // Cancel and delete send the ORDER_ID string, and their outcome is shown
                    // through setNetChangeSuccess.
                    presenter.cancle(TAG, this, order.getOrder().getORDER_ID());
                    // The tracking event is sent as soon as the request starts, whether or not it
                    // later succeeds.
                    userEvent(120042);
                }
                break;
            case R.id.tv_delete:
                if (order != null) {
                    presenter.delete(TAG, this, order.getOrder().getORDER_ID());
                    userEvent(120043);
                }
                break;
        }
    }
}
