/*
 * Displays one friends post in full: title, publisher avatar and name, personal details, contact
 * rows, an image banner and a bottom button whose label and action depend on the post's status and
 * on whether the logged-in user published it. onCreate only reads the ids and asks the presenter
 * to load; the views stay empty until the presenter calls back setData and then init. Clicks on
 * the contact button, share and focus are handed to the presenter, which reports back through the
 * setIvFocus* and setTvContact* methods. Chat login uses the EMClient account derived from the
 * user id.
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
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.FriendsDetailDataItemEntity;
import com.jalbenex.soku.entity.FriendsDetailEntity;
import com.jalbenex.soku.interface1.IDetailInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.DetailFriendsPresenter;
import com.jalbenex.soku.presenter.IDetailFriendsPresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.ListUtils;
import com.jalbenex.soku.util.MD5Util;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 交友详情，由 "id" 和 "rootid" 指定。presenter 取回数据后先 setData 再 init。
 * 自己的帖子底部按钮是“删除本贴”，别人的是“马上联系”（打开与发布者的私聊）。
 */
public class DetailFriendsActivity extends PPBaseActivity implements IDetailInterface {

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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_resume)
    TextView tvResume;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;

    /**
     * Null until setData parses the response; onClick does nothing while it is null, and init
     * dereferences it, so init must only run after setData.
     */
    private FriendsDetailEntity entity;
    private DetailFriendsPresenter detailPresenter;
    private LoadingDialog loadingDialog;
    /**
     * Kept so the banner click listener can pass the same URL array to the image viewer.
     */
    private String[] images;
    /**
     * Reused as the out-parameter of Display.getSize when the banner is sized.
     */
    private final Point size = new Point();
    private int friendsId;
    private int friendsRootId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_friends);
        ButterKnife.bind(this);
        // 本页的页面行为 ID 不明，置 0，免得停留时长记到上一页的 ID 上
        actionId = 0;
        detailPresenter = new IDetailFriendsPresenter(this);
        loadingDialog = new LoadingDialog(mContext);
        // A missing "id" extra gives 0 and a missing "rootid" gives 15.
        friendsId = getIntent().getIntExtra("id", 0);
        friendsRootId = getIntent().getIntExtra("rootid", 15);
        // itemId and rootId are base-class fields; onResume sets them again so they hold this
        // post's ids every time the page comes back to the front.
        itemId = friendsId;
        rootId = friendsRootId;

        detailPresenter.init(TAG, friendsRootId, friendsId);
        // The focus icon starts from the local FocusDao record for the logged-in uid; a logged-out
        // user always sees the unselected icon.
        if (UserManager.getInstance().isLogin()
                && FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), friendsRootId, friendsId)) {
            ivFocus.setImageResource(R.mipmap.icon_focus_round_selected);
        } else {
            ivFocus.setImageResource(R.mipmap.icon_focus_round);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        itemId = friendsId;
        rootId = friendsRootId;
    }

    @Override
    public void setData(String result) {
        entity = new Gson().fromJson(result, FriendsDetailEntity.class);
    }

    @Override
    public void init() {
        FriendsDetailDataItemEntity item = entity.getDataItem();
        tvTitle.setText(item.getTITLE());
        Glide.with(mContext).load(Constant.IMGURL + item.getPUBLISHER()).asBitmap().centerCrop()
                .placeholder(R.mipmap.user_default).into(ivUser);
        tvUsername.setText(item.getUSER_NAME());
        tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", item.getSHOW_TIME()));
        tvType.setText(item.getGROUP_NAME());
        tvName.setText(item.getNAME());
        // SEX and DEGREE are codes looked up in string arrays by codeName; a code with no matching
        // entry shows the unknown text.
        tvSex.setText(codeName(R.array.friend_sex, item.getSEX()));
        // An age of 0 or less shows an empty field instead of "0".
        tvAge.setText(item.getAGE() > 0 ? item.getAGE() + "" : "");
        // A non-empty value gets its unit appended, e.g. "170" becomes "170cm"; empty shows the
        // unknown text.
        tvHeight.setText(TextUtils.isEmpty(item.getHEIGHT()) ? "不详" : item.getHEIGHT() + "cm");
        tvWeight.setText(TextUtils.isEmpty(item.getWEIGHT()) ? "不详" : item.getWEIGHT() + "kg");
        tvEdu.setText(codeName(R.array.friend_edu, item.getDEGREE()));
        tvJob.setText(TextUtils.isEmpty(item.getJOB()) ? "不详" : item.getJOB());
        String[] areas = getResources().getStringArray(R.array.area_selection);
        // LOCATION_CODE is 1-based: code 1 shows areas[0], and 0 or a code past the array length
        // leaves tvAddr untouched.
        if (item.getLOCATION_CODE() > 0 && item.getLOCATION_CODE() <= areas.length) {
            tvAddr.setText(areas[item.getLOCATION_CODE() - 1]);
        }
        tvMobile.setText(item.getMOBILE());
        // The WeChat row is hidden when there is no value, while the mobile row always stays
        // visible.
        if (TextUtils.isEmpty(item.getWECHAT())) {
            llWechat.setVisibility(View.GONE);
        } else {
            llWechat.setVisibility(View.VISIBLE);
            tvWechat.setText(item.getWECHAT());
        }
        tvDesc.setText(item.getCONTEXT());
        tvResume.setText(item.getRESUME());

        // STATUS 0 是已删除；自己的有效帖子可删除，别人的可联系
        if (item.getSTATUS() == 0) {
            tvContact.setText("已删除");
            tvContact.setEnabled(false);
        } else if (isMine()) {
            tvContact.setText("删除本贴");
            tvContact.setEnabled(true);
        } else {
            tvContact.setText("马上联系");
            tvContact.setEnabled(true);
        }

        // The cover IMG_SRC goes first, then the dataImg list, so a cover plus two extra images
        // gives three banner pages with the cover at index 0.
        List<String> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getIMG_SRC())) {
            imgList.add(item.getIMG_SRC());
        }
        if (entity.getDataImg() != null && entity.getDataImg().size() > 0) {
            imgList.addAll(ListUtils.getImgs(entity.getDataImg()));
        }
        if (imgList.size() > 0) {
            images = imgList.toArray(new String[imgList.size()]);
            Display display = getWindowManager().getDefaultDisplay();
            display.getSize(size);
            // The banner is made square, width and height both equal to the screen width in
            // pixels.
            slideImg.setLayoutParams(new LinearLayout.LayoutParams(size.x, size.x));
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
        } else {
            // With no cover and no extra images the banner is hidden entirely.
            slideImg.setVisibility(View.GONE);
        }
    }

    /**
     * 数组项是 "代码@名称"，找不到代码时显示“不详”
     */
    private String codeName(int arrayId, int code) {
        for (String s : getResources().getStringArray(arrayId)) {
            // Each entry is split on "@", e.g. "2@name" matches code 2 and returns "name"; an
            // entry whose prefix is not a number makes parseInt throw NumberFormatException.
            String[] parts = s.split("@");
            if (Integer.parseInt(parts[0]) == code) {
                return parts[1];
            }
        }
        return "不详";
    }

    private boolean isMine() {
        // True only when logged in, user info is loaded and the publisher equals the current uid;
        // init uses it for the button label and onClick for the action.
        return UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null
                && entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid();
    }

    @OnClick({R.id.tv_contact, R.id.iv_share, R.id.iv_focus, R.id.ll_mobile})
    public void onClick(View view) {
        // Clicks that arrive before the post has loaded are ignored.
        if (entity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_contact:
                // A logged-out user is sent to the login page and nothing else happens; the tap
                // has to be repeated after logging in.
                if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else if (isMine()) {
                    // For the user's own post init has labelled this button as deleting the post;
                    // what the tap does is left to the presenter's contact.
                    detailPresenter.contact(TAG, this, friendsId, friendsRootId, entity);
                } else {
                    // 聊天账号还没登录时先注册（已存在则直接登录），再打开与发布者的私聊
                    if (!EMClient.getInstance().isConnected()) {
                        // The chat account name is "sk_" plus the uid and its password the MD5 of
                        // the name with a fixed suffix; the chat screen opens straight after this
                        // call without waiting for sign-up to finish.
                        String name = "sk_" + UserManager.getInstance().getUid();
                        signUp(name, MD5Util.MD5(name + "YOUR_EASEMOB_KEY"));
                    }
                    startActivity(ChatActivity.getIntentToMe(mContext, entity.getDataItem().getPUBLISHER(),
                            entity.getDataItem().getUSER_NAME()));
                    userEvent(120102);
                }
                break;
            case R.id.iv_share:
                // Share and focus are done by the presenter; the focus outcome comes back through
                // setIvFocusSelected or setIvFocusNotSelected.
                detailPresenter.share(this, friendsRootId, friendsId, entity);
                userEvent(120095);
                break;
            case R.id.iv_focus:
                detailPresenter.focus(TAG, this, friendsId, friendsRootId);
                break;
            case R.id.ll_mobile:
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entity.getDataItem().getMOBILE()));
                startActivity(Utils.getMyIntent(intent, 120268));
                userEventTrack(120268);
                break;
        }
    }

    private void imageBrower(int position, String[] urls) {
        // Opens the viewer at the tapped banner position with the full URL array.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @Override
    public void signUp(String userName, String psw) {
        // Registration is left to the presenter; signIn below is the separate login entry on the
        // same interface.
        detailPresenter.signUp(this, userName, psw);
    }

    @Override
    public void signIn(String userName, String psw) {
        // The loading dialog is shown before login; both callbacks hide it through runOnUiThread
        // because views and dialogs must be touched on the main thread.
        showDialog();
        EMClient.getInstance().login(userName, psw, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                        // After a successful login the stored conversations are loaded into the
                        // chat manager.
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        hideDialog();
                        ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
                    }
                });
            }
        });
    }

    @Override
    public void setIvFocusClickable(boolean clickable) {
        // The presenter's view callbacks only change widget state and keep no flags of their own.
        ivFocus.setClickable(clickable);
    }

    @Override
    public void setIvFocusSelected() {
        ivFocus.setImageResource(R.mipmap.icon_focus_round_selected);
    }

    @Override
    public void setIvFocusNotSelected() {
        ivFocus.setImageResource(R.mipmap.icon_focus_round);
    }

    @Override
    public void setTvContactEnable(boolean enable) {
        tvContact.setEnabled(enable);
    }

    @Override
    public void setTvContactText(String msg) {
        tvContact.setText(msg);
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
    public void userEvent(int type) {
        userEventTrack(type);
    }
}
