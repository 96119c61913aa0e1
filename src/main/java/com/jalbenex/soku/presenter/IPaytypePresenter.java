/*
 * Starts payment for an existing order through one of two server requests and moves the user to a
 * payment page or back to the order. credit and alipay both send the token, user id and order id
 * through the model. The callback then either opens PayActivity, wrapped by Utils.getMyIntent with
 * a request code, or shows an error toast and opens the order detail for oid. Every path ends by
 * finishing the calling activity.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.OrderDetailActivity;
import com.jalbenex.soku.activity.PayActivity;
import com.jalbenex.soku.entity.AliPayEntity;
import com.jalbenex.soku.entity.PayCreditEntity;
import com.jalbenex.soku.interface1.IPaytypeInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.PaytypeModel;
import com.jalbenex.soku.model.VPaytypeModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IPaytypePresenter extends PaytypePresenter {
	private final PaytypeModel model;
	@SuppressWarnings("unused")
	private IPaytypeInterface baseInterface;

	public IPaytypePresenter(IPaytypeInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		model = new VPaytypeModel();
	}

	/**
	 * data is sent as order_id, while oid is used only for the screens opened afterwards.
	 */
	@Override
	public void credit(String tag, final Activity mContext, String data,
			final int oid) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("token", UserManager.getInstance().getToken());
		param.put("userid", UserManager.getInstance().getUid() + "");
		param.put("order_id", data);
		String url = SortUtil.getUrl(param);
		model.netCreditRequest(tag, url, new IResultCallBack() {

			@Override
			public void success(JSONObject json) {
				try {
					// credit checks no info code: any reply whose data parses and carries a
					// non-empty url opens the pay page with that url and the success url. An empty
					// url, a parse error or a network failure returns to the order detail.
					PayCreditEntity entity = new Gson().fromJson(json.get(
							"data").toString(), PayCreditEntity.class);
					if (!TextUtils.isEmpty(entity.getUrl())) {
						mContext.startActivity(Utils.getMyIntent(
								PayActivity.getIntentToMe(mContext,
										entity.getUrl(),
										entity.getSuccessUrl(), oid),
								120175));
						mContext.finish();
					} else {
						ToastUtil.show(mContext, "付款出错");
						mContext.startActivity(OrderDetailActivity
								.getIntentToMe(mContext, oid));
						mContext.finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.show(mContext, "付款出错");
					mContext.startActivity(OrderDetailActivity.getIntentToMe(
							mContext, oid));
					mContext.finish();
				}
			}

			@Override
			public void failure() {
				ToastUtil.show(mContext, "付款出错");
				mContext.startActivity(OrderDetailActivity.getIntentToMe(
						mContext, oid));
				mContext.finish();
			}
		});
	}

	@Override
	public void alipay(String tag, final Activity mContext, String data,
			final int oid) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("token", UserManager.getInstance().getToken());
		param.put("userid", UserManager.getInstance().getUid() + "");
		param.put("order_id", data);
		// alipay adds action "new", which credit does not send.
		param.put("action", "new");
		String url = SortUtil.getUrl(param);
		model.netAlipayRequest(tag, url, new IResultCallBack() {

			@Override
			public void success(JSONObject json) {
				try {
					// Only info 23703 is parsed; any other code goes back to the order detail.
					if (23703 == json.getInt("info")) {
						AliPayEntity entity = new Gson()
								.fromJson(json.get("data").toString(),
										AliPayEntity.class);
						// The literal text "null" counts as a missing url, just like an empty one.
						// In that case only a toast is shown, and unlike the other failures no
						// order detail opens before the activity finishes.
						if (TextUtils.isEmpty(entity.getUrl())
								|| "null".equals(entity.getUrl())) {
							ToastUtil.show(mContext, "服务器错误，支付失败");
						} else {
							mContext.startActivity(Utils.getMyIntent(
									PayActivity.getIntentToMe(mContext,
											entity.getUrl(),
											entity.getMerchant_url(), oid),
									120176));
						}
						// The activity finishes on both branches of 23703.
						mContext.finish();
					} else {
						ToastUtil.show(mContext, "付款出错");
						mContext.startActivity(OrderDetailActivity
								.getIntentToMe(mContext, oid));
						mContext.finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.show(mContext, "付款出错");
					mContext.startActivity(OrderDetailActivity.getIntentToMe(
							mContext, oid));
					mContext.finish();
				}
			}

			@Override
			public void failure() {
				ToastUtil.show(mContext, "付款出错");
				mContext.startActivity(OrderDetailActivity.getIntentToMe(
						mContext, oid));
				mContext.finish();
			}
		});
	}
}
