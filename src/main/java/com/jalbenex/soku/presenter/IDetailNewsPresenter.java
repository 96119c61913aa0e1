/*
 * Presenter for the news detail screen. Each action builds a parameter map, turns it into a
 * request string with SortUtil.getUrl, sends it through the model, and maps the JSON "info" code
 * in the reply to calls on the IDetailNewsInterface view, toasts or the login screen. The
 * UserManager login state is read on every call. AgreeDao and FocusDao hold local like and
 * favourite state, and that state decides the first UI state and which favourite request to send.
 * Sharing builds ShareSDK parameters from an already loaded NewsDetailEntity, so it needs a
 * successful init first.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.entity.NewsDetailEntity;
import com.jalbenex.soku.entity.NewsListRequestEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IDetailNewsInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailNewsModel;
import com.jalbenex.soku.model.VDetailNewsModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Concrete detail presenter; every network reply is handled in an anonymous IResultCallBack that
 * talks back to the view.
 */
public class IDetailNewsPresenter extends DetailNewsPresenter {
	/**
	 * Kept here as well as being passed to super, so the callbacks below can reach the view
	 * directly.
	 */
	private IDetailNewsInterface baseInterface;
	private final DetailNewsModel model;
	public IDetailNewsPresenter(IDetailNewsInterface baseInterface) {
		super(baseInterface);
		this.baseInterface=baseInterface;
		// Every request in this class goes through this one model instance.
		model = new VDetailNewsModel();
	}
	@Override
	public void init(String tag, int mid, int sid) {
		
			// The article is identified by the pair rootid = mid and id = sid; the same pair is
			// used by refresh and the other actions.
			Map<String, String> params = new HashMap<>();
			params.put("rootid", mid + "");
			params.put("id", sid + "");
			String url = SortUtil.getUrl(params);
			model.netInitRequest(tag, url, new IResultCallBack() {
				
				@Override
				public void success(JSONObject result) {
					try {
						// Only a reply whose info is 21105 is parsed; any other code, and any
						// failure, leaves the view without content and without any signal.
						if (21105 == result
								.getInt("info")) {
							Gson gson = new Gson();

							// an empty IMG_LIST comes back as "" instead of an array
							String json = result.get("data").toString()
									.replace("\"IMG_LIST\":\"\"", "\"IMG_LIST\":[]");
					
							// Gson parses the patched JSON; without the IMG_LIST fix an empty list
							// in string form would fail to parse and end in the catch below.
							NewsDetailEntity newsDetailEntity = gson.fromJson(
									json, NewsDetailEntity.class);
							// The view gets the entity through setNews before init, so it is
							// already stored when init builds the page from it.
							baseInterface.setNews(newsDetailEntity);
							
							baseInterface.init(newsDetailEntity);
						}
					} catch (IllegalStateException e) {
						// Both catch branches only print the trace; the screen is not told that
						// loading failed.
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void failure() {
					
				}
			});
		
		// The like state comes from the local AgreeDao record for this user and article. It is set
		// right away, before the network reply arrives, and is not checked against the server.
		if(AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), mid, sid)){
			baseInterface.setAgree(true);
		}else{
			baseInterface.setAgree(false);
		}
	}
	@Override
	public void getRelatives(String tag, int mid, int currentId, int sid) {
		
			Map<String, String> params = new HashMap<>();
			params.put("rootid", mid + "");
			params.put("id", sid + "");
			// Asks for page 1 with 5 items, one more than the 4 shown, so that dropping the
			// current article can still leave 4.
			params.put("pagenumber", 1 + "");
			params.put("pagecount", 5 + "");
			params.put("sorttype", 0 + "");
			params.put("type", 2 + "");
			String url = SortUtil.getUrl(params);
			model.netRelativeRequest(tag, url, new IResultCallBack() {
				
				@Override
				public void success(JSONObject result) {
					try {
						if (21104 == result
								.getInt("info")) {
							Gson gson = new Gson();
							NewsListRequestEntity relatives = gson
									.fromJson(result.get("data").toString(),
											NewsListRequestEntity.class);
							List<ArticlesListEntity> data = relatives.getData();
							// Skips the article being viewed and stops at 4. Example: ids 7, 3, 9,
							// 4, 5 with currentId 3 give 7, 9, 4, 5; with no match the fifth item
							// is dropped.
							if (data != null && data.size() > 0) {
								List<ArticlesListEntity> mlist = new ArrayList<>();
								for (int i = 0; i < data.size(); i++) {
									
									ArticlesListEntity entity = data.get(i);
									if (entity.getID() != currentId) {
										mlist.add(entity);
									}
									// The check comes after the add, so the list is cut at exactly
									// 4 and never grows past that.
									if (mlist.size() >= 4) {
										break;
									}
								}
								// If every returned item equals currentId, for example a single
								// item that is the current one, this passes an empty list rather
								// than calling noRelatives.
								baseInterface.hasRelatives(mlist);
							}else {
								baseInterface.noRelatives();
							}
						}else {
							// A wrong info code, a parse error and a network failure all end in
							// noRelatives, so the related section always gets an answer.
							baseInterface.noRelatives();
						}
					} catch (Exception e) {
						e.printStackTrace();
						baseInterface.noRelatives();
					}
				}
				
				@Override
				public void failure() {
					baseInterface.noRelatives();
				}
			});
		
	}
	@Override
	public void requestComment(String tag, final Activity mContext, int mid, int sid,
			int toid, int toUserID, String comment) {
		
			// When logged out, nothing is sent and the login screen opens instead.
			if(UserManager.getInstance().isLogin()){
				Map<String, String> params = new HashMap<>();
				// The comment text goes in a separate map given to getUrl as a second argument,
				// apart from the token and ids.
				Map<String, String> data = new HashMap<>();
				params.put("token", UserManager.getInstance().getToken());
				params.put("userid", UserManager.getInstance().getUid() + "");
				data.put("comment", comment);
				params.put("rootid", mid +"" );
				params.put("id", sid + "");
				params.put("targetid", toid + "");
				// A toUserID of 0 means no user is being replied to, so otheruid is left out of
				// the request.
				if (toUserID != 0) {
					params.put("otheruid", toUserID + "");
				}
				String url = SortUtil.getUrl(params, data);
				
				model.netCommentRequest(tag, url, new IResultCallBack() {
					
					@Override
					public void success(JSONObject result) {
						try {
							// Code 22202, any code not listed and a parse error all show the same
							// failure toast; only 22203 takes the success path.
							if (22202 == result
									.getInt("info")) {
								ToastUtil.showShortToast(mContext, "评论失败");
							}else if (22203 == result
									.getInt("info")){
								// On success the input is cleared, the hint is reset,
								// preComment(0, 0, "") clears the reply target, and refresh
								// reloads the list so the new comment shows.
								baseInterface.setEtCommentText("");
								baseInterface.setetCommentHint("评论");
								baseInterface.preComment(0,0,"");
								ToastUtil.showShortToast(mContext, "评论成功");
								baseInterface.refresh();
								
							}else {
								ToastUtil.showShortToast(mContext, "评论失败");
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.showShortToast(mContext, "评论失败");
						}
					}
					
					@Override
					public void failure() {
						// A network failure shows a separate toast, but the typed text stays in
						// the input so it can be sent again.
						ToastUtil.showShortToast(mContext, "网络出错");
					}
				});
			// The user event is logged as soon as the request is sent, whatever its result.
			baseInterface.userEvent(120107);
			}else {
				mContext.startActivity(new Intent(mContext,LoginActivity.class));
			}
		
	}
	@Override
	public void share(Activity activity, NewsDetailEntity news, int sid, int mid) {
		try{
		// ShareSDK is set up on every call, so share works without any earlier setup.
		ShareSDK.initSDK(activity);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle(news.getDataItem().getTITLE());
		// The share link is built from the user id, or 0 when logged out, followed by mid and sid.
		// The same link is rebuilt for the title URL, URL and site URL.
		String shareUrl = "http://" + "api.share-host.example"
				+ "/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid():0) + "/" + mid
				+ "/" + sid + ".do";
		oks.setTitleUrl(shareUrl);
		String smallText = news.getDataItem().getSMALL_TEXT();
		// The share text falls back to the title when SMALL_TEXT is empty.
		oks.setText(TextUtils.isEmpty(smallText)?news.getDataItem().getTITLE():smallText);

		// fall back to the default logo when there is no usable image
		String imgUrl = news.getDataItem().getIMG_SRC();
		// Example: a link ending in "/", ".com" or ".gif" is replaced by the default logo, while
		// one ending in ".jpg" is kept.
		if (TextUtils.isEmpty(imgUrl)||imgUrl.endsWith("/")||imgUrl.endsWith(".com")||imgUrl.endsWith(".gif")) {
			imgUrl = "http://static.share-host.example/soku/image/2016/10/24/1/54/55/logo.png";
		} 
		oks.setImageUrl(imgUrl);
		oks.setUrl("http://" + "api.share-host.example" + "/base/share/"
				+ (UserManager.getInstance().isLogin() ?UserManager.getInstance().getUid():0) + "/" + mid
				+ "/" + sid + ".do");
		oks.setComment(news.getDataItem().getTITLE());
		oks.setSite("手机新闻");
		oks.setSiteUrl("http://" + "api.share-host.example" + "/base/share/"
				+ (UserManager.getInstance().isLogin() ?UserManager.getInstance().getUid():0) + "/" + mid
				+ "/" + sid + ".do");
		

		
		ShareContentCustomize scc = new ShareContentCustomize();
		//对不同平台定制化内容
		oks.setShareContentCustomizeCallback(scc);

		// 启动分享GUI
		oks.show(activity);
		
		}catch(Exception e){
			// Any exception here, such as a news item with no data item, is only printed and no
			// share dialog opens.
			e.printStackTrace();
		}
	}
	@Override
	public void singleShare(final String tag, final Activity activity, NewsDetailEntity news, int sid, int mid) {
		try{
		ShareSDK.initSDK(activity);
		Platform plat = null;
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(news.getDataItem().getTITLE());
		String shareUrl = "http://" + "api.share-host.example" + "/base/share/"
				+ (UserManager.getInstance().isLogin() ?UserManager.getInstance().getUid():0) + "/" + mid + "/" + sid + ".do";
		sp.setTitleUrl(shareUrl);
		// Unlike share, the text here is always the title and never SMALL_TEXT.
		sp.setText(news.getDataItem().getTITLE());

		// fall back to the default logo when there is no usable image
		String imgUrl = news.getDataItem().getIMG_SRC();
		if (TextUtils.isEmpty(imgUrl)||imgUrl.endsWith("/")||imgUrl.endsWith(".com")||imgUrl.endsWith(".gif")) {
			imgUrl = "http://static.share-host.example/soku/image/2016/10/24/1/54/55/logo.png";
		} 
		sp.setImageUrl(imgUrl);
		sp.setUrl("http://" + "api.share-host.example" + "/base/share/"
				+ (UserManager.getInstance().isLogin() ?UserManager.getInstance().getUid():0) + "/" + mid + "/" + sid
				+ ".do");
		sp.setComment(news.getDataItem().getTITLE());
		sp.setSite("手机新闻");
		sp.setSiteUrl("http://" + "api.share-host.example" + "/base/share/"
				+ (UserManager.getInstance().isLogin() ?UserManager.getInstance().getUid():0) + "/" + mid + "/" + sid
				+ ".do");
		if ("wechat".equals(tag)) {

			plat = ShareSDK.getPlatform(Wechat.NAME);
			// share as a web page
			sp.setShareType(4);
		} else if ("wechatmoments".equals(tag)) {
			plat = ShareSDK.getPlatform(WechatMoments.NAME);
			// share as a web page
			sp.setShareType(4);
		} else if ("weibo".equals(tag)) {
			// weibo gets the link appended to the text
			sp.setText(news.getDataItem().getTITLE()+"http://" + "api.share-host.example" + "/base/share/"
					+ (UserManager.getInstance().isLogin() ?UserManager.getInstance().getUid():0) + "/" + mid + "/" + sid
					+ ".do");
			plat = ShareSDK.getPlatform(SinaWeibo.NAME);
			
		} 
		if(plat!=null){
			// Each outcome gets a toast; errors also log the platform name and the action code.
			plat.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onCancel(Platform platform,
						int action) {
					ToastUtil.show(activity, "取消分享");
				}
				
				@Override
				public void onComplete(Platform platform,
						int action, HashMap<String, Object> res) {
					ToastUtil.show(activity, "分享成功");
				}
				
				@Override
				public void onError(Platform platform,
						int action, Throwable t) {
					ToastUtil.show(activity, "分享失败");
					LogUtil.showLog("share", platform.getName() + " error code:" +action  );
					t.printStackTrace();
				}
			});
			
			// share is called only after the listener is attached, so every outcome of this share
			// reaches the toasts above.
			plat.share(sp);
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public void focus(String tag, final Activity mContext, int sid, int mid) {
		
			if(UserManager.getInstance().isLogin()){
				//没收藏 请求收藏接口
				//先锁住
				baseInterface.setIvFocusClickable(false);
				Map<String, String> params = new HashMap<>();
				String url;
				// The local FocusDao record decides the request. If no record exists it sends
				// store with rootid and id; otherwise it sends cancel with the share id saved from
				// an earlier store.
				if (!FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), mid, sid)) {
					baseInterface.userEvent(120091);
					
					params.put("rootid", mid + "");
					params.put("id", sid +"");
					url = "/sk/user/store.do";
					
				} else {
					//已收藏 请求取消收藏
					baseInterface.userEvent(120092);
					url = "/sk/user/cancelStore.do";
					params.put("id", FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(), mid, sid ) + "");
				}
				// userid and token are added in both branches, after the branch-specific keys.
				params.put("userid", UserManager.getInstance().getUid() + "");
				params.put("token",UserManager.getInstance().getToken());
				String urlParams = SortUtil.getUrl(params);
				// The path and the encoded parameters are passed to the model separately, unlike
				// the other requests.
				model.netFocusRequeust(tag, url, urlParams, new IResultCallBack() {
					
					@Override
					public void success(JSONObject result) {
						try {
							switch (result.getInt("info")) {
							case 22602://收藏失败
								baseInterface.setIvFocusClickable(true);
								ToastUtil.showShortToast(mContext, "收藏失败");
								break;
							// On success the reply data is parsed into a ShareEntity, and its id
							// is saved with the local record so a later cancel can send it.
							case 22603://收藏成功
								baseInterface.setIvFocusSelected();
								baseInterface.setIvFocusClickable(true);
								ToastUtil.showShortToast(mContext, "收藏成功");
								Gson gson = new Gson();
								ShareEntity entity = gson.fromJson(result.get("data").toString(), ShareEntity.class);
								// If parsing fails here the button is already selected, but the
								// catch shows an error toast and no local record is written.
								FocusDao.getInstance().addFocus( UserManager.getInstance().getUid(), mid, sid, entity.getId().getID());
								break;
							case 22702:
								baseInterface.setIvFocusClickable(true);
								ToastUtil.showShortToast(mContext, "取消失败");
								break;
							// A successful cancel deletes the local record, so the next tap sends
							// store again.
							case 22703:
								baseInterface.setIvFocusNotSelected();
								baseInterface.setIvFocusClickable(true);
								ToastUtil.showShortToast(mContext, "已取消收藏");
								FocusDao.getInstance().removeFocus( UserManager.getInstance().getUid(), mid, sid);
								break;
							default:
								// An unknown code only enables the button again, with no toast and
								// no change to the local state.
								baseInterface.setIvFocusClickable(true);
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
	public void refresh(String tag, int mid, int sid) {
		Map<String, String> params = new HashMap<>();
		params.put("rootid", mid + "");
		params.put("id", sid + "");
		
		String url = SortUtil.getUrl(params);
		// Sends the same rootid and id as init, but hands the patched JSON string to the view
		// instead of parsing it here.
		model.netRefreshRequest(tag, url, new IResultCallBack() {
			
			@Override
			public void success(JSONObject result) {
				try {
					if (21105 == result
							.getInt("info")) {
						String json = result.get("data").toString()
								.replace("\"IMG_LIST\":\"\"", "\"IMG_LIST\":[]");
						baseInterface.setRefreshRequestSuccess(json);
					}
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
	public void approve(String tag, final Activity mContext, final int sid, final int mid) {
		
			// Also needs user info to be loaded, not just the login flag; otherwise the login
			// screen opens.
			if (UserManager.getInstance().isLogin()&&UserManager.getInstance().getUserInfo()!=null) {
				
				Map<String, String> params = new HashMap<>();
				params.put("token", UserManager.getInstance().getToken());
				params.put("userid", UserManager.getInstance().getUid() + "");
				params.put("rootid", mid + "");
				params.put("id", sid + "");
				String url = SortUtil.getUrl(params);
				model.netApproveRequest(tag, url, new IResultCallBack() {
					
					@Override
					public void success(JSONObject result) {
						try {
							switch (result.getInt("info")){
							// The server can still report the user as logged out, and that also
							// opens the login screen.
							case 22301://未登录
								mContext.startActivity(new Intent(mContext,LoginActivity.class));
								break;
							case 22302://出错
								ToastUtil.show(mContext, "操作出错");
								break;
							case 22303://成功
								// The local like record is written before the view is updated, so
								// a later init shows the liked state.
								AgreeDao.getInstance().agree( UserManager.getInstance().getUid(), 0, sid, mid);
								baseInterface.setAgree(true);
								break;
							default:
								ToastUtil.show(mContext, "操作出错");
								break;
							}
						} catch (Exception e) {
							ToastUtil.show(mContext, "操作出错");
							e.printStackTrace();
						}
					}
					
					@Override
					public void failure() {
						ToastUtil.show(mContext, "操作出错");
					}
				});
				
				
			}else {
				mContext.startActivity(new Intent(mContext,LoginActivity.class));
			}
		
	}
	@Override
	public void disapprove(String tag, final Activity mContext, final int sid, final int mid) {
		
			// Same checks and request shape as approve, sent through the disapprove call instead.
			if (UserManager.getInstance().isLogin()&&UserManager.getInstance().getUserInfo()!=null) {
				
				Map<String, String> params = new HashMap<>();
				params.put("token", UserManager.getInstance().getToken());
				params.put("userid", UserManager.getInstance().getUid() + "");
				params.put("rootid", mid + "");
				params.put("id", sid + "");
				String url = SortUtil.getUrl(params);
				model.netDisapproveRequest(tag, url, new IResultCallBack() {
					
					@Override
					public void success(JSONObject result) {
						try {
							switch (result.getInt("info")){
							case 22801://未登录
								mContext.startActivity(new Intent(mContext,LoginActivity.class));
								break;
							case 22802://出错
								ToastUtil.show(mContext, "操作出错");
								break;
							case 22803://成功
								// Removes the local like record so a later init shows the unliked
								// state.
								AgreeDao.getInstance().disagree( UserManager.getInstance().getUid(), 0, sid, mid);
								baseInterface.setAgree(false);
								break;
							default:
								ToastUtil.show(mContext, "操作出错");
								break;
							}
						} catch (Exception e) {
							ToastUtil.show(mContext, "操作出错");
							e.printStackTrace();
						}
					}
					
					@Override
					public void failure() {
						// A network failure shows the same generic error toast as a server error
						// code.
						ToastUtil.show(mContext, "操作出错");
					}
				});
				
				
			}else {
				mContext.startActivity(new Intent(mContext,LoginActivity.class));
			}
		
	}

}
