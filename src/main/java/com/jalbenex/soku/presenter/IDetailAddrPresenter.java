/*
 * Handles the network work of the address edit screen. Each request builds URL and body parameter
 * maps and turns them into a request URL with SortUtil.getCleanUrl. It sends that URL through a
 * DetailAddrModel, then turns the JSON reply into toasts, hides the waiting dialog and closes the
 * Activity on success. Removing an address waits for the user to confirm in a dialog. Saving
 * either adds or updates an address depending on type, and either path can chain into
 * netDefaultRequest when the address should become the default, so that request finishes the flow.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.jalbenex.soku.entity.DataEntity;
import com.jalbenex.soku.entity.IdEntity;
import com.jalbenex.soku.interface1.IDetailAddrInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailAddrModel;
import com.jalbenex.soku.model.VDetailAddrModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IDetailAddrPresenter extends DetailAddrPresenter {

	/**
	 * Kept alongside the reference passed to the superclass so the callbacks below can show and
	 * hide the waiting dialog.
	 */
	private IDetailAddrInterface baseInterface;
	private final DetailAddrModel model;

	public IDetailAddrPresenter(IDetailAddrInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		// Each presenter builds its own VDetailAddrModel, and every request in this class goes
		// through it.
		model = new VDetailAddrModel();
	}

	@Override
	public void netRemoveRequest(String TAG, final Activity mContext, final int id, final String addr){
		// Nothing is sent until the user presses the positive button; the cancel button only
		// closes the dialog.
		new AlertDialog(mContext)
				.builder()
				.setTitle("提示")
				.setMsg("确认删除？")
				.setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Map<String, String> urlParams = new HashMap<>();
						Map<String, String> bodyParams = new HashMap<>();
						// The address goes in the body map and everything else in the URL map. The
						// request does not send a delete; it sets the record's STATUS field to 0
						// through updkey and updvalue.
						bodyParams.put("address", addr);

						urlParams.put("token", UserManager.getInstance().getToken());
						urlParams.put("userid", UserManager.getInstance().getUid() + "");
						urlParams.put("id", id + "");
						urlParams.put("updkey", "STATUS");
						urlParams.put("updvalue", "0");
						String url = SortUtil.getCleanUrl(urlParams, bodyParams);

						model.netRemoveRequest(TAG, url, new IResultCallBack() {
							@Override
							public void success(JSONObject jb) {
								try {
									int info = jb.getInt("info");
									// Only info 14604 counts as success and closes the screen. Any
									// other code shows the failure toast. A reply without an int
									// info ends in the catch with no toast, and the screen stays
									// open.
									if (14604 == info) {
										ToastUtil.showShortToast(mContext, "删除成功");

										mContext.finish();
									} else {
										ToastUtil.showShortToast(mContext, "删除失败");
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							@Override
							public void failure() {
								ToastUtil.showShortToast(mContext, "删除失败");
							}
						});
					}
				})
				.setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				})
				.show();
	}

	@Override
	public void netConfirmRequest(final int district_id_1, final int district_id_2, final int district_id_3, final int district_id_4, String TAG,
								  final Activity mContext, int type, String token, int id, int receive_gender, String receive_mobile, String receive_name,
								  String address, int addcode, int updcode, final int userid, final boolean isDefault) {
		// type selects the branch. Equal to addcode creates a new address, and equal to updcode
		// updates the address with this id. If it matches neither, nothing is sent and no dialog
		// appears.
		if (addcode == type) {
			baseInterface.showWaitingDialog();
			Map<String, String> urlParams = new HashMap<>();
			Map<String, String> bodyParams = new HashMap<>();

			urlParams.put("token", token);
			urlParams.put("appkey", "1");
			urlParams.put("userid", userid + "");
			urlParams.put("gender", receive_gender + "");
			// The mobile number is trimmed here, while the update branch strips commas from it
			// instead.
			urlParams.put("mobile", receive_mobile.trim());
			urlParams.put("nation", "nz");
			urlParams.put("large", district_id_1 + "");
			urlParams.put("medium", district_id_2 + "");
			urlParams.put("small", district_id_3 + "");
			urlParams.put("micro", district_id_4 + "");

			bodyParams.put("user_name", receive_name);
			bodyParams.put("address", address);
			String url = SortUtil.getCleanUrl(urlParams, bodyParams);

			model.netAddAccountRequest(TAG, url, new IResultCallBack() {
				@Override
				public void success(JSONObject jb) {
					try {
						int info = jb.getInt("info");
						if (14404 == info) {
							Gson gson = new Gson();
							// The whole reply is parsed again with Gson to read the id the server
							// gave the new address, which the default request needs.
							IdEntity data = gson.fromJson(jb.toString(), DataEntity.class).getData();
							// When the address should become the default, the waiting dialog stays
							// open. netDefaultRequest hides it and closes the screen after its own
							// reply arrives.
							if (isDefault) {
								netDefaultRequest(TAG, mContext, token, userid, data.getID());
							} else {
								baseInterface.hideWaitingDialog();
								ToastUtil.showShortToast(mContext, "保存成功");
								mContext.finish();
							}
						} else {
							baseInterface.hideWaitingDialog();
							ToastUtil.showShortToast(mContext, "保存失败");
						}
					} catch (Exception e) {
						e.printStackTrace();
						baseInterface.hideWaitingDialog();
						ToastUtil.showShortToast(mContext, "保存失败");
					}
				}
				@Override
				public void failure() {
					baseInterface.hideWaitingDialog();
					ToastUtil.showShortToast(mContext, "网络错误，保存失败");
				}
			});
		} else if (updcode == type) {
			Map<String, String> urlParams = new HashMap<>();
			Map<String, String> bodyParams = new HashMap<>();
			// updkey and updvalue are matched by position, so both lists must keep the same order.
			// The screen strips commas from receive_name and this strips them from receive_mobile, so
			// no later value shifts. For example, name "Li", districts 1,2,3,4, gender 1 and mobile
			// "021" give "Li,1,2,3,4,1,021,nz".
			String updkey = "RECEIVE_NAME,LARGE_DISTRICT,MEDIUM_DISTRICT,MINIMAL_DISTRICT,MICRO_DISTRICT,GENDER,MOBILE,NATION";			//修改字段
			String updvalue;										//修改字段修改值

			urlParams.put("token", token);
			urlParams.put("userid", userid + "");
			urlParams.put("updkey", updkey);
			urlParams.put("id", id + "");

			updvalue = receive_name + "," + district_id_1 + "," + district_id_2 + "," + district_id_3 + "," + district_id_4 + "," + receive_gender + "," +
					receive_mobile.replace(",", "") + "," + "nz";
			bodyParams.put("updvalue", updvalue);
			bodyParams.put("address", address);

			final String url = SortUtil.getCleanUrl(urlParams, bodyParams);

			model.netUpdteAccountRequest(TAG, url, new IResultCallBack() {
				@Override
				public void success(JSONObject jsonObject) {
					LogUtil.showLog("updayd", jsonObject.toString());
					try {
						int info = jsonObject.getInt("info");
						// The update success code is 14604, the same code the remove request
						// checks.
						if (14604 == info) {
							if (isDefault) {
								// The existing id is passed here because an update creates no new
								// record.
								netDefaultRequest(TAG, mContext, token, userid, id);
							} else {
								baseInterface.hideWaitingDialog();
								ToastUtil.showShortToast(mContext, "修改成功");
								mContext.finish();
							}
						} else {
							baseInterface.hideWaitingDialog();
							ToastUtil.showShortToast(mContext, "修改失败");
						}
					} catch (Exception e) {
						baseInterface.hideWaitingDialog();
						ToastUtil.showShortToast(mContext, "修改失败");
						e.printStackTrace();
					}
				}

				@Override
				public void failure() {
					baseInterface.hideWaitingDialog();
					ToastUtil.showShortToast(mContext, "修改失败");
				}
			});
		}
	}

	/**
	 * 网络请求：设为默认地址
	 */
	@Override
	public void netDefaultRequest(String TAG, final Activity mContext, String token, final int userid, int id){
		// Only token, userid and id are sent, through the single-map form of getCleanUrl.
		Map<String, String> urlParams = new HashMap<>();

		urlParams.put("token", token);
		urlParams.put("userid", userid + "");
		urlParams.put("id", id + "");
		String url = SortUtil.getCleanUrl(urlParams);
		model.netDefaultRequest(TAG, url, new IResultCallBack() {
			@Override
			public void success(JSONObject jsonObject) {
				try {
					int info = jsonObject.getInt("info");
					// 14704 is the only success code here. The waiting dialog is hidden on every
					// path, and on success only after finish() has been called.
					if (14704 == info) {
						ToastUtil.showShortToast(mContext, "保存成功");

						mContext.finish();
					} else {
						ToastUtil.showShortToast(mContext, "保存失败");
					}
					baseInterface.hideWaitingDialog();
				} catch (Exception e) {
					e.printStackTrace();
					baseInterface.hideWaitingDialog();
					ToastUtil.showShortToast(mContext, "保存失败");
				}
			}

			@Override
			public void failure() {
				baseInterface.hideWaitingDialog();
				ToastUtil.showShortToast(mContext, "保存失败");
			}
		});
	}
}
