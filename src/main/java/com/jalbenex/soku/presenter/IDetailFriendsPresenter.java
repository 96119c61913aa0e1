/*
 * Presenter for an item detail screen that turns user actions into network calls through a single
 * model and feeds the results back to the view interface. It loads the item, lets the publisher
 * delete their own live post, opens a share panel, and toggles a saved state that is mirrored in a
 * local FocusDao record. It also creates a chat account on a worker thread and then signs in.
 * Login is checked through UserManager before deleting or saving, and a missing login opens
 * LoginActivity instead.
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
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.FriendsDetailEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IDetailInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailSecondhandModel;
import com.jalbenex.soku.model.VDetailSecondhandModel;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IDetailFriendsPresenter extends DetailFriendsPresenter {
	/**
	 * Kept here as well as passed to super, so the callbacks below can reach the view directly.
	 */
	private IDetailInterface baseInterface;
	/**
	 * Created once per presenter in the constructor; every request in this class goes through it.
	 */
	private final DetailSecondhandModel model;
	
	public IDetailFriendsPresenter(IDetailInterface baseInterface) {
		super(baseInterface);
		this.baseInterface = baseInterface;
		this.model = new VDetailSecondhandModel();
	}
	@Override
	public void init(String TAG, int itemid, int categoryid) {
		// Sends the item id as "rootid" and the category id as "id", sorted and joined by
		// SortUtil.
		Map<String, String> map=new HashMap<>();
		map.put("rootid", itemid+"");
		map.put("id", categoryid+"");
		String param = SortUtil.getUrl(map);
		model.netInitRequets(TAG, param,new IResultCallBack() {
			public void success(JSONObject json) {
				try {
					// Only reply code 21105 updates the view; any other code and failure() leave
					// the screen unchanged.
					if(21105 == json.getInt("info")){
						String data = json.get("data").toString();
						// The data must be stored before init() runs, since init() is called right
						// after and works from what the view holds.
						baseInterface.setData(data);
						baseInterface.init();
					}
				} catch (IllegalStateException e) {
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
			public void failure() {
			}
		});
	}

	@Override
	public void contact(final String TAG, final Activity mContext,
			final int id,final int itemid, final FriendsDetailEntity entity) {
		// When logged in, the dialog appears only for the publisher's own post with STATUS 1;
		// anyone else gets no action here.
		if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
			if (entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid() && 1 == entity.getDataItem().getSTATUS()) {
				new AlertDialog(mContext).builder().setTitle("删除自己的发布").setMsg("删除后不可恢复，确认删除？")
				.setPositiveButton("确认", new View.OnClickListener() {
					public void onClick(View v) {
						// The waiting dialog and the disabled button are undone in success, in the
						// catch block and in failure, so the button never stays locked.
						baseInterface.showWaitingDialog();
						baseInterface.setTvContactEnable(false);
						Map<String, String> map=new HashMap<>();
						map.put("token", UserManager.getInstance().getToken());
						map.put("userid", UserManager.getInstance().getUid()+"");
						map.put("rootid", itemid+"");
						map.put("id", id+"");
						// Flips the current status. This code is reached only when STATUS is 1, so
						// "0" is sent.
						map.put("status", entity.getDataItem().getSTATUS()==0?1+"":0+"");
						String param = SortUtil.getUrl(map);
						model.netContactRequest(TAG, param,new IResultCallBack() {
							@Override
							public void success(JSONObject json) {
								baseInterface.hideWaitingDialog();
								baseInterface.setTvContactEnable(true);
								try {
									// With STATUS still 1 on the entity, a 24802 reply sets the
									// text to "已删除" and leaves the button disabled.
									if(24802 == json.getInt("info")) {
										ToastUtil.show(mContext, "删除成功");
										baseInterface.setTvContactText(entity.getDataItem().getSTATUS()==0?"删除本贴":"已删除");
										baseInterface.setTvContactEnable(entity.getDataItem().getSTATUS()==0?true:false);
									} else if(24801 == json.getInt("info")) {
										ToastUtil.show(mContext, "登录失效");
										mContext.startActivity(new Intent(mContext,LoginActivity.class));
									} else {
										ToastUtil.show(mContext, "删除失败");
									}
								} catch (Exception e) {
									e.printStackTrace();
									baseInterface.hideWaitingDialog();
									baseInterface.setTvContactEnable(true);
								}
							}
							
							@Override
							public void failure() {
								baseInterface.hideWaitingDialog();
								baseInterface.setTvContactEnable(true);
							}
						});
						// Logged as soon as the request is queued, whatever its later result.
						baseInterface.userEvent(120093);
					}
				}).setNegativeButton("取消" ,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
					}
				}).show();
			}
		} else {
			mContext.startActivity(new Intent(mContext,LoginActivity.class));
		}
	}

	@Override
	public void share(final Activity mContext, final int itemid, final int id, FriendsDetailEntity entity) {
		try {
			ShareSDK.initSDK(mContext);
			OnekeyShare oks = new OnekeyShare();
			//关闭sso授权
			oks.disableSSOWhenAuthorize(); 
			oks.setTitle(entity.getDataItem().getTITLE());
			// The same path, built from the uid (0 when logged out), the item id and the id, is
			// used for the title link, the link and the site link.
			oks.setTitleUrl("http://api.share.example/base/share/"+(UserManager.getInstance().isLogin()? UserManager.getInstance().getUid():0)+"/"+itemid+"/"+id+".do");
			oks.setText(entity.getDataText().getTEXT());
			String imgurl = entity.getDataItem().getIMG_SRC();
			// Falls back to a fixed logo when the image URL is empty or ends in "/", ".com" or
			// ".gif".
			if(TextUtils.isEmpty(imgurl) || imgurl.endsWith("/") || imgurl.endsWith(".com") || imgurl.endsWith(".gif")) imgurl = "http://static.share.example/soku/image/2016/10/24/1/54/55/logo.png";
			oks.setImageUrl(imgurl);
			oks.setUrl("http://api.share.example/base/share/"+(UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid():0)+"/"+itemid+"/"+id+".do");
			oks.setComment(entity.getDataItem().getTITLE());
			oks.setSite("手机资讯");
			oks.setSiteUrl("http://api.share.example/base/share/"+(UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid():0)+"/"+itemid+"/"+id+".do");
			oks.setShareContentCustomizeCallback(new ShareContentCustomize());
			// 启动分享GUI
			oks.show(mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void focus(final String TAG, final Activity mContext, final int id, final int itemid) {
		if (UserManager.getInstance().isLogin()) {
			// Blocks repeat taps until the reply arrives; every branch of success and failure
			// enables the icon again.
			baseInterface.setIvFocusClickable(false);
			String url;
			Map<String, String> map=new HashMap<>();
			// The local record decides the direction. If saved, the cancel call sends the share id
			// stored at save time; otherwise the store call sends the root id and id.
			if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), itemid, id)) {
				baseInterface.userEvent(120092);
				map.put("id", FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(), itemid,
								id) + "");
				url = "/sk/user/cancelStore.do";
			}else {
				baseInterface.userEvent(120091);
				map.put("rootid", itemid + "");
				map.put("id", id + "");
				url = "/sk/user/store.do";
			}
			map.put("userid", UserManager.getInstance().getUid() + "");
			map.put("token", UserManager.getInstance().getToken());
			String param = SortUtil.getUrl(map);
			model.netFocusRequest(TAG, url,param,new IResultCallBack() {
				@Override
				public void success(JSONObject json) {
					try {
						switch (json.getInt("info")) {
						case 22602:
							baseInterface.setIvFocusClickable(true);
							ToastUtil.showShortToast(mContext, "收藏失败");
							break;
						case 22603:// 收藏成功
							baseInterface.setIvFocusSelected();
							baseInterface.setIvFocusClickable(true);
							ToastUtil.showShortToast(mContext, "收藏成功");
							// The share id returned by the server is stored with the user, item
							// and id, so a later cancel can find it.
							ShareEntity entity = new Gson().fromJson(json.get("data").toString(), ShareEntity.class);
							FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), itemid, id, entity.getId().getID()); 
							break;
						case 22702:// 取消收藏失败
							baseInterface.setIvFocusClickable(true);
							ToastUtil.showShortToast(mContext, "取消失败");
							break;
						case 22703:// 取消收藏成功
							baseInterface.setIvFocusNotSelected();
							baseInterface.setIvFocusClickable(true);
							ToastUtil.showShortToast(mContext, "已取消收藏");
							// Drops the local record so the next tap sends a store request again.
							FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), itemid, id);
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
		}else {
			mContext.startActivity(new Intent(mContext,LoginActivity.class));
		}
	}
	
	@Override
	public void signUp(final Activity mContext, final String username, final String password) {
		baseInterface.showDialog();
		// createAccount blocks, so it runs on a new thread, and every view update is posted back
		// through runOnUiThread.
		new Thread(new Runnable() {
			public void run() {
				try {
					EMClient.getInstance().createAccount(username, password);
					mContext.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!baseInterface.isFinishing()) {
								baseInterface.hideDialog();
							}
							// Sign-in follows account creation directly, and the 203 error code
							// below takes the same path.
							baseInterface.signIn(username, password);
						}
					});
				} catch (final HyphenateException e2) {
					e2.printStackTrace();
					mContext.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!baseInterface.isFinishing()) {
								baseInterface.hideDialog();
							}
							int errorCode = e2.getErrorCode();
							e2.getMessage();
							// Error code 203 signs in. Codes 2 and 208 and any unlisted code show
							// a toast, and codes 205 and 303 only close the dialog.
							switch (errorCode) {
							case 2:
								baseInterface.hideDialog();
								ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
								break;
							case 203:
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
					// Other exceptions close the dialog with no message and no sign-in.
					baseInterface.hideDialog();
					e1.printStackTrace();
				}
			}
		}).start();
	}
}
