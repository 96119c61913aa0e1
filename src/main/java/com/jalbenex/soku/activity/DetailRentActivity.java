/*
 * Shows one rental listing and handles the actions a visitor or the listing's owner can take on
 * it. onCreate reads the item and root ids from the launching Intent and asks DetailRentPresenter
 * to load the listing. setEntity stores the result and init draws it: a square image banner,
 * poster details, price, and a contact button whose text and state depend on the listing status
 * and on whether the logged-in user is the publisher. onClick sends contact, focus and share to
 * the presenter, dials the phone number, posts a polish request directly, or opens AddRentActivity
 * for editing. An EBDetailPost event on the EventBus triggers a reload, and the subscription lasts
 * from onCreate to onDestroy.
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
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.RentDetailEntity;
import com.jalbenex.soku.interface1.IDetailRentInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.PostRefreshRequest;
import com.jalbenex.soku.presenter.DetailRentPresenter;
import com.jalbenex.soku.presenter.IDetailRentPresenter;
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

public class DetailRentActivity extends PPBaseActivity implements IDetailRentInterface {
    @BindView(R.id.tv_price_coin)
    TextView tvPriceCoin;
    @BindView(R.id.tv_price)
    TextView tvPrice;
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
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.tv_polish_info)
    TextView tvPolishInfo;
    @BindView(R.id.tv_polish)
    TextView tvPolish;
    @BindView(R.id.ll_polish)
    LinearLayout llPolish;
    @BindView(R.id.medit)
    View medit;
    @BindView(R.id.tv_price_n)
    TextView tvPriceN;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Performs loading, contact, focus, share and chat sign-up; it is given this activity as its
     * view in onCreate.
     */
    private DetailRentPresenter detailRentPresenter;
    /**
     * Null until setEntity runs, so click paths that use it can act before any data has arrived.
     */
    private RentDetailEntity entity;
    /**
     * Banner image URLs, kept in a field so the banner click listener can pass the same array to
     * the image viewer.
     */
    private String[] images;

    Display display;

    LoadingDialog loadingDialog;
    /**
     * Whether the owner may polish now; set only by setCanPolish and checked before a tv_polish
     * click sends a request.
     */
    boolean polish = false;

    /**
     * Reused by init to receive the display size in pixels.
     */
    Point size=new Point();

    /**
     * Binds views before anything touches them, and reads the ids before getData because the load
     * request is built from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_rent);
        ButterKnife.bind(this);
        actionId = 110047;
        detailRentPresenter = new IDetailRentPresenter(this);
        loadingDialog = new LoadingDialog(mContext);
        itemId = getIntent().getIntExtra("id", 0);
        rootId = getIntent().getIntExtra("rootid", 0);
        getData();
        EventBus.getDefault().register(this);

        // Uses the locally stored focus state for the first icon; logged-out users always see the
        // unselected icon.
        if (UserManager.getInstance().isLogin() && FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, itemId))
            ivFocus.setImageResource(R.mipmap.icon_focus_round_selected);
        else
            ivFocus.setImageResource(R.mipmap.icon_focus_round);
    }


    /**
     * Called from onCreate and again on each refresh event, always with the current rootId and
     * itemId.
     */
    void getData() {
        detailRentPresenter.init(TAG, rootId, itemId);
    }

    /**
     * Stores the entity before init because init and the click handlers read it from the field.
     */
    @Override
    public void setEntity(RentDetailEntity entity) {
        this.entity = entity;
        init();
    }

    /**
     * Restyles the polish strip in place and makes it visible; false shows the off style, used for
     * both a fresh denial and a successful polish.
     */
    private void setCanPolish(boolean polish) {
        this.polish = polish;
        if (polish) {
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
     * Fills the whole screen from the entity; running it again after a refresh overwrites every
     * value it sets.
     */
    private void init() {
        List<String> strings = new ArrayList<>();
        // The item's main image is always first, so banner position 0 is IMG_SRC; with two extra
        // images the array has 3 entries.
        strings.add(entity.getDataItem().getIMG_SRC());
        if (entity.getDataImg() != null && entity.getDataImg().size() > 0) {
            strings.addAll(entity.getImageList());
        }
        images = strings.toArray(new String[strings.size()]);

        display = getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // The banner is made square with a side equal to the screen width, so a 1080 px wide
        // display gives 1080 x 1080.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size.x, size.x);
        slideImg.setLayoutParams(layoutParams);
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


        // Hidden first so the strip appears only in the owner branch below, through setCanPolish.
        llPolish.setVisibility(View.GONE);
        // Status 0 takes priority over ownership: even the publisher gets a disabled button. The
        // owner branch needs status exactly 1; other cases keep the contact text without changing
        // its enabled state.
        if (entity.getDataItem().getSTATUS() == 0) {
            tvContact.setText("已删除");
            tvContact.setEnabled(false);
        } else if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null
                && (entity.getDataItem().getPUBLISHER()) == UserManager.getInstance().getUid()
                && 1 == entity.getDataItem().getSTATUS()) {
            tvContact.setText("删除本贴");
            tvContact.setEnabled(true);
            // Polishing is offered when DateUtils.isBeforeADay accepts the last update time.
            boolean showPolish = DateUtils.isBeforeADay(entity.getDataItem().getUPDATE_TIME());
            setCanPolish(showPolish);
        } else {
            tvContact.setText("马上联系");
        }

        tvTitle.setText(entity.getDataItem().getTITLE());
        Glide.with(mContext).load("http://account.rentals.example/user/profile/imgSrc.do" + "?type=2&userid=" + entity.getDataItem().getPUBLISHER())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.user_default)
                .into(ivUser);
        tvUsername.setText(entity.getDataItem().getUSER_NAME());
        // An empty SHOW_TIME is parsed as 0 instead of making Long.parseLong throw.
        long time = Long.parseLong(TextUtils.isEmpty(entity.getDataItem().getSHOW_TIME()) ? "0" : entity.getDataItem().getSHOW_TIME());
        tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", time));
        tvType.setText(entity.getDataItem().getGROUP_NAME());
        String[] addrs = getResources().getStringArray(R.array.area_selection);
        // LOCATION_CODE is 1-based: code 1 shows the first area_selection entry, so it must run
        // from 1 to the array length.
        tvAddr.setText(addrs[entity.getDataItem().getLOCATION_CODE() - 1]);
        tvMobile.setText(entity.getDataItem().getMOBILE());

        if (TextUtils.isEmpty(entity.getDataItem().getWECHAT())) {
            llWechat.setVisibility(View.GONE);
        } else {
            llWechat.setVisibility(View.VISIBLE);
            tvWechat.setText(entity.getDataItem().getWECHAT());
        }

        if (!TextUtils.isEmpty(entity.getDataText().getTEXT()))
            tvDesc.setText(entity.getDataText().getTEXT());
        else
            tvDesc.setText("暂无简介");
        String price = entity.getDataItem().getRENT_PRICE();
        // The price string is parsed as a float; above 0 shows the amount with its per-week
        // suffix, and 0 or less shows the tvPriceN view instead.
        if (Float.parseFloat(price) > 0) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPriceN.setVisibility(View.GONE);
            tvPriceCoin.setVisibility(View.VISIBLE);
            tvPrice.setText(price + "/周");
        } else {
            tvPrice.setVisibility(View.GONE);
            tvPriceN.setVisibility(View.VISIBLE);
            tvPriceCoin.setVisibility(View.GONE);
        }

        // The edit control appears only for the logged-in publisher of a listing whose status is
        // not 0.
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().getUid() == entity.getDataItem().getPUBLISHER()) {
                if (entity.getDataItem().getSTATUS() != 0)
                    medit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setTvContactEnable(boolean enable) {
        tvContact.setEnabled(enable);
    }

    @Override
    public void setTvContactText(String text) {
        tvContact.setText(text);
    }

    /**
     * One handler for the six bound click views, told apart by view id.
     */
    @OnClick({R.id.tv_contact, R.id.iv_share, R.id.iv_focus, R.id.tv_polish, R.id.medit, R.id.ll_mobile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact:
                detailRentPresenter.contact(TAG, this, itemId, entity,rootId);
                userEvent(120102);
                break;
            case R.id.ll_mobile:
                // Dialing needs the loaded mobile number, so the click does nothing until
                // setEntity has run.
                if (entity == null) break;
                // ACTION_DIAL fills in the dialer with the number and leaves the call to the user.
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + entity.getDataItem().getMOBILE());
                intent1.setData(data1);
                startActivity(intent1);
                userEvent(120103);
                break;
            case R.id.iv_focus:
                detailRentPresenter.focus(TAG, this,itemId,rootId);
                break;
            case R.id.iv_share:
                detailRentPresenter.share(this, rootId, itemId, entity);
                break;
            case R.id.tv_polish:
                if (UserManager.getInstance().isLogin()) {
                    // Only sent when polish is true; otherwise the click does nothing.
                    if (polish) {
                        PostRefreshRequest postRefreshRequest = new PostRefreshRequest();
                        postRefreshRequest.dataRequest(rootId, itemId, new IResultCallBack() {
                            @Override
                            public void success(JSONObject responseString) {
                                try {
                                    Gson gson = new Gson();
                                    // This local entity shadows the activity's field; only its
                                    // info code is read.
                                    DataEntity entity = gson.fromJson(responseString.toString(), DataEntity.class);
                                    // Codes 22922 and 22924 both turn the strip to its off state;
                                    // every other code and any parse exception only show a toast.
                                    switch (entity.getInfo()) {
                                        case 22922:
                                            ToastUtil.show(mContext, "已成功擦亮");
                                            setCanPolish(false);
                                            break;
                                        case 22921:
                                            ToastUtil.show(mContext, "登录失效，请重新登录");
                                            break;
                                        case 22923:
                                            ToastUtil.show(mContext, "操作失败");
                                            break;
                                        case 22924:
                                            ToastUtil.show(mContext, "距离上次擦亮不足24小时，不要太贪心哦");
                                            setCanPolish(false);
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
                    }
                }
                break;
            case R.id.medit:
                // Hands the current listing and its rootid to AddRentActivity as Intent extras.
                Intent intent = new Intent(this, AddRentActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("entity", entity);
                intent.putExtras(b);
                intent.putExtra("rootid", rootId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void signUp(String name, String psw) {
        detailRentPresenter.signUp(this, name, psw);
    }

    @Override
    public void setIvFocusClickable(boolean focusClickable) {
        ivFocus.setClickable(focusClickable);
    }

    @Override
    public void setIvFocusImg(int imgRes) {
        ivFocus.setImageResource(imgRes);
    }

    @Override
    public void userEvent(int action) {
        userEventTrack(action);
    }

    /**
     * Shows the loading dialog while the chat client logs in; both outcomes close it.
     */
    @Override
    public void signIn(String userName, String userPsw) {
        showDialog();
        EMClient.getInstance().login(userName, userPsw, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // The work is posted with runOnUiThread because it touches the dialog, and the
                // error path below also shows a toast.
                runOnUiThread(new Runnable() {
                    public void run() {
                        hideDialog();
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
                        hideDialog();
                        ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
                    }
                });
            }
        });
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
     * Opens ImagePagerActivity with all banner URLs and the tapped index, so it starts on the
     * image that was tapped.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }


    /**
     * Delivered on the main thread, so getData and the redraw that follows it can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EBDetailPost event) {
        // Reads the id from the original Intent again, so the reload is for the same listing.
        itemId = getIntent().getIntExtra("id", 0);
        getData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus does not keep this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
