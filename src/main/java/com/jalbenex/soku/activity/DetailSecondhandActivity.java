/*
 * Shows one secondhand post. onCreate reads the id and rootid extras and asks the presenter to
 * load the post. The presenter returns the post through setEntity, which stores it and fills the
 * screen in init. Every bound click goes to onClick, which dials, follows, shares, contacts,
 * polishes or opens the editor. The presenter calls back into the setters here to change the
 * contact button, the focus icon and the loading dialog. An EBDetailPost event on the bus reloads
 * the post, which is why onCreate registers with the bus and onDestroy unregisters.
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
import com.jalbenex.soku.entity.DataEntity;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.SecondhandDetailEntity;
import com.jalbenex.soku.interface1.IDetailSecondhandInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.PostRefreshRequest;
import com.jalbenex.soku.presenter.DetailSecondhandPresenter;
import com.jalbenex.soku.presenter.IDetailSecondhandPresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.LoadingDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DetailSecondhandActivity extends PPBaseActivity implements IDetailSecondhandInterface {

    /**
     * The view fields without an initializer are filled by DetailSecondhandActivity_ViewBinding
     * during ButterKnife.bind in onCreate, and its unbind sets them to null again.
     */
    Banner slideImg;
    TextView tvPrice;
    TextView tvPriceCoin;
    TextView tvContact;
    TextView tvTitle;
    Display display;
    /**
     * Reused on each init; display.getSize writes the window width into size.x, which then sizes
     * the banner.
     */
    Point size = new Point();
    CircleImageView ivUser;
    TextView tvUsername;
    TextView tvDate;
    TextView tvType;
    TextView tvCat;
    TextView tvAddr;
    TextView tvMobile;
    TextView tvWechat;
    LinearLayout llWechat;
    TextView tvDesc;
    ImageView ivShare;
    ImageView ivFocus;
    LinearLayout llPrice;
    LinearLayout llMobile;
    ImageView ivBack;

    /**
     * Null until the presenter calls setEntity, which is why onClick checks it before dialing or
     * contacting.
     */
    private SecondhandDetailEntity entity;
    private DetailSecondhandPresenter detailSecondhandPresenter;
    /**
     * Rebuilt by each init; the same array feeds the banner and the image viewer, so a banner
     * position is also an index into it.
     */
    private String images[];
    TextView tvPriceN;

    TextView tvPolishInfo;
    TextView tvPolish;
    LinearLayout llPolish;
    View medit;
    LoadingDialog loadingDialog;
    /**
     * 本帖子是否可以擦亮
     */
    boolean polish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_secondhand);
        ButterKnife.bind(this);
        // actionId, itemId and rootId are not declared here, so they are fields inherited from
        // PPBaseActivity.
        actionId = 110045;
        // Registered before the first load so refresh can receive events until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        detailSecondhandPresenter = new IDetailSecondhandPresenter(this);
        loadingDialog = new LoadingDialog(mContext);
        // A missing extra leaves the id at 0; both ids are passed unchanged to the presenter, the
        // focus lookup and the polish request.
        itemId = getIntent().getIntExtra("id", 0);
        rootId = getIntent().getIntExtra("rootid", 0);
        getData();

        // The starting focus icon comes only from the local FocusDao record for the logged-in uid;
        // a guest always sees the unselected icon.
        if (UserManager.getInstance().isLogin() && FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, itemId)) {
            ivFocus.setImageResource(R.mipmap.icon_focus_round_selected);
        } else {
            ivFocus.setImageResource(R.mipmap.icon_focus_round);
        }
    }

    void getData() {
        // Uses the current rootId and itemId, which is why refresh re-reads itemId before calling
        // this.
        detailSecondhandPresenter.init(TAG, rootId, itemId);
    }

    @Override
    public void setEntity(SecondhandDetailEntity entity) {
        this.entity = entity;
        init();
    }

    /**
     * Stores the flag that onClick checks before sending a polish request, switches the label,
     * styles and background between the two states, and always makes llPolish visible.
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

    //初始化所有信息
    private void init() {
        // The cover image IMG_SRC is always slot 0; extra images follow only when getDataImg is
        // non-empty, so a post with two extras gives a banner of three.
        List<String> imageList = new ArrayList<>();
        imageList.add(entity.getDataItem().getIMG_SRC());
        if (entity.getDataImg() != null && entity.getDataImg().size() > 0) {
            imageList.addAll(entity.getImageList());
        }
        images = imageList.toArray(new String[imageList.size()]);
        display = getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // Width and height are both the window width, so on a 1080-pixel-wide display the banner
        // is 1080 by 1080.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(size.x, size.x);
        slideImg.setLayoutParams(linearParams);
        slideImg.setBannerStyle(Banner.NUM_INDICATOR);
        slideImg.setIndicatorGravity(Banner.RIGHT);
        slideImg.setImages(images);
        slideImg.isAutoPlay(false);
        slideImg.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // The tapped position is passed on as image_index, so the pager opens on the same
                // image.
                imageBrower(position, images);
            }
        });

        // Hidden first so that a reload only shows the polish row again when the owner branch
        // below calls setCanPolish.
        llPolish.setVisibility(View.GONE);
        // Status 0 marks the post deleted and disables contact. A logged-in user who published it
        // with status 1 gets the delete label and the polish row. Everyone else gets the contact
        // label, with the enabled state left as it was.
        if (entity.getDataItem().getSTATUS() == 0) {//0-deleted
            tvContact.setText("已删除");
            tvContact.setEnabled(false);
        } else if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null && entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid() && 1 == entity.getDataItem().getSTATUS()) {
            tvContact.setText("删除本贴");
            tvContact.setEnabled(true);

            // The button is enabled when DateUtils.isBeforeADay returns true for UPDATE_TIME.
            setCanPolish(DateUtils.isBeforeADay(entity.getDataItem().getUPDATE_TIME()));
        } else {
            tvContact.setText("马上联系");
        }

        tvTitle.setText(entity.getDataItem().getTITLE());
        // The avatar is requested by publisher id; the placeholder stays if the load fails.
        Glide.with(mContext)
                .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getDataItem().getPUBLISHER())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.user_default)
                .into(ivUser);
        tvUsername.setText(entity.getDataItem().getUSER_NAME());
        // An empty SHOW_TIME becomes "0" so parseLong gets a number.
        long time = Long.parseLong(TextUtils.isEmpty(entity.getDataItem().getSHOW_TIME()) ? "0" : entity.getDataItem().getSHOW_TIME());
        tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", time));
        tvCat.setText(entity.getDataItem().getGROUP_NAME());
        String type[] = getResources().getStringArray(R.array.secondhand_type);
        // TRADE_TYPE 1 picks the first string of the array, and any other value picks the second.
        tvType.setText(entity.getDataItem().getTRADE_TYPE() == 1 ? type[0] : type[1]);
        String addr[] = getResources().getStringArray(R.array.area_selection);
        // LOCATION_CODE counts from 1, so code 3 shows addr[2].
        tvAddr.setText(addr[entity.getDataItem().getLOCATION_CODE() - 1]);
        tvMobile.setText(entity.getDataItem().getMOBILE());
        if (TextUtils.isEmpty(entity.getDataItem().getWECHAT())) {
            llWechat.setVisibility(View.GONE);
        } else {
            llWechat.setVisibility(View.VISIBLE);
            tvWechat.setText(entity.getDataItem().getWECHAT());
        }
        if (!TextUtils.isEmpty(entity.getDataText().getTEXT())) {
            tvDesc.setText(entity.getDataText().getTEXT());
        } else {
            tvDesc.setText("暂无简介");
        }
        String price = entity.getDataItem().getPRICE();
        // A price above zero shows the amount and the coin view. Zero or below, such as "0.00",
        // shows only tvPriceN.
        if (Float.parseFloat(price) > 0) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPriceN.setVisibility(View.GONE);
            tvPriceCoin.setVisibility(View.VISIBLE);
            tvPrice.setText("" + price);
        } else {
            tvPrice.setVisibility(View.GONE);
            tvPriceN.setVisibility(View.VISIBLE);
            tvPriceCoin.setVisibility(View.GONE);
        }
        // The edit view is shown to the publisher of a post that is not deleted; nothing here
        // hides it again, so a later refresh leaves it visible.
        if (UserManager.getInstance().isLogin()&&UserManager.getInstance().getUid()==entity.getDataItem().getPUBLISHER()&&entity.getDataItem().getSTATUS()!=0){
            medit.setVisibility(View.VISIBLE);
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
     * Shared click handler wired by the view binding for six views. entity is read in several
     * cases, so phone and contact skip a click made before setEntity runs.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mobile:
                if (entity == null) break;
                // Dials the post's MOBILE; Utils.getMyIntent receives the same code that is then
                // tracked.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entity.getDataItem().getMOBILE()));
                startActivity(Utils.getMyIntent(intent, 120090));
                userEventTrack(120090);
                break;
            case R.id.iv_focus:
                // Needs only the ids, so following works before the post has loaded.
                detailSecondhandPresenter.focus(TAG, this, itemId, rootId);
                break;
            case R.id.iv_share:
                detailSecondhandPresenter.share(this, rootId, itemId, entity);
                userEvent(120095);
                break;
            case R.id.tv_contact:
                if (entity == null) break;
                detailSecondhandPresenter.contact(TAG, this, itemId, rootId, entity);
                userEvent(120102);
                break;
            case R.id.tv_polish:
                //擦亮
                if (!UserManager.getInstance().isLogin() || !polish) {
                    return;
                }
                // Sends the refresh request for this post; the reply is parsed into a DataEntity
                // and dispatched on its info code.
                new PostRefreshRequest().dataRequest(rootId, itemId, new IResultCallBack() {
                    @Override
                    public void success(JSONObject data) {
                        try {
                            Gson mGson = new Gson();
                            DataEntity dataEntity = mGson.fromJson(data.toString(), DataEntity.class);
                            // Only codes 22922 and 22924 turn the button off; 22921, 22923 and any
                            // other code only show a toast, so polish stays enabled and the user
                            // can try again.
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
            case R.id.medit:
                // The editor gets the loaded entity as a Serializable extra, plus rootid, so it
                // can open with this post.
                Intent i = new Intent(DetailSecondhandActivity.this, AddSecondhandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", entity);
                i.putExtras(bundle);
                i.putExtra("rootid", rootId);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    public void signUp(String username, String password) {
        // Passes registration to the presenter, which holds the account logic.
        detailSecondhandPresenter.signUp(this, username, password);
    }

    @Override
    public void setIvFocusClickable(boolean bool) {
        ivFocus.setClickable(bool);
    }

    @Override
    public void setIvFocusImg(int resId) {
        ivFocus.setImageResource(resId);
    }

    @Override
    public void userEvent(int ue) {
        userEventTrack(ue);
    }

    @Override
    public void signIn(String username, final String password) {
        // The dialog stays up until one of the chat login callbacks runs. Those callbacks may
        // arrive off the main thread, so each one goes through runOnUiThread before touching the
        // dialog or a toast.
        showDialog();
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                        // 加载所有会话到内存
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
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
            public void onProgress(int i, String s) {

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

    private void imageBrower(int position, String[] urls) {
        // Started from mContext with the URL array and start index that ImagePagerActivity reads
        // as image_urls and image_index.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EBDetailPost post) {
        itemId = getIntent().getIntExtra("id", 0);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery so the bus no longer calls refresh on this finished screen.
        EventBus.getDefault().unregister(this);
    }

}
