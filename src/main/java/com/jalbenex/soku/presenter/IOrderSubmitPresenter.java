/*
 * Loads the user's saved addresses to fill the contact line of an order form, then submits an
 * order built from the chosen address and sends the user on according to the server's answer. Both
 * methods pass a parameter string to the model and handle the reply in an anonymous callback,
 * which reports to the view interface given to the constructor. getAddr only updates the address
 * and the contact text. generateOrder also shows a dialog, and every callback branch hides it
 * before any toast or screen change. generateOrder needs an address and a logged-in user before
 * anything is sent.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.activity.OrderDetailActivity;
import com.jalbenex.soku.activity.PaytypeActivity;
import com.jalbenex.soku.entity.AddrEntity;
import com.jalbenex.soku.entity.AddrListEntity;
import com.jalbenex.soku.entity.OrderCreateRequestEntity;
import com.jalbenex.soku.interface1.IOrderSubmitInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.OrderSubmitModel;
import com.jalbenex.soku.model.VOrderSubmitModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单提交业务处理层
 */
public class IOrderSubmitPresenter extends OrderSubmitPresenter {
	/**
	 * The model is fixed to VOrderSubmitModel at construction; the view is kept here as well as
	 * passed to the superclass so the callbacks can reach it.
	 */
	private final OrderSubmitModel model;
	private IOrderSubmitInterface baseInterface;

	public IOrderSubmitPresenter(IOrderSubmitInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		model = new VOrderSubmitModel();
	}

	@Override
	public void getAddr(String requestTag, final int flag) {
		model.netAddrRequest(requestTag, new IResultCallBack() {

			@Override
			public void success(JSONObject json) {
				LogUtil.showLog("netresel", json.toString());
				try {
					// Only info 14504 leads to parsing; any other code, a parse error, an empty
					// list or a network failure ends with the add-contact prompt instead of an
					// address.
					if (14504 == json.getInt("info")) {
						AddrListEntity entity = new Gson().fromJson(
								json.get("data").toString(),
								AddrListEntity.class);
						List<AddrEntity> list = entity.getAddressList();
						if (list != null && list.size() > 0) {
							// Only the first address in the list is used.
							AddrEntity e = list.get(0);
							// setAddr is called before the null check, so the view receives the
							// element even when it is null.
							baseInterface.setAddr(e);
							if (e != null) {
								String large = e.getLARGE();
								String medium = e.getMEDIUM();
								String minimal = e.getMINIMAL();
								String micro = e.getMICRO();
								// Flag 0 shows name, mobile, a newline, then the non-empty region
								// parts and the street address joined with no separator; any other
								// flag shows only name and mobile. Example: name "A", mobile "1",
								// large "X", the other parts empty and address "Y" give "A 1\nXY"
								// for flag 0 and "A 1" otherwise.
								baseInterface
										.setTvContactText(flag == 0 ? e
												.getRECEIVE_NAME()
												+ " "
												+ e.getMOBILE()
												+ "\n"
												+ (TextUtils.isEmpty(large) ? ""
														: large)
												+ (TextUtils.isEmpty(medium) ? ""
														: medium)
												+ (TextUtils.isEmpty(minimal) ? ""
														: minimal)
												+ (TextUtils.isEmpty(micro) ? ""
														: micro)
												+ e.getADDRESS()
												: e.getRECEIVE_NAME() + " "
														+ e.getMOBILE());
							}
						} else {
							baseInterface.setTvContactText("点击添加您的联系方式");
						}

					} else {
						baseInterface.setTvContactText("点击添加您的联系方式");
					}
				} catch (Exception e) {
					e.printStackTrace();
					baseInterface.setTvContactText("点击添加您的联系方式");
				}
			}

			@Override
			public void failure() {
				baseInterface.setTvContactText("点击添加您的联系方式");
			}
		});
	}

	@Override
	public void generateOrder(String tag, final Activity mContext,
			final AddrEntity e, String data, String title,
			final String tvPrice, final String cashNo, String msg) {
		// These checks run before the dialog is shown, so an early return leaves no dialog to
		// hide; a logged-out user, or one with no user info, is sent to the login screen.
		if (e == null) {
			ToastUtil.show(mContext, "请设置联系方式");
			return;
		}
		if (!UserManager.getInstance().isLogin()
				|| UserManager.getInstance().getUserInfo() == null) {
			mContext.startActivity(new Intent(mContext, LoginActivity.class));
			return;
		}
		baseInterface.showDialog();
		Map<String, String> param = new HashMap<String, String>();
		param.put("userid", UserManager.getInstance().getUid() + "");
		param.put("token", UserManager.getInstance().getToken());
		param.put("array", data);
		param.put("address_code", e.getID() + "");
		// much is always sent as 1.
		param.put("much", 1 + "");
		Map<String, String> param2 = new HashMap<String, String>();
		// title and msg must be non-null because length() is called on them; an empty title
		// becomes "无", and an empty msg leaves email out of param2.
		param2.put("title", title.length() > 0 ? title : "无");
		if (msg.length() > 0) {
			param2.put("email", msg);
		}
		String url = SortUtil.getUrl(param, param2);
		model.netOrderRequest(tag, url, new IResultCallBack() {

			@Override
			public void success(JSONObject json) {
				try {
					// On 23503 the price decides the next screen: a tvPrice that parses to 0 opens
					// the order detail by id, and any other value opens the pay-type screen with
					// id, order id, the parsed price and cashNo. "0.00" counts as zero, while a
					// non-numeric tvPrice throws and ends in the catch.
					if (23503 == json.getInt("info")) {
						OrderCreateRequestEntity entity = new Gson()
								.fromJson(json.get("data").toString(),
										OrderCreateRequestEntity.class);
						baseInterface.hideDialog();
						if (Float.parseFloat(tvPrice) == 0f) {
							ToastUtil.show(mContext, "订单创建成功");
							mContext.startActivity(OrderDetailActivity
									.getIntentToMe(mContext, entity.getId()));
						} else {
							mContext.startActivity(PaytypeActivity
									.getIntentToMe(mContext, entity.getId(),
											entity.getOrderId(),
											Float.parseFloat(tvPrice), cashNo));
						}
					} else if (23504 == json.getInt("info")) {
						// 创建失败
						baseInterface.hideDialog();
						ToastUtil.show(mContext, "创建失败");
					} else if (23505 == json.getInt("info")) {
						// 库存不足
						baseInterface.hideDialog();
						ToastUtil.show(mContext, "库存不足");
					} else if (23506 == json.getInt("info")) {
						// 福利未开始或已过期
						baseInterface.hideDialog();
						ToastUtil.show(mContext, "当前福利未开始或者过期");
					} else {
						baseInterface.hideDialog();
						ToastUtil.show(mContext, "创建失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
					baseInterface.hideDialog();
					ToastUtil.show(mContext, "创建失败");
				}
			}

			@Override
			public void failure() {
				baseInterface.hideDialog();
				ToastUtil.show(mContext, "创建失败");
			}
		});
		// usreEvent(120179) runs as soon as the request is handed to the model, not after the
		// reply, so it fires whenever the checks above pass.
		baseInterface.usreEvent(120179);
	}

}
