/*
 * Handles the vehicle detail screen: it loads the detail entity, opens the share sheet, toggles
 * whether the item is saved, lets the publisher delete their own post, and creates a chat account.
 * Network calls go through a DetailAutomobileModel with URLs built by SortUtil.getUrl, and each
 * reply becomes calls on the IDetailAutomobileInterface view. Saving and deleting need a logged-in
 * user from UserManager and otherwise open LoginActivity. The saved state is read from and written
 * to FocusDao, so the choice between saving and cancelling is made locally. signUp does its
 * blocking work on a new thread and posts the outcome back with runOnUiThread.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalbenex.soku.activity.DetailAutomobileActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.CarDetailEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IDetailAutomobileInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailAutomobileModel;
import com.jalbenex.soku.model.VDetailAutomobileModel;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IDetailAutomobilePresenter extends DetailAutomobilePresenter {

	/**
	 * Kept alongside the reference given to the superclass; the callbacks report to it.
	 */
	private IDetailAutomobileInterface baseInterface;
	private final DetailAutomobileModel model;

	public IDetailAutomobilePresenter(IDetailAutomobileInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		model = new VDetailAutomobileModel();
	}

	/**
	 *  网络请求：初始化
	 */
	@Override
	public void netInitRequest(String TAG, int rootId, int itemId) {
		Map<String, String> params = new HashMap<>();
		params.put("rootid", rootId + "");
		params.put("id", itemId + "");
		String url = SortUtil.getUrl(params);

		model.netInitRequest(TAG, url, new IResultCallBack() {
			@Override
			public void success(JSONObject jb) {
				try {
					int info = jb.getInt("info");
					// Only info 21105 passes the parsed data object to the view. Any other code, a
					// parse error or a network failure leaves the view without an entity and shows
					// nothing.
					if (21105 == info) {
						Gson gson = new Gson();
						CarDetailEntity entity = gson.fromJson(jb.get("data").toString(), CarDetailEntity.class);
						baseInterface.setEntity(entity);
					}
				} catch (IllegalStateException ise) {
					ise.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void failure() {

			}
		});
	}

	/**
	 * 分享
	 */
	@Override
	public void share(Activity activity, CarDetailEntity entity, int rootId) {
		// Without a loaded entity there is nothing to share, so the call returns before the SDK is
		// touched.
		if (entity == null) {
			return;
		}
		try {
			ShareSDK.initSDK(activity);
			OnekeyShare oks = new OnekeyShare();

			//关闭sso授权
			oks.disableSSOWhenAuthorize();
			// 标题
			oks.setTitle(entity.getDataItem().getTITLE());
			// 标题的网络链接
			String shareUrl = "http://api.demo-site.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/"
					+ rootId + "/" + DetailAutomobileActivity.itemId + ".do";
			// The link is built from the user id (0 when logged out), then rootId, then the item
			// id held statically in DetailAutomobileActivity. For user 7, root 3 and item 12 the
			// path ends in /7/3/12.do. The same link is used as title link, page link and site
			// link.
			oks.setTitleUrl(shareUrl);
			// 分享文本
			oks.setText(entity.getDataText().getTEXT());
			// 图片地址无效时使用默认图标
			String imgUrl = entity.getDataItem().getIMG_SRC();
			// Falls back to the default logo for an empty address or one ending in "/", ".com" or
			// ".gif". For example, "a/b.gif" is replaced while "a/b.png" is kept.
			if (TextUtils.isEmpty(imgUrl) || imgUrl.endsWith("/") || imgUrl.endsWith(".com") || imgUrl.endsWith(".gif")) {
				imgUrl = "http://static.demo-site.example/soku/image/2016/10/24/1/54/55/logo.png";
			}
			oks.setImageUrl(imgUrl);
			oks.setUrl(shareUrl);
			// comment是对这条分享的评论
			oks.setComment(entity.getDataItem().getTITLE());
			// site是分享此内容的网站名称
			oks.setSite("示例站点");
			// siteUrl是分享此内容的网站地址
			oks.setSiteUrl(shareUrl);
			oks.setShareContentCustomizeCallback(new ShareContentCustomize());	//自定义不同平台分享内容

			// 启动分享GUI
			oks.show(activity);
			// The usage event is reported only after the share sheet is shown; an exception
			// anywhere above skips it.
			baseInterface.userEvent(120095);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 关注
	 */
	@Override
	public void focus(final String TAG, final Activity mContext, final int itemId, final int rootId) {
		if (UserManager.getInstance().isLogin()) {
			// The focus icon is disabled while the request runs. Every callback path, including a
			// network failure and a parse error, enables it again.
			baseInterface.setIvFocusClickable(false);
			Map<String, String> params = new HashMap<>();
			String shareUrl;

			// The local FocusDao record decides the action. A saved item is cancelled using the
			// share id stored when it was saved; otherwise a store request sends rootid and the
			// item id. Both requests go to the path in shareUrl, with the same userid and token.
			if(FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, itemId)) {
				baseInterface.userEvent(120092);
				params.put("id", FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(), rootId, itemId) + "");
				shareUrl = "/sk/user/cancelStore.do";
			} else {
				baseInterface.userEvent(120091);
				params.put("rootid", rootId + "");
				params.put("id", itemId + "");
				shareUrl = "/sk/user/store.do";
			}
			params.put("userid", UserManager.getInstance().getUid() + "");
			params.put("token", UserManager.getInstance().getToken());
			String url = SortUtil.getUrl(params);

			model.netFocusRequest(TAG, shareUrl, url, new IResultCallBack() {
				@Override
				public void success(JSONObject jb) {
					try {
						int info = jb.getInt("info");
						switch (info) {
							// 22602 and 22702 are the failure replies for store and cancel, and
							// 22603 and 22703 are their successes. A success flips the icon and
							// updates FocusDao, so the next tap takes the other branch.
							case 22602:
								baseInterface.setIvFocusClickable(true);
								ToastUtil.showShortToast(mContext, "收藏失败");
								break;
							case 22603:
								baseInterface.setIvFocusSelected();
								baseInterface.setIvFocusClickable(true);
								ToastUtil.showShortToast(mContext, "收藏成功");
								Gson gson = new Gson();
								// The id returned in data is kept locally because a later cancel
								// must send it.
								ShareEntity entity = gson.fromJson(jb.get("data").toString(), ShareEntity.class);
								FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), rootId, itemId, entity.getId().getID());
								break;
							case 22702:
								baseInterface.setIvFocusClickable(true);
								ToastUtil.showShortToast(mContext, "取消失败");
								break;
							case 22703:
								baseInterface.setIvFocusNotSelected();
								baseInterface.setIvFocusClickable(true);
								ToastUtil.showShortToast(mContext, "已取消收藏");
								FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), rootId, itemId);
								break;
							default:
								baseInterface.setIvFocusClickable(true);
								ToastUtil.showShortToast(mContext, "操作失败");
								break;
						}

					} catch (Exception e) {
						e.printStackTrace();
						baseInterface.setIvFocusClickable(true);
						ToastUtil.showShortToast(mContext, "操作失败");
					}
				}

				@Override
				public void failure() {
					baseInterface.setIvFocusClickable(true);
					ToastUtil.showShortToast(mContext, "网络出错");
				}
			});
		} else {
			mContext.startActivity(new Intent(mContext, LoginActivity.class));
		}
	}

	/**
	 * 我要联系：删除
	 */
	@Override
	public void contact(final String TAG, final Activity mContext, final int rootId, final CarDetailEntity entity) {
		// Needs both a login and loaded user info; otherwise the login screen opens. A missing
		// entity makes the call return silently.
		if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
			if (entity == null) {
				return;
			}
			// Only the publisher of an item whose STATUS is 1 gets the delete dialog. For anyone
			// else the call does nothing.
			if (entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid() && 1 == entity.getDataItem().getSTATUS()) {
				new AlertDialog(mContext)
						.builder()
						.setTitle("删除自己的发布")
						.setMsg("删除后不可恢复，确认删除？")
						.setPositiveButton("确认", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								baseInterface.showWaitingDialog();
								baseInterface.setTvContactEnabled(false);
								Map<String, String> params = new HashMap<String, String>();
								params.put("token", UserManager.getInstance().getToken());
								params.put("userid", UserManager.getInstance().getUid() + "");
								params.put("rootid", rootId + "");
								params.put("id", DetailAutomobileActivity.itemId + "");
								// With STATUS 1, as the check above requires, this sends status
								// "0".
								params.put("status", entity.getDataItem().getSTATUS() == 0 ? "1" : "0");
								String url = SortUtil.getUrl(params);

								model.netContactRequest(TAG, url, new IResultCallBack() {
									@Override
									public void success(JSONObject jb) {
										baseInterface.hideWaitingDialog();
										baseInterface.setTvContactEnabled(true);
										try {
											int info = jb.getInt("info");
											if (24802 == info) {
												ToastUtil.show(mContext, "删除成功");
												// The label and enabled state are read from the
												// entity's STATUS. While it still holds 1, the
												// button shows the deleted label and stays disabled.
												baseInterface.setTvContactText(entity.getDataItem().getSTATUS() == 0 ? "删除本贴" : "已删除");
												baseInterface.setTvContactEnabled(entity.getDataItem().getSTATUS() == 0);
											} else if (24801 == info) {
												// 24801 is answered with a login-expired toast and a
												// jump to the login screen.
												ToastUtil.showShortToast(mContext, "登录失效");
												mContext.startActivity(new Intent(mContext, LoginActivity.class));
											} else {
												ToastUtil.showShortToast(mContext, "删除失败");
											}
										} catch (Exception e) {
											e.printStackTrace();
											baseInterface.hideWaitingDialog();
											baseInterface.setTvContactEnabled(true);
										}
									}

									@Override
									public void failure() {
										baseInterface.hideWaitingDialog();
										baseInterface.setTvContactEnabled(true);
									}
								});
								baseInterface.userEvent(120093);
							}
						})
						.setNegativeButton("取消", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						})
						.show();
			}
		} else {
			mContext.startActivity(new Intent(mContext, LoginActivity.class));
		}
	}

	@Override
	public void signUp(final Activity mContext, final String username, final String password) {
		baseInterface.showDialog();
		// createAccount blocks, so it runs on a new thread. The view calls for success and for a
		// HyphenateException are posted back to the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					EMClient.getInstance().createAccount(username, password);//同步方法
					mContext.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The dialog is hidden only while the screen is not finishing, and
							// sign-in goes ahead either way.
							if(!baseInterface.isFinishing()){
								baseInterface.hideDialog();
							}
							// 登录环信服务器
							baseInterface.signIn(username, password);
						}
					});
				} catch (final HyphenateException e) {
					e.printStackTrace();
					mContext.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(!baseInterface.isFinishing()){
								baseInterface.hideDialog();
							}
							int errorCode = e.getErrorCode();
							e.getMessage();
							// Each error code decides whether to sign in anyway, show a toast or
							// just hide the dialog. Codes 205 and 303 hide it without a message,
							// and unlisted codes get the registration-failed toast.
							switch (errorCode) {
								case 2:
									baseInterface.hideDialog();
									ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
									break;
								// 用户已存在
								case 203:
									// 登录环信服务器
									baseInterface.signIn(username, password);
									break;
								case 205:
									baseInterface.hideDialog();
									break;
								case 208:
									baseInterface.hideDialog();
									ToastUtil.show(mContext, "聊天系统注册失败，您暂时无法聊天");
									break;
								case 303:
									baseInterface.hideDialog();
									break;
								default:
									baseInterface.hideDialog();
									ToastUtil.show(mContext, "聊天系统注册失败，您暂时无法聊天");
									break;
							}
						}
					});
				} catch (Exception e1) {
					baseInterface.hideDialog();
					e1.printStackTrace();
				}
			}
		}).start();
	}
}
