/*
 * Shows one service-exchange post: onCreate reads the post id and root id from the launching
 * intent and asks the presenter to load the post. The views are filled only when the presenter
 * hands the entity back through setEntity. The presenter also drives the screen through the
 * interface callbacks, such as the contact button's text and enabled state, the focus icon, the
 * loading dialog and chat sign-in. Clicks on six views go through one onClick switch, and the
 * polish action posts directly with PostRefreshRequest. An EventBus subscription reloads the post
 * at any time between onCreate and onDestroy.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.DataEntity;
import com.jalbenex.soku.entity.DetailServiceEntity;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.ImageListEntity;
import com.jalbenex.soku.interface1.IDetailServiceInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.PostRefreshRequest;
import com.jalbenex.soku.presenter.DetailServicePresenter;
import com.jalbenex.soku.presenter.IDetailServicePresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.LoadingDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 服务交换内容页面
 */
public class DetailServiceActivity extends PPBaseActivity implements IDetailServiceInterface{

	@BindView(R.id.tv_contact)
	TextView tvContact;
	@BindView(R.id.slide_img)
	Banner slideImg;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_user)
	CircleImageView ivUser;
	@BindView(R.id.tv_username)
	TextView tvUsername;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.tv_type)
	TextView tvType;
	@BindView(R.id.tv_addr)
	TextView tvAddr;
	@BindView(R.id.tv_shop)
	TextView tvShop;
	@BindView(R.id.tv_desc)
	TextView tvDesc;
	@BindView(R.id.tv_mobile)
	TextView tvMobile;
	@BindView(R.id.tv_wechat)
	TextView tvWechat;
	@BindView(R.id.ll_wechat)
	LinearLayout llWechat;
	@BindView(R.id.iv_focus)
	ImageView ivFocus;
	@BindView(R.id.tv_polish_info)
	TextView tvPolishInfo;
	@BindView(R.id.tv_polish)
	TextView tvPolish;
	@BindView(R.id.ll_polish)
	LinearLayout llPolish;
	Display display;// 为获取屏幕宽、高

	/**
	 * True only while the last setCanPolish call passed true; the polish click sends a request
	 * only when this is true and the user is logged in.
	 */
	boolean polish = false;
	/**
	 * Built in init with the main item image first, then the extra images; the banner click passes
	 * this same array so the browser's indexes match the banner's positions.
	 */
	private String[] images;
	Point size = new Point();
	LoadingDialog loadingDialog;

	private DetailServicePresenter presenter;
	/**
	 * Null until the presenter calls setEntity; only the ll_bottom and ll_mobile clicks check for
	 * null before using it.
	 */
	private DetailServiceEntity entity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_service);
		ButterKnife.bind(this);

		actionId = 110109;

		// Paired with unregister in onDestroy; refresh can fire anywhere in between.
		EventBus.getDefault().register(this);

		presenter = new IDetailServicePresenter(this);
		loadingDialog = new LoadingDialog(mContext);

		itemId = getIntent().getIntExtra("id", 0);
		rootId = getIntent().getIntExtra("rootid", 0);

		// Nothing is drawn here; init runs later, from setEntity.
		getData();

		// The focus icon comes from the local FocusDao record for this user, root id and item id,
		// not from the loaded entity; logged-out users always get icon_focus_red.
		if(UserManager.getInstance().isLogin() &&
				FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(),
						rootId, itemId))
			ivFocus.setImageResource(R.mipmap.icon_focus_selected);
		else ivFocus.setImageResource(R.mipmap.icon_focus_red);
	}

	@BindView(R.id.medit)
	View medit;


	/**
	 * Reuses the current rootId and itemId, so onCreate and refresh both reload through the same
	 * presenter call.
	 */
	void getData(){
		presenter.init(TAG, rootId, itemId);
	}

	@Override
	public void setEntity(DetailServiceEntity entity) {
		this.entity = entity;
		init();
	}

	/**
	 * Switches the label, text styles and background between the two states, and always makes
	 * llPolish visible. It undoes the GONE that init sets for the publisher.
	 */
	private void setCanPolish(boolean polish) {
		this.polish = polish;
		if(polish){
			tvPolishInfo.setTextAppearance(mContext, R.style.polish_tv_on);
			tvPolish.setTextAppearance(mContext, R.style.polish_btn_on);
			tvPolish.setText("点击擦亮");
			tvPolish.setBackgroundResource(R.drawable.round_corner_polish);
		} else {
			tvPolishInfo.setTextAppearance(mContext, R.style.polish_tv_off);
			tvPolish.setTextAppearance(mContext, R.style.polish_btn_off);
			tvPolish.setText("今日已擦亮");
			tvPolish.setBackgroundResource(R.drawable.round_corner_polish_off);
		}
		llPolish.setVisibility(View.VISIBLE);
	}

	/**
	 * Rebuilds all views from entity; it runs again on each setEntity, so a refresh redraws the
	 * whole screen.
	 */
	private void init(){

		List<String> list = new ArrayList<>();
		// With two extra images the array holds three URLs, and banner position 0 is the item's
		// own image.
		list.add(entity.getDataItem().getIMG_SRC());
		if (entity.getDataImg() != null && entity.getDataImg().size() > 0) {
			for (ImageListEntity e : entity.getDataImg()) list.add(e.getIMG_SRC());
		}
		this.images = list.toArray(new String[list.size()]);

		display = getWindowManager().getDefaultDisplay();
		display.getSize(size);
		// Makes the banner a square as wide as the screen; on a 1080-pixel-wide display it becomes
		// 1080 by 1080.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size.x, size.x);
		slideImg.setLayoutParams(params);
		slideImg.setBannerStyle(Banner.NUM_INDICATOR);
		slideImg.setIndicatorGravity(Banner.RIGHT);
		slideImg.setImages(images);
		slideImg.isAutoPlay(false);
		slideImg.setOnBannerClickListener(new Banner.OnBannerClickListener() {

			@Override
			public void OnBannerClick(View view, int position) {
				imageBrower(position, images);
			}
		});

		// The publisher branch needs login, loaded user info and a uid equal to PUBLISHER. STATUS
		// 1 offers deletion and the polish row, STATUS 0 shows a disabled deleted label, and any
		// other status leaves the button text as it was.
		if(UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null &&
				entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid()){
			//发布者在线 发布状态
			llPolish.setVisibility(View.GONE);
			if (1 == entity.getDataItem().getSTATUS()) {
				tvContact.setText("删除本贴");
				tvContact.setEnabled(true);

				// The polish state follows DateUtils.isBeforeADay on UPDATE_TIME, and setCanPolish
				// makes the row visible in either case.
				setCanPolish(DateUtils.isBeforeADay(entity.getDataItem().getUPDATE_TIME()));
			} else if (entity.getDataItem().getSTATUS() == 0) {
				tvContact.setText("已删除");
				tvContact.setEnabled(false);
			}
		} else {
			tvContact.setText("马上联系");
		}

		tvTitle.setText(entity.getDataItem().getTITLE());

		Glide.with(mContext)
				.load("http://account.portal.example/user/profile/imgSrc.do?type=2&userid=" +
						entity.getDataItem().getPUBLISHER())
				.asBitmap()
				.centerCrop()
				.placeholder(R.mipmap.user_default)
				.into(ivUser);
		tvUsername.setText(entity.getDataItem().getUSER_NAME());

		tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", entity.getDataItem().getSHOW_TIME()));

		tvType.setText(entity.getDataItem().getGROUP_NAME());

		String[] addrArray = getResources().getStringArray(R.array.area_selection);
		// LOCATION_CODE is read as 1-based: code 1 shows addrArray[0].
		tvAddr.setText(addrArray[entity.getDataItem().getLOCATION_CODE() - 1]);

		tvShop.setText(entity.getDataItem().getNAME());

		tvMobile.setText(entity.getDataItem().getMOBILE());

		tvWechat.setText(""+entity.getDataItem().getWECHAT());

		// TextUtils.isEmpty treats both null and "" as empty, so the WeChat row hides in both
		// cases.
		if(TextUtils.isEmpty(entity.getDataItem().getWECHAT()))
			llWechat.setVisibility(View.GONE);
		else llWechat.setVisibility(View.VISIBLE);

		if(!TextUtils.isEmpty(entity.getDataText().getTEXT()))
			tvDesc.setText(entity.getDataText().getTEXT());
		else tvDesc.setText("暂无");

		// The edit button is shown only to the publisher of a post whose STATUS is not 0, and
		// nothing here hides it again.
		if(UserManager.getInstance().isLogin() && UserManager.getInstance().getUid() == entity.getDataItem().getPUBLISHER()
				&& entity.getDataItem().getSTATUS() != 0)
			medit.setVisibility(View.VISIBLE);

	}

	@Override
	public void setTvContactEnable(boolean isEnabled) {
		tvContact.setEnabled(isEnabled);
	}

	@Override
	public void setTvContactText(String text) {
		tvContact.setText(text);
	}

	@Override
	public void showDialog() {
		loadingDialog.showDialog();
	}

	@Override
	public void hideDialog() {
		loadingDialog.hideDialog();
	}

	/**
	 * One handler for all six clickable views; the view id picks the action.
	 */
	@OnClick({R.id.iv_focus, R.id.ll_bottom, R.id.ll_mobile, R.id.medit, R.id.iv_share, R.id.tv_polish})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.tv_polish:
				// Logged-out users, or users after a polish that left polish false, get no request
				// and no message.
				if(UserManager.getInstance().isLogin() && polish )//如果没登录 或者今天已经擦亮了，都不让再干活
					new PostRefreshRequest().dataRequest(rootId, itemId, new IResultCallBack() {
						@Override
						public void success(JSONObject jsonObj) {
							try {
								// The reply is parsed into DataEntity and its info code picks the
								// toast. Two of the codes also switch the button to the polished
								// state, and parse errors fall to the catch and show the failure
								// toast.
								DataEntity dataEntity = new Gson().fromJson(jsonObj.toString(), DataEntity.class);
								switch (dataEntity.getInfo()) {
									case 22922:
										ToastUtil.show(mContext, "已成功擦亮");
										setCanPolish(false);
										break;
									case 22921:
										ToastUtil.show(mContext, "登录失效，请重新登录");
										break;
									case 22924:
										ToastUtil.show(mContext, "距离上次擦亮不足24小时，不要太贪心哦");
										setCanPolish(false);
										break;
									case 22923:
										ToastUtil.show(mContext, "操作失败");
										break;
									default:
										ToastUtil.show(mContext, "操作失败");
										break;
								}
							} catch (Exception e) {
								e.printStackTrace();
								ToastUtil.show(mContext, "操作失败");
							}
						}

						@Override
						public void failure() {
							ToastUtil.show(mContext, "操作失败");
						}

					});
				break;
			case R.id.iv_focus:
				presenter.focus(TAG, this, itemId, rootId);
				break;
			case R.id.iv_share:
				presenter.share(this, entity, itemId, rootId);
				userEventTrack(999999);
				break;
			case R.id.ll_bottom:
				// Contact needs the loaded entity, so taps before setEntity are ignored.
				if (entity == null) break;
				presenter.contact(TAG, this, itemId, rootId, entity);
				userEvent(999999);
				break;
			case R.id.medit:
				// Hands the whole entity, as a Serializable extra, plus rootId to
				// AddServiceActivity for editing.
				Intent intent = new Intent(this, AddServiceActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("entity", entity);
				intent.putExtras(bundle);
				intent.putExtra("rootid", rootId);
				startActivity(intent);
				break;
			case R.id.ll_mobile:
				if (entity == null) break;
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call.
				Intent intent1 = new Intent(Intent.ACTION_DIAL);
				intent1.setData(Uri.parse("tel:" + entity.getDataItem().getMOBILE()));
				startActivity(intent1);
				userEventTrack(120294);
				break;
			default:
				break;
		}
	}

	@Override
	public void signUp(String name, String psw){
		presenter.signUp(this, name, psw);
	}

	@Override
	public void setIvFocusClickable(boolean isClickable) {
		ivFocus.setClickable(isClickable);
	}

	@Override
	public void setIvFocusImg(int resid) {
		ivFocus.setImageResource(resid);
	}

	@Override
	public void userEvent(int actionId){
		userEventTrack(actionId);
	}

	@Override
	public void signIn(String name, String psw) {
		showDialog();
		// Both callbacks post their UI work with runOnUiThread before touching the dialog or
		// showing a toast.
		EMClient.getInstance().login(name,psw,new EMCallBack() {//回调
			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						hideDialog();
						// Conversations are loaded only after a successful login.
						EMClient.getInstance().chatManager().loadAllConversations();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {

			}

			@Override
			public void onError(final int code, final String message) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						hideDialog();
						hideDialog();
						ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
					}
				});

			}
		});
	}

	/**
	 * Passes the full URL array and the tapped index, so the pager opens on the image that was
	 * tapped.
	 */
	private void imageBrower(int position, String[] urls2) {
		Intent intent = new Intent(mContext, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls2);
		intent.putExtra("image_index", position);
		mContext.startActivity(intent);
	}

	/**
	 * Runs on the main thread for every EBDetailPost event, re-reads the id from the intent and
	 * reloads, which ends in setEntity and a full redraw.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void refresh(EBDetailPost ebDetailPost) {
		itemId = getIntent().getIntExtra("id", 0);
		getData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
