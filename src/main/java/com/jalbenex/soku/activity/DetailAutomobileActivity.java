/*
 * Shows one used-car listing. onCreate reads the listing and category ids from the launching
 * Intent and asks the presenter to load the details. The presenter hands the result back through
 * setEntity, and init then fills every view from it. The presenter also drives the focus icon, the
 * contact button and the loading dialog through the view-interface methods below. onClick routes
 * taps from the bound views either to the presenter or to local actions such as dialing, editing
 * and polishing. The polish flag set by setCanPolish gates the polish request, and an EventBus
 * subscription reloads the listing when an EBDetailPost arrives, so the registration in onCreate
 * is paired with the unregister in onDestroy.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.CarDetailEntity;
import com.jalbenex.soku.entity.DataEntity;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.interface1.IDetailAutomobileInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.PostRefreshRequest;
import com.jalbenex.soku.presenter.DetailAutomobilePresenter;
import com.jalbenex.soku.presenter.IDetailAutomobilePresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.LoadingDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DetailAutomobileActivity extends PPBaseActivity implements IDetailAutomobileInterface {
    private DetailAutomobilePresenter detailAutomobilePresenter;
    /**
     * Latest listing delivered by the presenter; it stays null until setEntity runs, which is why
     * init and the dial branch return early on null.
     */
    private CarDetailEntity entity;

    TextView tvGas;
    TextView tvPrice;
    TextView tvContact;
    TextView tvPriceCoin;
    Banner slideImg;
    TextView tvTitle;
    ImageView ivUser;
    TextView tvUsername;
    TextView tvDate;
    TextView tvYear;
    TextView tvBrand;
    TextView tvModel;
    TextView tvGear;
    TextView tvKm;
    TextView tvMobile;
    TextView tvWechat;
    LinearLayout llWechat;
    TextView tvDesc;
    ImageView ivShare;
    ImageView ivFocus;
    TextView tvPriceN;
    LinearLayout llMobile;
    ImageView ivBack;
    TextView tvPolishInfo;
    TextView tvPolish;
    LinearLayout llPolish;
    View medit;

    /**
     * Banner URLs with the main image first; the same array goes to the image pager so the tapped
     * position lines up.
     */
    private String[] images;

    Display display;
    /**
     * True only when the owner may polish this listing now; setCanPolish sets it and the polish
     * tap checks it before sending a request.
     */
    boolean polish = false;
    /**
     * Filled with the screen size in onCreate; its width later makes the banner square.
     */
    Point size = new Point();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_automobile);
        // Must run right after setContentView, because the binding assigns every view field and
        // click listener used below.
        ButterKnife.bind(this);
        actionId = 110048;
        // Registered so that refresh receives EBDetailPost events.
        EventBus.getDefault().register(this);
        detailAutomobilePresenter=new IDetailAutomobilePresenter(this);
        display = getWindowManager().getDefaultDisplay();
        display.getSize(size);
        loadingDialog = new LoadingDialog(mContext);
        // A missing extra defaults to 0, and that value is sent unchanged to the presenter and to
        // the focus lookup.
        itemId = getIntent().getIntExtra("id", 0);
        rootId = getIntent().getIntExtra("rootid", 0);
        getData();
        // The initial focus icon comes from the local FocusDao record for this user, category and
        // item; a logged-out user always sees the unselected icon.
        if (UserManager.getInstance().isLogin() && FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, itemId)) {
            ivFocus.setImageResource(R.mipmap.icon_focus_round_selected);
        } else {
            ivFocus.setImageResource(R.mipmap.icon_focus_round);
        }
    }

    /**
     * Starts the asynchronous load; the result arrives later through setEntity.
     */
    void getData() {
        detailAutomobilePresenter.netInitRequest(TAG,rootId,itemId);
    }

    @Override
    public void setEntity(CarDetailEntity entity) {
        this.entity=entity;
        init();
    }

    /**
     * Stores the flag and restyles the info text and the button to match, with the labels "tap to
     * polish" when allowed and "polished today" otherwise. It then shows the polish row that init
     * hides.
     */
    private void setCanPolish(boolean can) {
        polish = can;
        if (can) {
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
     * Called each time the presenter delivers a listing, so it hides the polish row first and
     * shows it again only when the owner check passes.
     */
    private void init() {
        if (entity == null) return;
        // The main image always comes first; the gallery list is appended only when the data
        // images exist and are non-empty, so one main image plus three gallery images gives a
        // four-page banner.
        List<String> imgs = new ArrayList<>();
        imgs.add(entity.getDataItem().getIMG_SRC());
        if (entity.getDataImg() != null && entity.getDataImg().size() > 0)
            imgs.addAll(entity.getImageList());
        images = imgs.toArray(new String[imgs.size()]);

        // Width and height both equal the screen width, so a 1080-pixel-wide display gives a
        // 1080x1080 banner.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(size.x, size.x);
        slideImg.setLayoutParams(ll);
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
        llPolish.setVisibility(View.GONE);
        // A status of 0 disables the contact button and labels it as deleted; the owner branch
        // below additionally requires status 1.
        if (entity.getDataItem().getSTATUS() == 0) {
            tvContact.setText("已删除");
            tvContact.setEnabled(false);
        } else {
            // Only the logged-in publisher of a status-1 listing gets the delete label and the
            // polish row, with polishing enabled according to DateUtils.isBeforeADay on the update
            // time.
            if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null
                    && entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid()
                    && 1 == entity.getDataItem().getSTATUS()) {
                tvContact.setText("删除本贴");
                tvContact.setEnabled(true);
                setCanPolish(DateUtils.isBeforeADay(entity.getDataItem().getUPDATE_TIME()));
            } else {
                tvContact.setText("马上联系");
            }
        }

        tvTitle.setText(entity.getDataItem().getTITLE());
        Glide.with(mContext)
                .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getDataItem().getPUBLISHER())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.user_default)
                .into(ivUser);
        tvUsername.setText(entity.getDataItem().getUSER_NAME());
        String time1 = entity.getDataItem().getSHOW_TIME();
        // An empty or null show time falls back to 0 milliseconds before it is formatted as
        // yyyy-MM-dd.
        long millisecond = Long.parseLong(TextUtils.isEmpty(time1) ? "0" : entity.getDataItem().getSHOW_TIME());
        String time = DateUtils.getMyDateString("yyyy-MM-dd", millisecond);
        tvDate.setText(time);
        // Years below 1950 get a fixed label, 1950 to 1999 get an "s" suffix (1987 shows "1987s"),
        // and later years get the 年 suffix (2015 shows "2015年").
        int year = entity.getDataItem().getBUY_TIME();
        if (year < 1950)
            tvYear.setText("before 1950");
        else if (year < 2000)
            tvYear.setText(year + "s");
        else
            tvYear.setText(year + "年");
        tvBrand.setText(entity.getDataItem().getGROUP_NAME());
        tvModel.setText(entity.getDataItem().getCAR_TYPE());
        String[] array = getResources().getStringArray(R.array.car_type);
        // Gear box codes 1 and 2 pick the first and second entries of the car_type array; any
        // other code leaves the text unchanged.
        switch (entity.getDataItem().getGEAR_BOX()) {
            case 1:
                tvGear.setText(array[0]);
                break;
            case 2:
                tvGear.setText(array[1]);
                break;
        }
        tvGas.setText(entity.getDataItem().getGAS_VOLUME() + "");
        tvKm.setText(entity.getDataItem().getMILES() + "公里");

        tvMobile.setText(entity.getDataItem().getMOBILE());
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the WeChat
        // row.
        if (TextUtils.isEmpty(entity.getDataItem().getWECHAT())) {
            llWechat.setVisibility(View.GONE);
        } else {
            llWechat.setVisibility(View.VISIBLE);
            tvWechat.setText(entity.getDataItem().getWECHAT());
        }
        if (TextUtils.isEmpty(entity.getDataText().getTEXT())) {
            tvDesc.setText("暂无简介");
        } else {
            tvDesc.setText(entity.getDataText().getTEXT());
        }
        // A price that parses above zero is shown with its currency view; zero or a negative value
        // shows the alternate price view instead.
        String price = entity.getDataItem().getPRICE();
        if (Float.parseFloat(price) > 0) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPriceN.setVisibility(View.GONE);
            tvPriceCoin.setVisibility(View.VISIBLE);
            tvPrice.setText(price);
        } else {
            tvPrice.setVisibility(View.GONE);
            tvPriceN.setVisibility(View.VISIBLE);
            tvPriceCoin.setVisibility(View.GONE);
        }
        // The edit entry appears only for the logged-in publisher of a listing whose status is not
        // 0.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUid() == entity.getDataItem().getPUBLISHER() && entity.getDataItem().getSTATUS() != 0) {
            medit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These callbacks let the presenter toggle the focus icon and the contact button without
     * holding the views itself.
     */
    @Override
    public void setIvFocusClickable(boolean is) {
        ivFocus.setClickable(is);
    }

    @Override
    public void setIvFocusNotSelected() {
        ivFocus.setImageResource(R.mipmap.icon_focus_round);
    }

    @Override
    public void setIvFocusSelected() {
        ivFocus.setImageResource(R.mipmap.icon_focus_round_selected);
    }

    @Override
    public void setTvContactEnabled(boolean is) {
        tvContact.setEnabled(is);
    }

    @Override
    public void setTvContactText(String message) {
        tvContact.setText(message);
    }

    /**
     * Lets the presenter report tracking ids through the base class's userEventTrack.
     */
    @Override
    public void userEvent(int actionId) {
        userEventTrack(actionId);
    }

    /**
     * Receives taps from all six views wired in the ViewBinding; focus, share and contact go to
     * the presenter, and the rest are handled here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_focus:
                detailAutomobilePresenter.focus(TAG,this,itemId,rootId);
                break;
            case R.id.iv_share:
                detailAutomobilePresenter.share(this,entity,rootId);
                break;
            case R.id.ll_mobile:
                // Dialing needs the loaded listing, so a tap before setEntity does nothing.
                if (entity == null) return;
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent it = new Intent(Intent.ACTION_DIAL);
                it.setData(Uri.parse("tel:" + entity.getDataItem().getMOBILE()));
                startActivity(it);
                userEvent(120104);
                break;
            case R.id.tv_contact:
                detailAutomobilePresenter.contact(TAG,this,rootId,entity);
                break;
            case R.id.medit:
                // Hands the whole entity as a Serializable, plus the category id, to the edit
                // screen.
                Intent intent = new Intent(this, AddAutomobileActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", entity);
                intent.putExtras(bundle);
                intent.putExtra("rootid", rootId);
                startActivity(intent);
                break;
            case R.id.tv_polish:
                // The tap is ignored when the user is logged out or setCanPolish last turned
                // polishing off.
                if (!UserManager.getInstance().isLogin() || !polish) return;
                PostRefreshRequest request = new PostRefreshRequest();
                request.dataRequest(rootId, itemId, new IResultCallBack() {
                    @Override
                    public void success(JSONObject jsonObject) {
                        try {
                            Gson gson = new Gson();
                            // The JSON is parsed into DataEntity, and this local entity shadows
                            // the listing field. Its info code picks the toast; two of the codes
                            // also turn polishing off, and any other code or a parse failure shows
                            // the generic failure toast.
                            DataEntity entity = gson.fromJson(jsonObject.toString(), DataEntity.class);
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
                                    ToastUtil.show(mContext, "距离上次擦亮不到24小时，不要太贪心哦");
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
                break;
        }
    }

    /**
     * Registration is delegated to the presenter.
     */
    @Override
    public void signUp(String userName, String password) {
        detailAutomobilePresenter.signUp(this, userName, password);
    }

    /**
     * Logs in to the Hyphenate chat service while the loading dialog is up. The callbacks post
     * back through runOnUiThread before they touch the dialog or show toasts.
     */
    @Override
    public void signIn(String userName, String password) {
        showDialog();
        EMClient.getInstance().login(userName, password, new EMCallBack() {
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
            public void onError(int code, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                        hideDialog();
                        ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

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
     * Created in onCreate; showDialog and hideDialog depend on it being set.
     */
    LoadingDialog loadingDialog;
    /**
     * Opens the full-screen pager at the tapped banner image, with the same URL array so the
     * indexes match.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    /**
     * Delivered on the main thread. It re-reads the id from the launching Intent and reloads the
     * listing, which returns through setEntity and init.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EBDetailPost post) {
        itemId = getIntent().getIntExtra("id", 0);
        getData();
    }

    /**
     * Unregistering stops refresh from firing after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
