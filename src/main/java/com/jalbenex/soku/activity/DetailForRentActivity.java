/*
 * Shows one for-rent post and handles what a user can do on it: contact the publisher, dial,
 * share, follow, edit or refresh ("polish") their own post. onCreate reads the post's id and
 * rootid from the intent and asks a presenter to load it; the presenter delivers the result
 * through setEntity, and init() then fills every view from that entity. Clicks go through onClick,
 * which hands most actions to the presenter and sends the polish request itself. The presenter
 * also drives the contact button, the focus icon, the loading dialog and chat sign-in through the
 * IDetailForRentInterface callbacks. An EventBus event reloads the post, and the subscription
 * lives from onCreate to onDestroy.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.jalbenex.soku.entity.ForRentDetailEntity;
import com.jalbenex.soku.interface1.IDetailForRentInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.PostRefreshRequest;
import com.jalbenex.soku.presenter.DetailForRentPresenter;
import com.jalbenex.soku.presenter.IDetailForRentPresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.LoadingDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONObject;

public class DetailForRentActivity extends PPBaseActivity implements IDetailForRentInterface {

    ImageView ivFocus;
    ImageView ivShare;
    TextView tvTitle;
    CircleImageView ivUser;
    TextView tvUsername;
    TextView tvDate;
    TextView tvRoom;
    TextView tvType;
    TextView tvArea;
    LinearLayout llWechat;
    TextView tvWechat;
    TextView tvDesc;
    TextView tvPrice;
    TextView tvPhone;
    TextView tvContact;
    LinearLayout llPolish;
    TextView tvPolishInfo;
    TextView tvPolish;
    View medit;
    ImageView ivContact;

    /**
     * Enables the polish click; only setCanPolish changes it, so it stays false for posts the
     * current user did not publish.
     */
    boolean polish = false;
    private DetailForRentPresenter detailForRentPresenter;
    /**
     * Null until the presenter calls setEntity, which is why the contact and phone clicks check it
     * first.
     */
    private ForRentDetailEntity entity;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_forrent);
        // Must run before ivFocus is used a few lines below; no view field may be touched earlier
        // in onCreate.
        ButterKnife.bind(DetailForRentActivity.this);
        actionId = 110086;
        // Paired with unregister in onDestroy; without it refresh(EBDetailPost) would never be
        // called.
        EventBus.getDefault().register(DetailForRentActivity.this);
        detailForRentPresenter = new IDetailForRentPresenter(this);
        loadingDialog = new LoadingDialog(mContext);
        // A missing extra gives 0 for both ids, and that 0 is passed to the presenter and the
        // focus lookup unchanged.
        itemId = getIntent().getIntExtra("id", 0);
        rootId = getIntent().getIntExtra("rootid", 0);
        // The load is asynchronous; the focus icon below is set from the local FocusDao straight
        // away, without waiting for the post.
        getData();
        // Guests always see the unfocused icon, since the focus record is keyed by the user's uid
        // together with rootId and itemId.
        if (UserManager.getInstance().isLogin()) {
            if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, itemId)) {
                ivFocus.setImageResource(R.mipmap.icon_focus_selected);
            } else {
                ivFocus.setImageResource(R.mipmap.icon_focus_red);
            }
        } else {
            ivFocus.setImageResource(R.mipmap.icon_focus_red);
        }
    }

    void getData() {
        // Only starts the load; results come back through setEntity and the other interface
        // callbacks.
        detailForRentPresenter.init(TAG,rootId, itemId);
    }

    @Override
    public void setEntity(ForRentDetailEntity entity) {
        this.entity = entity;
        init();
    }

    /**
     * Both states make the polish row visible; the row is hidden again only by init(), so calling
     * this shows the row even when polishing is not allowed.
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

    private void init() {
        // Hidden first because init() also runs after each refresh, and only the publisher's
        // branch below turns the row back on.
        llPolish.setVisibility(View.GONE);

        // 已删除，显示且不可点击
        if (entity.getDataItem().getSTATUS() == 0) {
            tvContact.setText("已删除");
            tvContact.setEnabled(false);
            // 已发布，显示删除本贴，且可以点击
        } else if (UserManager.getInstance().isLogin()
                && UserManager.getInstance().getUserInfo() != null
                && entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid()
                && entity.getDataItem().getSTATUS() == 1
                ) {
            tvContact.setText("删除本贴");
            tvContact.setEnabled(true);
            // 提供擦亮功能

            setCanPolish(DateUtils.isBeforeADay(entity.getDataItem().getUPDATE_TIME()));

            // 他人发布，显示立即联系
        } else {
            // This branch only changes the text and leaves the contact button's enabled state as
            // it was.
            tvContact.setText("马上联系");
        }

        tvTitle.setText(entity.getDataItem().getTITLE());
        // The avatar URL is built from the publisher's id; the placeholder stays until Glide
        // finishes, and centerCrop fills the circular view.
        Glide.with(mContext).load("http://account.rental-portal.example/user/profile/imgSrc.do?type=2&userid=" + entity.getDataItem().getPUBLISHER()).
                asBitmap().
                centerCrop().placeholder(R.mipmap.user_default).
                into(ivUser);
        tvUsername.setText(entity.getDataItem().getUSER_NAME());
        long ms = entity.getDataItem().getSHOW_TIME();
        // SHOW_TIME is taken as epoch milliseconds and shown as a date only, with no time of day.
        tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", ms));
        tvRoom.setText(entity.getDataItem().getGROUP_NAME());

        String rentWays[] = getResources().getStringArray(R.array.for_rent_way);
        String type = "";
        for (int i = 0; i < rentWays.length; i++) {
            // Each for_rent_way entry is split at "@" into a numeric code and a label, e.g.
            // "2@label" matches RENT_TYPE 2; a later match overrides an earlier one, and no match
            // leaves the type empty.
            if (entity.getDataItem().getRENT_TYPE() == Integer.parseInt(rentWays[i].split("@")[0])) {
                type = rentWays[i].split("@")[1];
            }
        }
        tvType.setText(type);

        String area[] = getResources().getStringArray(R.array.area_selection);
        // LOCATION_CODE is read as 1-based: code 1 picks area[0], code 3 picks area[2].
        tvArea.setText(area[entity.getDataItem().getLOCATION_CODE() - 1]);

        // TextUtils.isEmpty is true for both null and "", so either one hides the llWechat row.
        if (TextUtils.isEmpty(entity.getDataItem().getWECHAT())) {
            llWechat.setVisibility(View.GONE);
        } else {
            llWechat.setVisibility(View.VISIBLE);
            tvWechat.setText(entity.getDataItem().getWECHAT());
        }
        tvDesc.setText(entity.getDataItem().getCONTEXT());

        float price = entity.getDataItem().getPRICE();
        // Float concatenation prints a decimal, so a price of 250 shows as NZ$250.0; zero or a
        // negative price shows the "no limit" label, and the view's visibility is not changed in
        // that case.
        if (price > 0) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("NZ$" + price);
        } else {
            tvPrice.setText("不限");
        }

        tvPhone.setText(entity.getDataItem().getMOBILE());

        // The edit entry is only ever made visible here, and only to the publisher of a post that
        // is not deleted.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUid() == entity.getDataItem().getPUBLISHER()) {
            if (entity.getDataItem().getSTATUS() != 0) {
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

    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            // Logs user event 120102 after handing the contact flow to the presenter.
            case R.id.ll_bottom: // 马上联系
                // entity is null until setEntity runs, so contact and phone do nothing until the
                // data has loaded.
                if (entity == null) break;
                detailForRentPresenter.contact(TAG, this, itemId, entity, rootId);
                userEvent(120102);
                break;
            case R.id.iv_share: // 分享
                // Unlike contact and phone, share is forwarded even before the entity has loaded.
                detailForRentPresenter.share(this, rootId, itemId, entity);
                break;
            case R.id.iv_focus: // 关注
                detailForRentPresenter.focus(TAG, this, itemId, rootId);
                break;
            // The edit screen gets the whole entity as a Serializable extra plus rootid, not a
            // freshly loaded copy.
            case R.id.medit: // 编辑贴子
                intent = new Intent(DetailForRentActivity.this, AddForRentActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("entity", entity);
                intent.putExtras(bundle);
                intent.putExtra("rootid", rootId);
                startActivity(intent);
                break;
            case R.id.tv_polish: // 擦亮贴子

                // Guests, and owners whose polish flag is off, get no response at all from this
                // click.
                if (UserManager.getInstance().isLogin() && polish) {
                    new PostRefreshRequest().dataRequest(rootId, itemId, new IResultCallBack() {
                        @Override
                        public void success(JSONObject jsonObject) {
                            try {
                                // Gson parses the response; any exception during parsing or
                                // handling falls into the catch and shows the generic failure
                                // toast.
                                DataEntity dataEntity = new Gson().fromJson(jsonObject.toString(), DataEntity.class);
                                // Only codes 22922 and 22924 turn the button off through
                                // setCanPolish(false); 22921, 22923 and any other code just show a
                                // message and leave it active.
                                switch (dataEntity.getInfo()) {
                                    case 22921:
                                        ToastUtil.show(mContext, "登录失效，请重新登录");
                                        break;
                                    case 22922: // 成功
                                        ToastUtil.show(mContext, "已成功擦亮");
                                        setCanPolish(false);
                                        break;
                                    case 22923: // 失败
                                        ToastUtil.show(mContext, "操作失败");
                                        break;
                                    case 22924: // 每天只有一次刷新机会：
                                        ToastUtil.show(mContext, "距离上次擦亮不足24小时，不要太贪心哦");
                                        setCanPolish(false);
                                        break;
                                    default: // 不知道啥错误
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
                            // Called when the request does not produce a response body to parse;
                            // the polish state is left unchanged.
                            ToastUtil.show(mContext, "操作失败");
                        }
                    });
                }
                break;
            case R.id.ll_mobile: // 电话
                if (entity == null) break;
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + entity.getDataItem().getMOBILE()));
                startActivity(intent);
                // This tracking event is logged only after the dialer has been started.
                userEvent(120272);
                break;
            default:
                break;
        }
    }

    @Override
    public void signUp(String userName, String password) {
        detailForRentPresenter.signUp(this, userName, password);
    }

    @Override
    public void setIvFocusClickable(boolean clickable) {
        ivFocus.setClickable(clickable);
    }

    @Override
    public void setIvFocusNotSelected() {
        ivFocus.setImageResource(R.mipmap.icon_focus_red);
    }

    @Override
    public void setIvFocusSelected() {
        ivFocus.setImageResource(R.mipmap.icon_focus_selected);
    }

    @Override
    public void userEvent(int event) {
        // Forwards presenter-triggered events to the tracking method inherited from the base
        // activity.
        userEventTrack(event);
    }

    @Override
    public void signIn(String userName, String password) {
        // The dialog shown here is hidden in both result callbacks, each posted to the UI thread
        // with runOnUiThread before it touches views or toasts.
        showDialog();
        EMClient.getInstance().login(userName, password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        hideDialog();
                        // Conversations are loaded only after a successful login, so the chat list
                        // is ready once the dialog closes.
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

    private void imageBrower(int position, String[] urls) {
        // Opens the image pager at the given index of the url array, using mContext to start the
        // activity.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    /**
     * MainThread mode lets the reload touch views directly; the post's id is read from the intent
     * again, and rootId stays as it was set in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EBDetailPost ebDetailPost) {
        itemId = getIntent().getIntExtra("id", 0);
        // The reload ends in setEntity, so init() runs again and resets the polish row, the
        // contact button and the other views.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering refresh events to an activity that has
        // been destroyed.
        EventBus.getDefault().unregister(DetailForRentActivity.this);
    }
}
