/*
 * Shows the detail page for one listing picked by the "id" and "rootid" intent extras, passing
 * loading, contact, share, focus and sign-up work to a presenter built with this activity as its
 * view. onCreate starts the load and sets the focus icon from the local focus store. setData
 * parses the JSON reply into entity, and init then fills every view from it, so init must run
 * after setData. Clicks either go back to the presenter or, for the phone row, open the dialer
 * here. signIn logs into the chat SDK behind the shared loading dialog.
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
import com.jalbenex.soku.entity.BusinessDetailEntity;
import com.jalbenex.soku.interface1.IDetailInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.DetailBusinessPresenter;
import com.jalbenex.soku.presenter.IDetailBusinessPresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.ListUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class DetailBusinessActivity extends PPBaseActivity implements IDetailInterface {

    @BindView(R.id.slide_img)
    Banner slideImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_coin)
    TextView tvPriceCoin;
    @BindView(R.id.tv_contact)
    TextView tvContact;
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
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_price_n)
    TextView tvPriceN;

    /**
     * Parsed detail reply; it stays null until setData runs, which is why the contact and phone
     * click cases check it first.
     */
    private BusinessDetailEntity entity;
    private DetailBusinessPresenter detailPresenter;
    /**
     * Reused by init to read the screen size into size, whose width sets the banner's dimensions.
     */
    Display display;
    Point size = new Point();
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_business);
        ButterKnife.bind(this);
        actionId = 110083;
        detailPresenter = new IDetailBusinessPresenter(this);
        loadingDialog = new LoadingDialog(mContext);
        // Both ids default to 0 when the extra is absent, and the same pair keys the presenter
        // request and the focus lookup.
        itemId = getIntent().getIntExtra("id", 0);
        rootId = getIntent().getIntExtra("rootid", 0);

        // The load starts here while the focus icon below is set at once from local data, without
        // waiting for the reply.
        getData();
        // Focus records are keyed by user id, so the store is only asked when someone is logged
        // in; otherwise the plain icon is shown.
        if (UserManager.getInstance().isLogin()) {
            boolean isFocus = FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, itemId);
            if (isFocus) {
                ivFocus.setImageResource(R.mipmap.icon_focus_round_selected);
            } else {
                ivFocus.setImageResource(R.mipmap.icon_focus_round);
            }
        } else {
            ivFocus.setImageResource(R.mipmap.icon_focus_round);
        }
    }

    /**
     * Every request goes through presenter.init with the activity's TAG and the current rootId and
     * itemId.
     */
    void getData() {
        detailPresenter.init(TAG, rootId, itemId);
    }

    /**
     * Kept as a field so the banner click listener sees the array built by the latest init.
     */
    private String[] images;

    /**
     * Reads entity without a null check, so setData must already have stored a parsed reply.
     */
    @Override
    public void init() {
        tvTitle.setText(entity.getDataItem().getTITLE());
        Glide.with(mContext).load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity
                .getDataItem().getPUBLISHER()).asBitmap().centerCrop()
                .placeholder(R.mipmap.user_default).into(ivUser);
        tvUsername.setText(entity.getDataItem().getUSER_NAME());
        long time = entity.getDataItem().getSHOW_TIME();
        tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", time));
        tvCompany.setText(entity.getDataItem().getCOMPANY());

        String[] stringType = getResources().getStringArray(R.array.secondhand_type);

        tvType.setText(entity.getDataItem().getGROUP_NAME());

        String[] addr = getResources().getStringArray(R.array.area_selection);
        // LOCATION_CODE is 1-based: code 1 shows addr[0], code 3 shows addr[2]; 0 or a code above
        // the array length throws ArrayIndexOutOfBoundsException.
        tvAddr.setText(addr[entity.getDataItem().getLOCATION_CODE() - 1]);
        tvMobile.setText(entity.getDataItem().getMOBILE());
        // Appending an empty string turns any value into text, so a null email is shown as the
        // word null.
        tvMail.setText(entity.getDataItem().getEMAIL() + "");
        // TextUtils.isEmpty is true for both null and "", so either hides the whole WeChat row.
        if (TextUtils.isEmpty(entity.getDataItem().getWECHAT())) {
            llWechat.setVisibility(View.GONE);
        } else {
            llWechat.setVisibility(View.VISIBLE);
            tvWechat.setText(entity.getDataItem().getWECHAT());
        }

        tvDesc.setText(entity.getDataItem().getCONTEXT());

        float price = entity.getDataItem().getPRICE();
        // Only a positive price shows the number with its coin label, e.g. 12.5 becomes "12.5";
        // zero or below hides both and shows tvPriceN instead.
        if (price > 0) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPriceN.setVisibility(View.GONE);
            tvPriceCoin.setVisibility(View.VISIBLE);
            tvPrice.setText(price + "");
        } else {
            tvPrice.setVisibility(View.GONE);
            tvPriceN.setVisibility(View.VISIBLE);
            tvPriceCoin.setVisibility(View.GONE);
        }

        // Status 0 disables the contact button and gives it a fixed label, whoever is viewing.
        if (entity.getDataItem().getSTATUS() == 0) {//已删除
            tvContact.setText("已删除");
            tvContact.setEnabled(false);
        } else {
            // The delete label and an enabled button need a login, loaded user info, the publisher
            // equal to the current uid and status exactly 1; in every other case only the text
            // changes and the enabled state is left as it was.
            if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null && entity.getDataItem()
                    .getPUBLISHER() == UserManager.getInstance().getUid() && 1 == entity.getDataItem()
                    .getSTATUS()) {//自己
                tvContact.setText("删除本贴");
                tvContact.setEnabled(true);
            } else {
                tvContact.setText("马上联系");
            }
        }

        //图片
        List<String> imgList = new ArrayList<>();
        // The main image goes first, so banner position 0 is IMG_SRC when it exists and the extra
        // images follow in list order.
        if (entity.getDataItem().getIMG_SRC() != null) {
            imgList.add(entity.getDataItem().getIMG_SRC());
        }

        if (entity.getDataImg() != null && entity.getDataImg().size() > 0) {
            imgList.addAll(ListUtils.getImgs(entity.getDataImg()));
        }

        if (imgList.size() > 0) {
            images = (String[]) imgList.toArray(new String[imgList.size()]);
            display = getWindowManager().getDefaultDisplay();
            display.getSize(size);
            // Height equals the screen width, making the banner square; a 1080-pixel-wide display
            // gives a 1080 by 1080 banner.
            int height = size.x;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size.x, height);
            slideImg.setLayoutParams(params);
            slideImg.setBannerStyle(Banner.NUM_INDICATOR);
            slideImg.setIndicatorGravity(Banner.RIGHT);
            slideImg.setImages(images);
            slideImg.isAutoPlay(false);
            //设置点击事件
            slideImg.setOnBannerClickListener(new Banner.OnBannerClickListener() {
                @Override
                public void OnBannerClick(View view, int position) {
                    // The banner position is passed straight through as the viewer's starting
                    // index into the same array.
                    imageBrower(position, images);
                }
            });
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
     * 打开图片查看器
     */
    private void imageBrower(int position, String[] urls2) {
        // Opens the image viewer with the whole URL array under "image_urls" and the tapped index
        // under "image_index".
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @Override
    public void setData(String result) {
        // Gson throws JsonSyntaxException on malformed JSON, and a null or empty string leaves
        // entity null.
        entity = new Gson().fromJson(result, BusinessDetailEntity.class);
    }

    @OnClick({R.id.tv_contact, R.id.iv_share, R.id.iv_focus, R.id.ll_mobile})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_contact:
                if (entity == null) {
                    break;
                }
                // The contact action itself is the presenter's job; the tracking below runs only
                // for logged-in users and uses a different event id for one's own post than for
                // another user's.
                detailPresenter.contact(TAG, this, itemId, rootId, entity);
                //点击联系人统计
                if (UserManager.getInstance().isLogin()) {
                    if (entity.getDataItem().getPUBLISHER() == UserManager.getInstance()
                            .getUid()) {//自己
                        userEvent(120093);
                    } else {
                        //聊天
                        //点击联系人统计
                        userEvent(120102);
                    }
                }
                break;
            case R.id.iv_share:
                // Share and focus go straight to the presenter, with no local state change here.
                detailPresenter.share(this, rootId, itemId, entity);
                userEvent(120095);
                break;
            case R.id.iv_focus:
                detailPresenter.focus(TAG, this, itemId, rootId);
                break;
            case R.id.ll_mobile:
                if (entity == null) {
                    break;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entity
                        .getDataItem().getMOBILE()));
                // The same id is passed to both the intent helper and the tracking call.
                startActivity(Utils.getMyIntent(intent, 120268));
                userEventTrack(120268);
                break;
        }
    }

    @Override
    public void signIn(String userName, String psw) {
        showDialog();
        //环信登录
        EMClient.getInstance().login(userName, psw, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                        // manually load all local conversations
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
                    public void run() {
                        hideDialog();
                        hideDialog();
                        //登录失败
                        ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
                    }
                });
            }
        });
    }

    @Override
    public void setIvFocusClickable(boolean b) {
        ivFocus.setClickable(b);
    }

    @Override
    public void setIvFocusNotSelected() {
        ivFocus.setImageResource(R.mipmap.icon_focus_round);
    }

    @Override
    public void setIvFocusSelected() {
        ivFocus.setImageResource(R.mipmap.icon_focus_round_selected);
    }

    /**
     * Lets the presenter record events through the activity's userEventTrack.
     */
    @Override
    public void userEvent(int id) {
        userEventTrack(id);
    }

    @Override
    public void signUp(String userName, String psw) {
        // Sign-up goes to the presenter, passing this activity along.
        detailPresenter.signUp(this, userName, psw);
    }

    /**
     * One dialog instance is shared by signIn and any presenter call that shows or hides progress.
     */
    @Override
    public void showDialog() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideDialog() {
        loadingDialog.hideDialog();
    }
}
