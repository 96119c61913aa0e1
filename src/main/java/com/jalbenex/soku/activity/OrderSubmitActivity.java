/*
 * Shows an order-confirmation screen for a discount item, lets the user pick a contact address,
 * and submits the order through a presenter that is built with this activity as its callback.
 * onCreate reads the discount, the cart and the cart map from the launching intent, fills the item
 * list and the total, then calls getAddr, which asks the presenter for an address by delivery
 * mode. The presenter's results come back through setAddr, setTvContactText, showDialog and
 * hideDialog, while an address the user picks comes back through onActivityResult. Submitting runs
 * a login check, then checkCanSubmit, then a confirmation dialog, then generateOrder.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListOrderSubmitAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.AddrEntity;
import com.jalbenex.soku.entity.BonusEntity;
import com.jalbenex.soku.entity.CartListEntity;
import com.jalbenex.soku.entity.CartMapEntity;
import com.jalbenex.soku.entity.DiscountDetailEntity;
import com.jalbenex.soku.interface1.IOrderSubmitInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.IOrderSubmitPresenter;
import com.jalbenex.soku.presenter.OrderSubmitPresenter;
import com.jalbenex.soku.util.StringUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.LoadingDialog;
import com.jalbenex.soku.view.NoScrollListView;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 订单提交
 */
public class OrderSubmitActivity extends PPBaseActivity implements IOrderSubmitInterface {
    /**
     * 套餐或活动
     */
    private static DiscountDetailEntity discount;
    /**
     * 结算 begin
     */
    private CartListEntity cart;
    /**
     * 实际需要传入的参数
     */
    private Map<BonusEntity, Integer> cartMap;
    /**
     * Bound by the binding class; its text is both what the user sees and the amount string
     * generateOrder sends.
     */
    TextView tvPrice;

    TextView tvSubmit;

    ImageView ivImg;

    TextView tvTitle;

    TextView tvContact;

    EditText etPs;
    /**
     * Must be ticked or checkCanSubmit refuses the order.
     */
    CheckBox cbTerm;

    NoScrollListView lvBuy;
    /**
     * 用户输入邮箱
     */
    EditText etMail;
    //存储的联系地址
    private static AddrEntity addr;
    private static List<BonusEntity> bonusEntities;
    private ListOrderSubmitAdapter submitAdapter;
    private OrderSubmitPresenter orderSubmitPresenter;
    private LoadingDialog loadingDialog;
    /**
     * 结算 end
     */
    int requestCode = 20;
    /**
     * 0： mail 1：shop
     */
    int set = 1;


    /**
     * Trimmed mail text stored by checkCanSubmit and read by generateOrder, so it is only current
     * after that check has run; empty means no mail was given.
     */
    private String mailStr = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_submit);
        ButterKnife.bind(this);
        actionId = 110061;
        rootId = 0;
        itemId = 0;
        // Built before getAddr runs below, because getAddr calls into it.
        orderSubmitPresenter = new IOrderSubmitPresenter(this);
        // discount and addr are static; addr is cleared here so a new order screen never reuses
        // the previous screen's address.
        addr = null;
        discount =
                (DiscountDetailEntity) getIntent().getSerializableExtra("discount");
        cart =
                (CartListEntity) getIntent().getSerializableExtra("cart");
        // All three extras must be present, since cartMapEntity, cart and discount are
        // dereferenced below with no null checks.
        CartMapEntity cartMapEntity =
                (CartMapEntity) getIntent().getSerializableExtra("cartMap");

        cartMap = cartMapEntity.getCart();
        tvTitle.requestFocus();
        submitAdapter = new ListOrderSubmitAdapter(mContext, cart.getCart());
        lvBuy.setAdapter(submitAdapter);

        tvTitle.setText(discount.getDataItem().getTITLE());
        // The displayed total is summed as BigDecimal from each line's ITEM_PRICE string times its
        // count; for example 12.5 × 2 + 3 × 1 shows "28.0". A price that won't parse throws
        // NumberFormatException.
        BigDecimal totalOne = BigDecimal.ZERO;
        for (BonusEntity bonusEntity : cart.getCart()) {
            totalOne = totalOne.add(new BigDecimal(bonusEntity.getITEM_PRICE().trim())
                    .multiply(new BigDecimal(String.valueOf(bonusEntity.getCount()))));
        }
        // This exact string is later sent as the order amount by generateOrder, so changing its
        // format changes what is submitted.
        tvPrice.setText(totalOne.doubleValue() + "");

        // Loads the discount image as a center-cropped bitmap, with the default640 placeholder
        // shown until it arrives.
        Glide.with(mContext).load(
                discount.getDataItem().getIMG_SRC()).asBitmap().centerCrop()
                .placeholder((R.mipmap.default640)).into(ivImg);
        // Must follow the cart assignment, because getAddr scans cart lines to pick the delivery
        // mode.
        getAddr();
        loadingDialog = new LoadingDialog(mContext);


    }


    /**
     * Shared click handler that the binding class attaches to the contact row, the terms link and
     * the submit button.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_contact:
                Intent intent =
                        new Intent(mContext, SettingsAddrListActivity.class);
                intent.putExtra("selectable", true);
                // Opens the address list in selection mode; the chosen address returns through
                // onActivityResult as the "addr" extra.
                startActivityForResult(Utils.getMyIntent(intent, 120177), requestCode);
                userEventTrack(120177);
                break;
            case R.id.tv_condition:
                startActivity(Utils.getMyIntent(new Intent(mContext, TermsAndConditionsActivity.class), 120178));
                userEventTrack(120178);
                break;
            case R.id.tv_submit:
                // Both a logged-in flag and user info are required; otherwise the login screen
                // opens and nothing is submitted.
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                    if (checkCanSubmit()) {
                        // The message depends on set: 0 uses the mail confirmation text, 1 the
                        // shop text. Only the positive button calls generateOrder; the negative
                        // listener does nothing.
                        new AlertDialog(this)
                                .builder()
                                .setTitle("确认提交订单")
                                .setMsg(set == 0?getResources().getString(R.string.order_confirm_mail):getResources().getString(R.string.order_confirm_shop))
                                .setPositiveButton("确认",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                generateOrder();
                                                userEventTrack(120179);
                                            }
                                        }).setNegativeButton("取消",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();


                    }
                } else {
                    startActivity(new Intent(mContext,LoginActivity.class));
                }

                break;
            default:
                break;
        }
    }

    /**
     * 根据是否配送
     */
    void getAddr() {
        for (BonusEntity bonusEntity : cart.getCart()) {
            if (bonusEntity.getATTRIBUTE() == 0)//表示是否可以配送
            {
                set = 0;
            }
        }
        orderSubmitPresenter.getAddr(TAG, set);
    }

    /**
     * Only the RESULT_SELECT result code is handled, and requestCode is not checked. A missing
     * "addr" extra sets addr to null, so checkCanSubmit then blocks submission until another
     * address is chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == SettingsAddrListActivity.RESULT_SELECT) {
            addr =
                    (AddrEntity) data.getSerializableExtra("addr");
            if (addr != null) {
                String str1 =
                        addr.getLARGE();// 地址
                String str2 = addr.getMEDIUM();// 地址
                String str3 = addr.getMINIMAL();// 地址
                String str4 = addr.getMICRO();// 地址

                // In mail mode (set 0) this shows name and mobile, then a second line with the
                // non-empty LARGE, MEDIUM, MINIMAL and MICRO parts joined without separators and
                // followed by ADDRESS; in shop mode it shows only name and mobile.
                tvContact.setText(set == 0 ? (addr
                        .getRECEIVE_NAME()
                        + " "
                        + addr.getMOBILE() + "\n" + (TextUtils.isEmpty(str1) ? "" : str1)


                        + (TextUtils.isEmpty(str2) ? "" : str2)
                        + (TextUtils.isEmpty(str3) ? "" : str3)
                        + (TextUtils
                        .isEmpty(str4) ? "" : str4) + addr
                        .getADDRESS()) : (addr
                        .getRECEIVE_NAME()
                        + " "
                        + addr.getMOBILE()));

            }
        }


    }

    @Override
    public void usreEvent(int eventId) {

        userEventTrack(eventId);
    }

    /**
     * Rounds half up to scale decimals through a BigDecimal built from the Double's string form,
     * so round(2.345, 2) gives 2.35 and round(2.344, 2) gives 2.34. A null value counts as 0.0,
     * and a negative scale throws IllegalArgumentException.
     */
    public static double round(Double v, int scale) {//四舍五入
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        } else {
            BigDecimal b = v == null ? new BigDecimal("0.0") : new BigDecimal(v.toString());
            BigDecimal one = new BigDecimal("1");
            return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    /**
     * Checks in this order: an address is set, the mail is empty or passes StringUtil.isEmail, and
     * the terms box is ticked. The first failing check shows a toast and returns false. As a side
     * effect it stores the trimmed mail in mailStr.
     */
    boolean checkCanSubmit() {
        if (addr == null) {
            ToastUtil.show(mContext, "请选择联系方式");
            return false;
        }
        mailStr = "" + etMail.getText().toString();
        mailStr = mailStr.trim();
        if (!TextUtils.isEmpty(mailStr)) {
            if (!StringUtil.isEmail(mailStr)) {
                ToastUtil.show(mContext, "邮箱格式错误");
                return false;
            }
        }
        if (!cbTerm.isChecked()) {
            ToastUtil.show(mContext, "请确定阅读并同意条款");
            return false;
        }
        return true;
    }

    /**
     * Sends the static addr, cartMap serialized by StringUtil.getJsonString, the raw note, the
     * displayed total text, the discount title and mailStr. Call it only after checkCanSubmit so
     * that addr is set and mailStr is current.
     */
    void generateOrder() {
        orderSubmitPresenter.generateOrder(TAG, this, addr, StringUtil.getJsonString(cartMap), etPs.getText().toString(),
                tvPrice.getText().toString(), discount.getDataItem().getTITLE(), mailStr);
    }

    @Override
    public void showDialog() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideDialog() {
        loadingDialog.hideDialog();
    }

    @Override
    public void setAddr(AddrEntity addr) {
        // Stores the presenter's address in the static field that checkCanSubmit and generateOrder
        // read; the contact text is set separately through setTvContactText.
        OrderSubmitActivity.addr = addr;
    }

    @Override
    public void setTvContactText(String s) {
        tvContact.setText(s);
    }


}
