/*
 * Presenter for a rental-listing detail screen that routes every request through one DetailModel
 * and every UI update through the view interface it was built with. init loads the listing and
 * passes the parsed entity to the view. contact lets the logged-in publisher delete an active post
 * after a confirm dialog. focus adds or removes a favorite on the server and keeps the local
 * FocusDao in step with it. share opens a one-key share panel, and signUp creates a chat account
 * off the UI thread and then signs in.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.ForRentDetailEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IDetailForRentInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailModel;
import com.jalbenex.soku.model.VDetailModel;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IDetailForRentPresenter extends DetailForRentPresenter {

	/**
	 * Built in the constructor as a VDetailModel; results come back through IResultCallBack
	 * success or failure.
	 */
	private final DetailModel model;
	/**
	 * The same view passed to the superclass, kept with its concrete type so the dialog, button
	 * and icon methods can be called.
	 */
	private IDetailForRentInterface baseInterface;
	
	public IDetailForRentPresenter(IDetailForRentInterface iView) {
		super(iView);
		this.baseInterface = iView;
		model = new VDetailModel();
	}

	@Override
	public void init(String baseUrl, int rootid, int id) {
		// The query string is built from rootid and id by SortUtil.getUrl and sent together with
		// baseUrl.
		final Map<String, String> param=new HashMap<String, String>();
		param.put("rootid", rootid+"");
		param.put("id", id+"");
		final String url=SortUtil.getUrl(param); 		
		model.netInitRequets(baseUrl,  url, new IResultCallBack() {
			@Override
			public void success(JSONObject JSON) {
				try {					
	            	int info=JSON.getInt("info");	 		           
					// Only info 21105 gets parsed. Any other code, an exception or failure()
					// leaves the view as it was and shows nothing.
					if (21105==info) {	
						Gson gson=new Gson();
						// The "data" field is turned back into a string and mapped by Gson onto
						// ForRentDetailEntity.
						ForRentDetailEntity entity = gson.fromJson(JSON.get("data").toString(), ForRentDetailEntity.class);
						baseInterface.setEntity(entity);
					}
				} catch (IllegalStateException e) {
					e.printStackTrace(); 
				} catch (Exception e) {
					e.printStackTrace();					 
				}
			}
			@Override
			public void failure() {				 
			}
		});
	}
	
	@Override
	public void contact(final String TAG,final Activity mContext,final int id,final ForRentDetailEntity entity,final int rootid) {
		/**
		 * go to login if not logged in; the publisher may delete his own active post
		 */
		if (!UserManager.getInstance().isLogin()||(UserManager.getInstance().isLogin()&&UserManager.getInstance().getUserInfo()==null)) {
			// A missing session, or a session whose user info is null, sends the user to the login
			// screen.
			mContext.startActivity(new Intent(mContext, LoginActivity.class));				
		}else if (entity.getDataItem().getPUBLISHER()==UserManager.getInstance().getUid()&&1==entity.getDataItem().getSTATUS()){
			new AlertDialog(mContext).builder()
			.setTitle("删除自己的发布")
			.setMsg("删除后不可恢复，确认删除？")			
			.setPositiveButton("确认", new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					// The waiting dialog and the disabled button block repeat taps. The success,
					// failure and catch paths all close the dialog and re-enable the button.
					baseInterface.showWaitingDialog();
					baseInterface.setTvContactEnable(false);
					final Map<String, String> param=new HashMap<String, String>();
					param.put("token", UserManager.getInstance().getToken());
					param.put("userid", UserManager.getInstance().getUid()+"");
					param.put("rootid", rootid+"");
					param.put("id", id+"");
					// This branch is reached only when STATUS is 1, so the ternary sends "0" here.
					param.put("status", entity.getDataItem().getSTATUS()==0?"1":"0");
					String url=SortUtil.getUrl(param); 
					model.netContactRequest(TAG,url, new IResultCallBack() {
						@Override
						public void success(JSONObject JSON) {
							baseInterface.hideWaitingDialog();
							baseInterface.setTvContactEnable(true);
							try {
				            	int info=JSON.getInt("info");	
					           
								if (24802==info) {	
									//成功
									ToastUtil.show(mContext, "删除成功");	
									// The entity is not updated after deletion, so STATUS is still
									// 1. Traced: 1 is not 0, so the text becomes "已删除" and the
									// button is disabled again, overriding the earlier re-enable.
									baseInterface.setTvContactText(entity.getDataItem().getSTATUS()==0?"删除本贴":"已删除");	
									baseInterface.setTvContactEnable(entity.getDataItem().getSTATUS()==0?true:false);
								}else if(24801==info){
									ToastUtil.show(mContext, "登录失效");	
									mContext.startActivity(new Intent(mContext, LoginActivity.class));
								}else{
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
					// The event is recorded as soon as the request is sent, before any reply
					// arrives.
					baseInterface.userEvent(120093);
				}
				}).setNegativeButton("取消", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {	
					}
				}).show();
		}
	}

	@Override
	public void share(Activity activity,int rootid,int id,ForRentDetailEntity entity) {
		try {
			ShareSDK.initSDK(activity);
			OnekeyShare oks = new OnekeyShare();
			// 关闭sso授权
			oks.disableSSOWhenAuthorize();
			// The share link embeds the uid, or 0 when not logged in, then rootid and id. For
			// example, uid 7, rootid 3 and id 42 give a path ending in /7/3/42.do.
			String forRentUrl="http://api.host.example/base/share/"+(UserManager.getInstance().isLogin()?UserManager.getInstance().getUid():0)+"/"+rootid+"/"+id+".do";
		 
			// title标题，微信、QQ和QQ空间等平台使用
			oks.setTitle(entity.getDataItem().getTITLE());
			// titleUrl QQ和QQ空间跳转链接
			oks.setTitleUrl(forRentUrl);
			// The share text comes from getDataText, while the title and the comment both use the
			// item title.
			oks.setText(entity.getDataText().getTEXT());
			oks.setImageUrl("http://static.host.example/soku/image/2016/10/24/1/54/55/logo.png");
			oks.setUrl(forRentUrl);
			oks.setComment(entity.getDataItem().getTITLE());
			oks.setSite("示例网站");
			oks.setSiteUrl(forRentUrl);
	
			// 通过OneKeyShareCallback来修改不同平台分享的内容
			oks.setShareContentCustomizeCallback(new ShareContentCustomize());
			
			// Any exception from the SDK or the entity getters is only printed, and the user sees
			// no feedback.
			oks.show(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void focus(String TAG, final Activity mContext, final int id, final int rootid) {
		if (UserManager.getInstance().isLogin()) {
			// The icon stays unclickable until the callback runs. Every branch of success, the
			// catch and failure make it clickable again.
			baseInterface.setIvFocusClickable(false);
			final Map<String, String> param=new HashMap<String, String>();
			final String url;
			// Whether to add or cancel is decided from the local FocusDao record, not the server.
			// A cancel sends the stored share id instead of rootid and id.
			if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootid, id)) {
				url="/sk/user/cancelStore.do";
				param.put("id", FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(), rootid, id)+"");
				baseInterface.userEvent(120092);
			}else{
				url="/sk/user/store.do";
				param.put("rootid", rootid+"");	
				param.put("id", id+"");	
				baseInterface.userEvent(120091);
			}			
			param.put("userid", UserManager.getInstance().getUid()+"");
			param.put("token", UserManager.getInstance().getToken());
			// userid and token are added after the branch, so both endpoints receive them.
			final String params=SortUtil.getUrl(param);
			
			
			model.netFocusRequest(TAG, url, params, new IResultCallBack() {
				
				@Override
				public void success(JSONObject JSON) {
					try {
						int info=JSON.getInt("info");
						switch (info) {
						case 22603:
							//成功
							baseInterface.setIvFocusSelected();
							baseInterface.setIvFocusClickable(true);
							ToastUtil.showShortToast(mContext, "收藏成功");
							
							Gson gson=new Gson();	
							// The reply's "data" is parsed into a ShareEntity so its ID can be
							// saved in FocusDao. A later cancel sends that ID.
							ShareEntity shareEntity =gson.fromJson(JSON.get("data").toString(), ShareEntity.class);
							
							FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), rootid, id,shareEntity.getId().getID());	
							
							break;	
							
						case 22602:
							//收藏失败
							baseInterface.setIvFocusClickable(true);
							ToastUtil.showShortToast(mContext, "收藏失败");
							
							break;
							
						case 22702:
							//取消失败
							baseInterface.setIvFocusClickable(true);
							ToastUtil.showShortToast(mContext, "取消失败");
							
							break;
							
						case 22703:
							//取消成功
							baseInterface.setIvFocusNotSelected();
							baseInterface.setIvFocusClickable(true);
							ToastUtil.showShortToast(mContext, "已取消收藏");							
							
							// Dropping the local record makes the next tap send a store request.
							FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), rootid, id);
							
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
		}else{
			mContext.startActivity(new Intent(mContext, LoginActivity.class));
		}
	}



	@Override
	public void signUp(final Activity mContext,final String username,final String password) {
		// 调用sdk注册方法
		baseInterface.showDialog();
		// createAccount blocks, so it runs on a new thread. Each view update is posted back with
		// runOnUiThread.
		new Thread(new Runnable() {
			public void run() {
				try {
					EMClient.getInstance().createAccount(username, password);
					mContext.runOnUiThread(new Runnable() {
						public void run() {	
							// The dialog is hidden only while the Activity is not finishing, but
							// signIn is called either way.
							if (!baseInterface.isFinishing()) {
								// 取消登陆对话框
								baseInterface.hideDialog();
							}
							// 注册成功后登录
							baseInterface.signIn(username, password);
						}
					});
				} catch (final HyphenateException e) {
					e.printStackTrace();
					mContext.runOnUiThread(new Runnable() {
						public void run() {
							if (!baseInterface.isFinishing()) {
								// 取消登陆对话框
								baseInterface.hideDialog();
							}
							int errorCode = e.getErrorCode();
							String message = e.getMessage();
							// After the guarded hide, every case except 203 calls hideDialog again
							// without the isFinishing check. Codes 2 and 208 and the default case
							// also show a toast.
							switch (errorCode) {
							case 2:
								baseInterface.hideDialog();//先隐藏提示框，再Toast才有效果，不然会被藏起来了
								ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
								break;
							case 203:
								// 账号已存在，直接登录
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
				}catch (Exception e1) {
					baseInterface.hideDialog();
					e1.printStackTrace();
				}
			}
		}).start();
	}  

}
