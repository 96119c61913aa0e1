/*
 * Shows the detail page of one sports post, identified by the "id" and "rootid" intent extras.
 * getData fetches the post from "/sk/main/text.do" and parses it into entity, and only then does
 * init fill the banner, the detail rows, the publisher block and either the owner's or the
 * visitor's action bar. Until that first successful load, entity is null. onClick handles every
 * tap: favouriting (with FocusDao kept in step), sharing, dialing, enrolling, chatting (which may
 * first register and log into the chat client), deleting, editing, showing the location, the
 * enrollment lists and polishing. All time checks compare seconds against curtime, which is
 * captured once at creation, and both EventBus events reload the post.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.amap.api.maps.model.LatLng;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.DataEntity;
import com.jalbenex.soku.entity.DetailSportDataBean;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.EBLog;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.network.PostRefreshRequest;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.MD5Util;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.LoadingDialog;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description :  显示详情  体育类
 *
 */
public class DetailSportActivity extends PPBaseActivity {

    /**
     * Parsed post data. It stays null until the first response with info 21105 and is replaced on
     * every reload. Of the handlers in onClick, only ll_mobile and mcontact check it for null
     * first.
     */
    private DetailSportDataBean entity;
    /**
     * Event start time in seconds, the same unit as curtime, copied from entity in init. Before
     * init runs it is 0, so start_time - curtime is negative and both the delete and the edit
     * handlers take their refusing branch.
     */
    private int start_time;

    /**
     * llBottom is the visitor's action bar and llBottom1 the owner's. init makes one VISIBLE and
     * the other INVISIBLE, so the hidden bar still keeps its layout space.
     */
    LinearLayout llBottom, llBottom1;
    ImageView ivBack, ivFocus, ivShare;
    /**
     * menroll's label and clickability are rewritten by init in a fixed order: the owner or
     * visitor label first, then "已报名", then "已过期", so the last matching rule wins.
     */
    TextView menroll, mdel, msee, mcheck;
    // detail
    TextView tvTitle, mdate, mlocca, mnum, mthing, mold, morder, mmoney, mbrowse;
    /**
     * Row containers that init hides. Empty optional fields (equipment, age range) and the fee
     * rows of free events are set to GONE, and medit is the owner's edit button, hidden once the
     * post is deleted.
     */
    View medit, mlocca0, mthing0, mold0, morder0, mmoney0;// 布局

    // pushuser
    CircleImageView ivUser;
    TextView tvUsername, tvDate, tvType, tvAddr, tvMobile, tvWechat, tvDesc, tvPolishInfo,
            tvPolish;
    /**
     * llPolish only becomes visible through setCanPolish, which is called only for the owner's own
     * posts whose STATUS is 1.
     */
    LinearLayout llMobile, llWechat, llPolish;

    Banner slideImg;
    /**
     * Banner image URLs: the main IMG_SRC first, then any gallery images. The same array goes to
     * ImagePagerActivity, so banner positions and pager indexes match.
     */
    private String[] images;
    private Display display;
    /**
     * Filled by display.getSize in init. Only its x is used, as both the width and the height of
     * the banner.
     */
    private Point size = new Point();

    /**
     * id and rootId together identify the post in every request and in FocusDao. Each defaults to
     * 0 when its extra is missing, and both event handlers re-read id from the launching intent.
     */
    public int id = 0, rootId = 0;
    // 登陆
    LoadingDialog loadingDialog;
    /**
     * Current time in whole seconds, set once in onCreate and not updated on reload. For example,
     * 5,250 ms becomes 5 through integer division.
     */
    private long curtime;
    /**
     * Set only by setCanPolish. While it is false, the tv_polish branch of onClick does nothing.
     */
    boolean polish = false;// 是否可擦亮

    // 十天（秒）
    private long deadtime = 10 * 24 * 60 * 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_sport);
        ButterKnife.bind(this);
        // Registered before the first request so that refresh and checkState can reload the page.
        // This is undone in onDestroy.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(mContext);

        // The extras must be read before getData, because the request parameters are built from id
        // and rootId.
        id = getIntent().getIntExtra("id", 0);
        rootId = getIntent().getIntExtra("rootid", 0);

        long tt = System.currentTimeMillis();
        curtime = tt / 1000;
        // getData is asynchronous: init runs later from the response listener, not before the next
        // lines.
        getData();

        // 更新收藏状态
        if (UserManager.getInstance().isLogin()) {
            // The focus icon comes only from the local FocusDao record keyed by uid, rootId and
            // id, so it is correct before the post itself has loaded. Logged-out users always see
            // the unselected icon.
            if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, id)) {
                ivFocus.setImageResource(R.mipmap.icon_focus_round_selected);
            } else {
                ivFocus.setImageResource(R.mipmap.icon_focus_round);
            }
        } else {
            ivFocus.setImageResource(R.mipmap.icon_focus_round);
        }
    }

    /**
     * Sends rootid and id, formatted by SortUtil.getUrl, and on info 21105 replaces entity and
     * calls init. Any other info value, a parse exception or a network failure (the OnRequest
     * callback is empty) leaves the page as it was.
     */
    void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("rootid", rootId + "");
        params.put("id", id + "");
        String str = SortUtil.getUrl(params);

        DataRequest request = new DataRequest("/sk/main/text.do", str,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtil.showLog("eventDetailRequest", response.toString());
                        try {
                            // getInt throws when "info" is missing or not numeric. That exception
                            // lands in the generic catch and is only printed.
                            int info = response.getInt("info");
                            if (21105 == info) {
                                Gson gson = new Gson();
                                entity = gson.fromJson(response.get("data").toString(),
                                        DetailSportDataBean.class);
                                init();
                            }
                        } catch (IllegalStateException exception) {

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new OnRequest() {
                    @Override
                    public void onMyRequest() {

                    }
                });
        // Like every request in this class, it is tagged with TAG before being queued on apiQueue.
        request.setTag(TAG);
        apiQueue.add(request);
    }

    /**
     * Requires entity to be non-null; it is called only from getData's success path. It can run
     * again after a reload and rewrites the views from the new entity.
     */
    void init() {
        List<String> list = new ArrayList<String>();
        // The main image is always added, even when no gallery exists. With two gallery images the
        // array holds three URLs and position 0 is the main image.
        list.add(entity.getDataItem().getIMG_SRC());
        if (entity.getDataImg() != null && entity.getDataImg().size() > 0) {
            list.addAll(entity.getImageList());
        }
        // The array is kept in a field because the banner click listener needs it after init
        // returns.
        images = list.toArray(new String[list.size()]);
        // 设置图片宽高
        display = getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // A square banner as wide as the screen: on a display 1080 px wide it is 1080 by 1080.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size.x, size.x);
        slideImg.setLayoutParams(layoutParams);
        slideImg.setBannerStyle(Banner.NUM_INDICATOR);
        slideImg.setIndicatorGravity(Banner.RIGHT);
        // Autoplay is off, and a tap opens the full-screen pager at the tapped position.
        slideImg.isAutoPlay(false);
        slideImg.setImages(images);
        slideImg.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                imageBrower(position, images);
            }
        });
        // detail
        mdate.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm",
                entity.getDataItem().getSTART_TIME())
                + "至\n"
                + DateUtils.getMyDateString("yyyy-MM-dd HH:mm", entity.getDataItem().getEND_TIME()));
        // The address text shown here is also used as the title for LocateActivity when mlocca0 is
        // tapped.
        mlocca.setText(entity.getDataItem().getADDRESS());
        // The + "" turns the count into a String. Without it, TextView.setText(int) would treat
        // the number as a resource id.
        mnum.setText(entity.getDataItem().getPERSON() + "");

        String eqpt = entity.getDataItem().getEQPT();
        // TextUtils.isEmpty covers both null and "", so the equipment row is hidden in either
        // case.
        if (!TextUtils.isEmpty(eqpt)) {
            mthing0.setVisibility(View.VISIBLE);
            mthing.setText(eqpt);
        } else {
            mthing0.setVisibility(View.GONE);
        }

        String agerange = entity.getDataItem().getAGERANGE();
        // Same rule for the age range: the row is shown only when the text is non-empty.
        if (!TextUtils.isEmpty(agerange)) {
            mold0.setVisibility(View.VISIBLE);
            mold.setText(agerange);
        } else {
            mold0.setVisibility(View.GONE);
        }
        // Only IS_FREE equal to 1 counts as free and hides both the deposit and the price rows.
        // Any other value shows them, for example a DOWNPAY of 20.0 reads "NZ$20.0".
        if (entity.getDataItem().getIS_FREE() == 1) {
            morder0.setVisibility(View.GONE);
            mmoney0.setVisibility(View.GONE);
        } else {
            float downpay = entity.getDataItem().getDOWNPAY();
            morder.setText("NZ$" + downpay);
            mmoney.setText("NZ$" + entity.getDataItem().getPRICE());
        }
        // Converted to a String for the same reason as the person count.
        mbrowse.setText(entity.getDataItem().getREAD_COUNT() + "");
        tvTitle.setText(entity.getDataItem().getTITLE());
        // pushuser
        Glide.with(mContext)
                .load("http://account.portal.example/user/profile/imgSrc.do?type=2&userid="
                        + entity.getDataItem().getPUBLISHER())
                .placeholder(R.mipmap.user_default)
                .into(ivUser);
        // The avatar request above uses PUBLISHER as the user id and shows user_default until the
        // image arrives.
        tvUsername.setText(entity.getDataItem().getUSER_NAME());
        long date = entity.getDataItem().getSHOW_TIME(); // 发布时间
        // The publish time is shown as a date only, without the hour.
        tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", date));
        tvType.setText(entity.getDataItem().getGROUP_NAME());// 运动类别
        String[] arr = getResources().getStringArray(R.array.area_selection);
        // LOCATION_CODE is 1-based against the area_selection array: code 1 picks the first entry.
        // A code of 0 or above the array length throws ArrayIndexOutOfBoundsException.
        tvAddr.setText(arr[entity.getDataItem().getLOCATION_CODE() - 1]);
        tvMobile.setText(entity.getDataItem().getMOBILE());
        // The WeChat row is hidden when the value is empty, while the mobile row is always shown.
        if (TextUtils.isEmpty(entity.getDataItem().getWECHAT())) {
            llWechat.setVisibility(View.GONE);
        } else {
            llWechat.setVisibility(View.VISIBLE);
            tvWechat.setText(entity.getDataItem().getWECHAT());
        }
        // 活动简介
        if (!TextUtils.isEmpty(entity.getDataText().getTEXT())) {
            tvDesc.setText(entity.getDataText().getTEXT());
        } else {
            tvDesc.setText("暂无简介");

        }
        // 更新活动
        if (UserManager.getInstance().isLogin()
                && UserManager.getInstance().getUserInfo() != null
                && entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid()) {
            // 该发布是自己的
            llBottom.setVisibility(View.INVISIBLE);
            // Owner branch: it is taken only when the user is logged in, the user info is loaded,
            // and the publisher equals the current uid.
            llBottom1.setVisibility(View.VISIBLE);
            // STATUS 1 is a live post. Only here is the polish state evaluated, from whatever
            // DateUtils.isBeforeADay reports for UPDATE_TIME.
            if (1 == entity.getDataItem().getSTATUS()) {
                menroll.setText("报名");
                // 判断是否可擦亮
                setCanPolish(DateUtils.isBeforeADay(entity.getDataItem().getUPDATE_TIME()));
            } else if (entity.getDataItem().getSTATUS() == 0) {
                // STATUS 0 gets the same deleted look that the mdel handler applies after a
                // successful delete.
                mdel.setText("已删除");
                mdel.setEnabled(false);
                medit.setVisibility(View.GONE);
                msee.setVisibility(View.GONE);
                mcheck.setVisibility(View.GONE);
            }
        } else {
            // 该发布不是自己的
            llBottom.setVisibility(View.VISIBLE);
            // Visitor branch: the owner's bar is hidden and polishing is never offered.
            llBottom1.setVisibility(View.INVISIBLE);
            menroll.setText("报名");
        }
        // 状态
        if (entity.getHAS_ACTV() == 1) {
            // HAS_ACTV 1 overrides the label set just above, for owners and visitors alike, and
            // makes the button unclickable.
            menroll.setText("已报名");
            menroll.setBackgroundColor(Color.parseColor("#bcbcbc"));
            menroll.setClickable(false);
        }

        // Stored in the field because the mdel and medit handlers compare against it later.
        start_time = entity.getDataItem().getSTART_TIME();// 活动开始时间
        int end_time = entity.getDataItem().getEND_TIME();// 活动结束时间

        // Expired means strictly after the end: with end_time 1000, a curtime of 1001 expires the
        // event but 1000 does not. This overrides "已报名" and greys the check button.
        if (curtime - end_time > 0) {
            mcheck.setBackgroundColor(Color.parseColor("#bcbcbc"));
            menroll.setText("已过期");
            menroll.setBackgroundColor(Color.parseColor("#bcbcbc"));
            menroll.setClickable(false);
        } else {
            mcheck.setBackgroundColor(Color.parseColor("#22ac39"));
        }

        // 10天内不允许删除
        if (entity.getDataItem().getSTATUS() != 0) {
            // deadtime is 864,000 seconds (ten days). A start 500,000 s away is greyed, while
            // 900,000 s away shows red. The colour matches the check used by the delete and edit
            // handlers, and deleted posts (STATUS 0) are skipped so they keep their look.
            if (start_time - curtime < deadtime) {
                mdel.setBackgroundColor(Color.parseColor("#bcbcbc"));
            } else {
                mdel.setBackgroundColor(Color.parseColor("#ea5440"));
            }
        }

    }

    /**
     * 判断是否够擦亮，设置相应的图标和文字
     */
    private void setCanPolish(boolean is) {
        // The flag is stored first so that the tv_polish handler sees the same state that is
        // shown.
        this.polish = is;

        if (is) {
            // The enabled style, label and background are applied as a set, and the else branch
            // swaps in the matching disabled set.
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

        // The row is shown in both states; only its look changes.
        llPolish.setVisibility(View.VISIBLE);
    }

    /**
     * Single dispatcher keyed by view id. Ids not listed in the switch do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_focus: {
                if (UserManager.getInstance().isLogin()) {
                    // Disabled until a response or a failure arrives, so repeated taps cannot send
                    // a second store or cancel request. Each handled result re-enables it.
                    ivFocus.setClickable(false);
                    String path = "";
                    Map<String, String> params = new HashMap<>();
                    // 已收藏则取消收藏，否则收藏
                    if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId,
                            id)) {
                        // Cancelling sends the share id that was cached in FocusDao when the
                        // favourite was created, not rootid and id.
                        params.put("id", FocusDao.getInstance().getShareId(
                                UserManager.getInstance().getUid(), rootId, id) + "");
                        path = "/sk/user/cancelStore.do";
                    } else {
                        // A new favourite is identified by rootid and id.
                        params.put("rootid", rootId + "");
                        params.put("id", id + "");
                        path = "/sk/user/store.do";
                    }
                    // The user id and token are added to both requests.
                    params.put("userid", UserManager.getInstance().getUid() + "");
                    params.put("token", UserManager.getInstance().getToken());
                    String str = SortUtil.getUrl(params);
                    DataRequest request = new DataRequest(path, str,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    Log.e("focus", response.toString());
                                    try {
                                        Log.e("focus", response.toString());
                                        int info = response.getInt("info");
                                        switch (info) {
                                            case 22603: {
                                                // On 22603 the icon turns selected and the returned
                                                // ShareEntity id is saved with addFocus, so a later
                                                // cancel can send it.
                                                ivFocus.setImageResource(R.mipmap.icon_focus_round_selected);
                                                ivFocus.setClickable(true);
                                                ToastUtil.showShortToast(mContext, "关注成功");
                                                Gson gson = new Gson();
                                                ShareEntity shareEntity = gson.fromJson(response.get("data").toString(),
                                                        ShareEntity.class);
                                                FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), rootId,
                                                        id,
                                                        shareEntity.getId().getID());
                                                break;
                                            }
                                            case 22602: {
                                                // On 22602 only a toast is shown; the icon and the
                                                // FocusDao record stay as they were.
                                                ivFocus.setClickable(true);
                                                ToastUtil.showShortToast(mContext, "取消关注成功");
                                                break;
                                            }
                                            case 22703: {
                                                // On 22703 the icon is reset and the local record
                                                // removed, so the next tap sends a store request
                                                // again.
                                                ivFocus.setImageResource(R.mipmap.icon_focus_round);
                                                ivFocus.setClickable(true);
                                                ToastUtil.showShortToast(mContext, "已取消关注");
                                                FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), rootId, id);
                                                break;
                                            }
                                            case 22702: {
                                                // On 22702 the icon and the local record are left
                                                // unchanged.
                                                ivFocus.setClickable(true);
                                                ToastUtil.showShortToast(mContext, "取消失败");
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A response that fails to parse still re-enables the
                                        // button, so the user can retry.
                                        ivFocus.setClickable(true);
                                        ToastUtil.showShortToast(mContext, "操作失败");
                                    }
                                }
                            }, new OnRequest() {
                                @Override
                                public void onMyRequest() {
                                    // A network failure also re-enables the button.
                                    ivFocus.setClickable(true);
                                    ToastUtil.showShortToast(mContext, "网络出错");
                                }
                            });
                    request.setTag(TAG);
                    apiQueue.add(request);
                } else {
                    // Logged-out users are sent to login instead of sending a request.
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            }
            case R.id.iv_share: {
                // The shared link is built from the current id.
                String shareUrl = "http://api.portal.example/page/shareUserActive/" + id + ".do";
                try {
                /* 分享函数 */
                    ShareSDK.initSDK(this);
                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();

                    // title标题
                    oks.setTitle(entity.getDataItem().getTITLE());
                    // titleUrl跳转链接
                    oks.setTitleUrl(shareUrl);
                    // text是分享文本
                    oks.setText(entity.getDataItem().getTITLE());
                    // imageUrl是分享图片的地址
                    oks.setImageUrl(entity.getDataItem().getIMG_SRC());
                    // url链接
                    oks.setUrl(shareUrl);
                    // comment是对这条分享的评论
                    oks.setComment(entity.getDataItem().getTITLE());
                    // site是分享此内容的网站名称
                    oks.setSite("示例站点");
                    // siteUrl是分享此内容的网站地址
                    oks.setSiteUrl(shareUrl);

                    // 启动分享GUI
                    oks.show(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.ll_mobile: {
                if (entity == null) break;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Uri data = Uri.parse("tel:" + entity.getDataItem().getMOBILE());
                intent.setData(data);
                startActivity(intent);
                break;
            }
            case R.id.menroll: {
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                    // 填写报名信息
                    Intent intent = new Intent(this, EnrollMsgActivity.class);
                    Bundle bundle = new Bundle();
                    // entity is passed whole to EnrollMsgActivity through putSerializable,
                    // together with rootId.
                    bundle.putSerializable("entity", entity);
                    intent.putExtras(bundle);
                    intent.putExtra("rootid", rootId);
                    startActivity(intent);
                } else {
                    // Logged-out users, or those whose user info is not loaded, are sent to login.
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            }
            case R.id.mcontact: {
                if (entity == null) break;
                // Chat registration is tried only when the chat client is not connected and the
                // post is live (STATUS 1). The username is "sk_" plus the uid, and the password is
                // the MD5 of that username joined with a fixed suffix.
                if (!EMClient.getInstance().isConnected() && 1 == entity.getDataItem().getSTATUS()) {
                    signUp("sk_" + UserManager.getInstance().getUid(),
                            MD5Util.MD5("sk_" + UserManager.getInstance().getUid()
                                    + "YOUR_EASEMOB_KEY"));
                }
                // The chat screen opens at once, without waiting for signUp or signIn to finish.
                startActivity(ChatActivity.getIntentToMe(mContext,
                        entity.getDataItem().getPUBLISHER(), entity.getDataItem().getUSER_NAME()));

                break;
            }
            case R.id.mdel: {
                // 十天内
                if (start_time - curtime >= deadtime) {
                    new AlertDialog(mContext).builder().setTitle("删除自己的发布").setMsg("删除后不可恢复，确认删除？").setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The waiting dialog and the disabled button block a second delete
                            // request while this one is in flight.
                            showWaitingDialog();
                            mdel.setEnabled(false);
                            Map<String, String> params = new HashMap<>();
                            params.put("token", UserManager.getInstance().getToken());
                            params.put("userid", UserManager.getInstance().getUid() + "");
                            params.put("rootid", rootId + "");
                            params.put("id", id + "");
                            // The status sent is the opposite of the loaded one: a live post (1)
                            // sends "0", and a loaded 0 sends "1".
                            params.put("status", entity.getDataItem().getSTATUS() == 0 ? "1" : "0");
                            String str = SortUtil.getUrl(params);
                            DataRequest request = new DataRequest("/sk/publish/updateStatus.do", str,
                                    new Response.Listener<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            hideWaitingDialog();
                                            // Re-enabled first; the success branch below then
                                            // disables it again for good.
                                            mdel.setEnabled(true);
                                            try {
                                                // 24802 applies the deleted look, and 24801 sends
                                                // the user to login; every other info value shows a
                                                // failure toast.
                                                if (24802 == response.getInt("info")) {
                                                    mdel.setText("已删除");
                                                    mdel.setEnabled(false);
                                                    medit.setVisibility(View.GONE);
                                                    msee.setVisibility(View.GONE);
                                                    mcheck.setVisibility(View.GONE);
                                                } else if (24801 == response.getInt("info")) {
                                                    ToastUtil.show(mContext, "登陆失效");
                                                    startActivity(new Intent(mContext, LoginActivity.class));
                                                } else {
                                                    ToastUtil.show(mContext, "删除失败");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                // On a parse failure, the dialog and the button are
                                                // restored in the same way as on a network failure.
                                                hideWaitingDialog();
                                                mdel.setEnabled(true);
                                            }
                                        }
                                    }, new OnRequest() {
                                @Override
                                public void onMyRequest() {
                                    // On a network failure, only the dialog and the button are
                                    // restored; no message is shown.
                                    hideWaitingDialog();
                                    mdel.setEnabled(true);
                                }
                            });
                            request.setTag(TAG);
                            apiQueue.add(request);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                } else {
                    ToastUtil.show(this, "活动开始前十天不能删除");
                }

                break;
            }
            case R.id.mlocca0: {
                // Opens LocateActivity showing the post's coordinates and address, with isadd
                // false.
                Intent intent = new Intent(mContext, LocateActivity.class);
                intent.putExtra("title", entity.getDataItem().getADDRESS());
                intent.putExtra("latlng", new LatLng(entity.getDataItem().getLATITUDE(), entity
                        .getDataItem().getLONGITUDE()));
                intent.putExtra("isadd", false);
                startActivity(intent);
                break;
            }
            case R.id.medit: {
                // 十天内不能编辑
                if (start_time - curtime >= deadtime) {
                    Intent intent = new Intent(this, AddSportActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", entity);
                    intent.putExtras(bundle);
                    intent.putExtra("rootid", rootId);
                    startActivity(intent);
                } else {
                    ToastUtil.show(this, "活动开始前十天不能编辑");
                }
                break;
            }
            case R.id.mcheck: {
                // Recomputed from entity rather than taken from init, with the same strictly-after
                // rule.
                int end_time = entity.getDataItem().getEND_TIME();// 活动结束时间

                // 活动已结束
                if (curtime - end_time > 0) {
                    ToastUtil.show(this, "活动已结束");
                } else {
                    Intent intent = new Intent(this, EnrollCheckActivity.class);
                    // The id sent comes from the loaded entity, not from the intent extra.
                    intent.putExtra("id", entity.getDataItem().getID());
                    startActivity(intent);
                }

                break;
            }
            case R.id.msee: {
                // 查看参与该活动的人员
                Intent intent = new Intent(this, ListEnrollMemberActivity.class);
                // The enrolled-member list receives both rootId and the entity's ID.
                intent.putExtra("rootid", rootId);
                intent.putExtra("id", entity.getDataItem().getID());
                startActivity(intent);

                break;
            }
            case R.id.tv_polish: {
                // 擦亮
                if (UserManager.getInstance().isLogin() && polish) {
                    new PostRefreshRequest().dataRequest(rootId, id, new IResultCallBack() {
                        @Override public void success(JSONObject response) {
                            try {
                                Gson gson = new Gson();
                                // This local entity shadows the field; only the response's info
                                // value is read from it.
                                DataEntity entity = gson.fromJson(response.toString(), DataEntity.class);

                                switch (entity.getInfo()) {
                                    case 22921: {
                                        ToastUtil.show(mContext, "登录失效，请重新登录");
                                        break;
                                    }
                                    case 22922: {
                                        ToastUtil.show(mContext, "已成功擦亮");
                                        // Both 22922 and 22924 switch the button to its disabled
                                        // state. The other codes leave it as it was.
                                        setCanPolish(false);
                                        break;
                                    }
                                    case 22923: {
                                        ToastUtil.show(mContext, "操作失败");
                                        break;
                                    }
                                    case 22924: {
                                        ToastUtil.show(mContext, "距离上次擦亮不足24小时，不要太贪心哦");
                                        setCanPolish(false);
                                        break;
                                    }
                                    default:
                                        ToastUtil.show(mContext, "操作失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.show(mContext, "操作失败");
                            }
                        }

                        @Override public void failure() {
                            // A request failure shows the same toast as an unknown info value.
                            ToastUtil.show(mContext, "操作失败");
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * Description :  注册
     *
     * @param name
     * @param pwd
     */
    private void signUp(final String name, final String pwd) {
        // Shows the loading dialog, then runs createAccount on a new thread. Success continues to
        // signIn on the UI thread.
        showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("createAccount", name);
                    EMClient.getInstance().createAccount(name, pwd);
                    // View work and signIn are posted back to the UI thread, because this code
                    // runs on the background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is hidden only while the activity is still alive.
                            if (!isFinishing())
                                hideDialog();
                            Log.e("ease", "注册成功");
                            signIn(name, pwd);
                        }
                    });
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing())
                                hideDialog();

                            int errorCode = e.getErrorCode();
                            String message = e.getMessage();
                            Log.e("emlogin", String.format(
                                    "sign up - errorCode:%d, errorMsg:%s", errorCode,
                                    e.getMessage()));
                            switch (errorCode) {
                                // 网络错误
                                case 2:
                                    Log.e("EMError", "网络错误 code: " + errorCode + ", message:" + message);
                                    hideDialog();
                                    ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
                                    break;
                                // 用户已存在
                                case 203:
                                    Log.e("EMError", "用户已存在 code: " + errorCode + ", message:" + message);
                                    // 203 is the one error code that continues to signIn, so an
                                    // account created earlier still gets logged in.
                                    signIn(name, pwd);
                                    break;
                                // 参数不合法，一般情况是username 使用了uuid导致，不能使用uuid注册
                                case 205:
                                    Log.e("EMError",
                                            "参数不合法，一般情况是username 使用了uuid导致，不能使用uuid注册 code: " + errorCode
                                                    + ", message:" + message);
                                    hideDialog();
                                    break;
                                // 账户注册失败
                                case 208:
                                    Log.e("EMError", "账户注册失败 code: " + errorCode + ", message:" + message);
                                    hideDialog();
                                    ToastUtil.show(mContext, "聊天系统注册失败，您暂时无法聊天");
                                    break;
                                // 服务器未知错误
                                case 303:
                                    Log.e("EMError", "服务器未知错误 code: " + errorCode + ", message:" + message);
                                    hideDialog();
                                    break;
                                default:

                                    Log.e("EMError", "ml_sign_up_failed code: " + errorCode
                                            + ", message:" + message);
                                    hideDialog();
                                    ToastUtil.show(mContext, "聊天系统注册失败，您暂时无法聊天");
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    // This catch handles any exception other than HyphenateException from the
                    // thread's work; it only hides the dialog and prints the error.
                    hideDialog();
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Description :  登陆环信
     *
     * @param name
     * @param pwd
     */
    private void signIn(String name, String pwd) {
        // The loading dialog is shown again here, because signUp has already hidden it before
        // calling signIn.
        showDialog();
        Log.e("EMClient", "name=" + name);
        EMClient.getInstance().login(name, pwd, new EMCallBack() {// 回调
            @Override
            public void onSuccess() {
                // The login callbacks are posted to the UI thread, because they touch the dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                        // 加载所有会话到内存
                        EMClient.getInstance().chatManager().loadAllConversations();// 加载缓存到对话列表
                    }
                });

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String msg) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        hideDialog();
                        Log.d("chatlogin", "登录失败 Error code:" + code + ", message:" + msg);
                        // Every error code is only logged; none of them retries.
                        switch (code) {
                            case 2:// 网络错误
                            case 202:
                                Log.e("EMError", "网络错误 code: " + code + ", message:" + msg);
                                break;
                            case 204:// 用户不存在
                                Log.e("EMError", "用户不存在 code: " + code + ", message:" + msg);
                                break;
                            case 101:// 无效的用户名
                                Log.e("EMError", "无效的用户名 code: " + code + ", message:" + msg);
                                break;
                            case 102:// 无效的密码
                                Log.e("EMError", "无效的密码 code: " + code + ", message:" + msg);
                                break;
                            case 300:// 无法访问到服务器
                                Log.e("EMError", "无法访问到服务器 code: " + code + ", message:" + msg);
                                break;
                            case 301:// 等待服务器响应超时
                                Log.e("EMError", "等待服务器响应超时 code: " + code + ", message:" + msg);
                                break;
                            case 302:// 服务器繁忙
                                Log.e("EMError", "服务器繁忙 code: " + code + ", message:" + msg);
                                break;
                            case 303:// 未知的服务器异常
                                Log.e("EMError", "未知的服务器异常 code: " + code + ", message:" + msg);
                                break;
                            default:
                                Log.e("EMError", "ml_sign_in_failed code: " + code + ", message:" + msg);
                                break;
                        }
                        // Whatever the code, the dialog is hidden and the user is told chat is
                        // unavailable.
                        hideDialog();
                        ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
                    }
                });
            }
        });
    }

    /**
     * Both dialog helpers go through the single loadingDialog created in onCreate.
     */
    void showDialog() {
        loadingDialog.showDialog();
    }

    void hideDialog() {
        loadingDialog.hideDialog();
    }

    /**
     * The pager receives the full URL array and the start index, so it can swipe between all
     * banner images.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EBDetailPost eb) {
        // The id is reset from the launching intent and the post is fetched again; init then
        // reapplies every view.
        id = getIntent().getIntExtra("id", 0);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void checkState(EBLog eb) {
        // Handled exactly like refresh: the id is re-read from the intent and the post reloaded,
        // so the owner and enroll state follow the new login state.
        id = getIntent().getIntExtra("id", 0);
        getData();
    }

}
