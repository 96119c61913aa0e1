/*
 * Shows one job post and lets the viewer act on it. onCreate reads "id" and "rootid" from the
 * launching intent and asks the presenter to load them. The loaded entity arrives through
 * setEntity, which stores it and has init fill every view. Whether the logged-in user is the
 * post's publisher, and the post's STATUS, decide the contact button text, the polish panel and
 * the edit view. Clicks go through onClick to the presenter, the dialer, the edit screen or a
 * refresh request. An EBDetailPost event on the EventBus registered in onCreate reloads the data,
 * and onDestroy unregisters it.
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
import com.jalbenex.soku.entity.DetailJobEntity;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.interface1.IDetailJobInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.PostRefreshRequest;
import com.jalbenex.soku.presenter.DetailJobPresenter;
import com.jalbenex.soku.presenter.IDetailJobPresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.LoadingDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONObject;

public class DetailJobActivity extends PPBaseActivity implements IDetailJobInterface {

    ImageView ivFocus;

    TextView tvContact;

    TextView tvTitle;
    CircleImageView ivUser;
    TextView tvUsername;
    TextView tvDate;
    TextView tvJob;
    TextView tvEdu;
    TextView tvMajor;
    TextView tvGender;
    TextView tvAddr;
    TextView tvTime;
    TextView tvDesc;
    TextView tvPhone;
    TextView tvMail;
    LinearLayout llMail;
    TextView tvPolishInfo;
    TextView tvPolish;
    LinearLayout llPolish;
    View medit;
    /**
     * Created in onCreate before getData, so it is ready for the load and for every later click.
     */
    private DetailJobPresenter presenter;
    /**
     * Stays null until setEntity runs, which is why the ll_bottom and ll_mobile clicks check it
     * first.
     */
    private DetailJobEntity entity;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_job);
        // Has to come after setContentView so the bound fields exist before onCreate sets the
        // focus icon.
        ButterKnife.bind(this);
        // actionId, itemId and rootId are not declared in this class, so they come from
        // PPBaseActivity.
        actionId = 110108;
        EventBus.getDefault().register(this);
        presenter = new IDetailJobPresenter(this);
        loadingDialog = new LoadingDialog(mContext);
        // A missing extra leaves the id at 0.
        itemId = getIntent().getIntExtra("id", 0);
        rootId = getIntent().getIntExtra("rootid", 0);
        getData();

        // The selected focus icon shows only when a user is logged in and FocusDao records that
        // user's uid with this rootId and itemId. Every other case gets the unselected icon.
        if (UserManager.getInstance().isLogin()) {
            if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, itemId)) {
                ivFocus.setImageResource(R.mipmap.icon_focus_selected);
            } else ivFocus.setImageResource(R.mipmap.icon_focus_red);
        } else ivFocus.setImageResource(R.mipmap.icon_focus_red);
    }

    /**
     * Runs at creation and again from refresh, each time passing TAG with the current rootId and
     * itemId.
     */
    void getData() {
        presenter.init(TAG, rootId, itemId);
    }


    @Override
    public void setEntity(DetailJobEntity entity) {
        // The entity is stored before init runs, because init and the later click handlers read it
        // from the field.
        this.entity = entity;
        init();
    }

    /**
     * Holds the last value passed to setCanPolish. A tv_polish click sends a request only while it
     * is true.
     */
    boolean polish = false;

    /**
     * Both branches restyle and relabel the polish button and then show the panel. So calling this
     * always makes the panel visible, in its on or off state.
     */
    private void setCanPolish(boolean canPolish) {
        polish = canPolish;
        if (canPolish) {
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
     * Hides the polish panel first, so it reappears only through setCanPolish. That happens only
     * for the publisher of a post with STATUS 1.
     */
    public void init() {
        llPolish.setVisibility(View.GONE);
        if (UserManager.getInstance().isLogin()) {
            // The post belongs to the viewer when PUBLISHER equals the logged-in uid and user info
            // is loaded.
            if (UserManager.getInstance().getUserInfo() != null && entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid()) {
                // STATUS 1 enables the contact button as a delete action. Polishing is offered
                // when DateUtils.isBeforeADay says UPDATE_TIME is at least a day old. STATUS 0
                // disables the button with a deleted label. Any other STATUS leaves the button
                // text unchanged.
                if (1 == entity.getDataItem().getSTATUS()) {
                    tvContact.setText("删除本贴");
                    tvContact.setEnabled(true);
                    setCanPolish(DateUtils.isBeforeADay(entity.getDataItem().getUPDATE_TIME()));
                } else if (entity.getDataItem().getSTATUS() == 0) {
                    tvContact.setText("已删除");
                    tvContact.setEnabled(false);
                }
            } else tvContact.setText("马上联系");
        } else tvContact.setText("马上联系");

        tvTitle.setText(entity.getDataItem().getTITLE());
        //user
        Glide.with(mContext).load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getDataItem().getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(ivUser);
        tvUsername.setText(entity.getDataItem().getUSER_NAME());
        //date
        tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", entity.getDataItem().getSHOW_TIME()));
        //property
        tvJob.setText(entity.getDataItem().getGROUP_NAME());
        // DEGREE is 1-based and each array entry holds text on both sides of "@". For DEGREE 3 the
        // code reads edu[2] and shows the part after the first "@". A DEGREE of 0 or less shows a
        // fixed label instead.
        String edu[] = getResources().getStringArray(R.array.friend_edu);
        if (entity.getDataItem().getDEGREE() > 0)
            tvEdu.setText(edu[entity.getDataItem().getDEGREE() - 1].split("@")[1]);
        else tvEdu.setText("高中");
        // Appending "" turns the value into a String for setText.
        tvMajor.setText(entity.getDataItem().getMAJOR() + "");
        // SEX 0 picks one label and any other value picks the other.
        tvGender.setText(entity.getDataItem().getSEX() == 0 ? "女" : "男");
        String addr[] = getResources().getStringArray(R.array.area_selection);
        // LOCATION_CODE is 1-based here, so code 1 reads addr[0].
        tvAddr.setText(addr[entity.getDataItem().getLOCATION_CODE() - 1]);
        tvTime.setText(entity.getDataItem().getWORK_TIME());
        tvPhone.setText(entity.getDataItem().getMOBILE());
        tvMail.setText(entity.getDataItem().getEMAIL() + "");
        // TextUtils.isEmpty treats null and "" the same, so the mail row is hidden for either.
        if (TextUtils.isEmpty(entity.getDataItem().getEMAIL())) llMail.setVisibility(View.GONE);
        else llMail.setVisibility(View.VISIBLE);
        //des
        if (!TextUtils.isEmpty(entity.getDataText().getTEXT()))
            tvDesc.setText(entity.getDataText().getTEXT());
        else tvDesc.setText("暂无");

        // Only the publisher of a post whose STATUS is not 0 sees the edit view.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUid() == entity.getDataItem().getPUBLISHER() && 0 != entity.getDataItem().getSTATUS())
            medit.setVisibility(View.VISIBLE);

    }

    @Override
    public void setTvContactEnable(boolean enabled) {
        tvContact.setEnabled(enabled);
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
     * The ViewBinding class attaches this handler to six views.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.medit:
                // AddJobActivity receives the loaded entity as a Serializable extra, along with
                // rootid.
                Intent intent = new Intent(this, AddJobActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("entity", entity);
                intent.putExtras(b);
                intent.putExtra("rootid", rootId);
                startActivity(intent);
                break;
            case R.id.iv_focus:
                // The presenter gets both ids and this activity, so its callbacks can update the
                // focus icon.
                presenter.focus(TAG, this, itemId, rootId);
                break;
            case R.id.iv_share:
                presenter.share(this, entity, itemId, rootId);
                userEventTrack(999999);
                break;
            case R.id.ll_bottom:
                // Taps that come before the load finishes are ignored.
                if (entity == null) break;
                presenter.contact(TAG, this, itemId, rootId, entity);
                userEvent(999999);
                break;
            case R.id.ll_mobile:
                if (entity == null) break;
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent inte = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + entity.getDataItem().getMOBILE());
                inte.setData(data);
                startActivity(inte);
                userEventTrack(120293);
                break;
            case R.id.tv_polish:
                // Does nothing unless a user is logged in and the last setCanPolish call allowed
                // polishing.
                if (UserManager.getInstance().isLogin() && polish) {
                    PostRefreshRequest request = new PostRefreshRequest();
                    request.dataRequest(rootId, itemId, new IResultCallBack() {
                        @Override
                        public void success(JSONObject jsonObject) {
                            try {
                                // The JSON response is mapped onto DataEntity with Gson, and its
                                // info code picks the toast. Any exception during parsing or
                                // handling shows the failure toast.
                                DataEntity notification = new Gson().fromJson(jsonObject.toString(), DataEntity.class);
                                // result codes returned by the refresh request
                                switch (notification.getInfo()) {
                                    // This case and the next both switch the panel to its off
                                    // state, so a second tap sends nothing.
                                    case 22922:
                                        ToastUtil.show(mContext, "已成功擦亮");
                                        setCanPolish(false);
                                        break;
                                    case 22924:
                                        ToastUtil.show(mContext, "距离上次擦亮不足24小时，不要太贪心哦");
                                        setCanPolish(false);
                                        break;

                                    // Only shows a message here. The polish state stays as it was,
                                    // so the button can be tapped again.
                                    case 22921:
                                        ToastUtil.show(mContext, "登录失效，请重新登录");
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

                        // When the request itself fails, the failure toast shows and the polish
                        // state does not change.
                        @Override
                        public void failure() {
                            ToastUtil.show(mContext, "操作失败");
                        }
                    });
                }

                break;

        }
    }

    @Override
    public void signUp(String accId, String accToken) {
        presenter.signUp(this, accId, accToken);
    }

    @Override
    public void setIvFocusClickable(boolean clickable) {
        ivFocus.setClickable(clickable);
    }

    @Override
    public void setIvFocusImg(int resId) {
        ivFocus.setImageResource(resId);
    }

    @Override
    public void userEvent(int id) {
        userEventTrack(id);
    }


    /**
     * Shows the loading dialog, then logs in to EMClient asynchronously. Both result callbacks go
     * through runOnUiThread before they touch the dialog or show a toast.
     */
    @Override
    public void signIn(String username, String password) {
        showDialog();
        EMClient.getInstance().login(username, password, new EMCallBack() {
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


    /**
     * Runs on the main thread for each posted EBDetailPost. It re-reads only "id" from the
     * launching intent, while rootId keeps its value, and then reloads.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EBDetailPost o) {
        itemId = getIntent().getIntExtra("id", 0);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }



}
