/*
 * Shows one recruitment post and lets the viewer share it, favourite it, contact or dial the
 * publisher, polish it, or edit it when it is their own. onCreate reads the item and root ids from
 * the launching Intent, binds the recommendation list to an adapter over the shared data list, and
 * starts loading through the presenter. Through the interface callbacks, setEntity stores the post
 * and fills every view in init, and setRelativesRequestSuccess refills the recommendation list. An
 * EventBus subscription reloads the post, so registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListRecuritAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.DataEntity;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.RecuritDetailEntity;
import com.jalbenex.soku.entity.RecuritListEntity;
import com.jalbenex.soku.interface1.IDetailRecuritInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.PostRefreshRequest;
import com.jalbenex.soku.presenter.DetailRecuritPresenter;
import com.jalbenex.soku.presenter.IDetailRecuritPresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.LoadingDialog;
import com.jalbenex.soku.view.NoScrollListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class DetailRecuritActivity extends PPBaseActivity implements IDetailRecuritInterface {

    ImageView ivShare;
    ImageView ivFocus;
    TextView tvTitle;
    TextView tvUsername;
    TextView tvDate;
    TextView tvIcon;
    TextView tvSalary;
    TextView tvJob;
    TextView tvCompany;
    TextView tvArea;
    TextView tvAddr;
    CircleImageView ivUser;
    TextView tvPhone;
    TextView tvMail;
    TextView tvType;
    TextView tvSType;
    TextView tvDesc;
    TextView tvContact;
    NoScrollListView lvRecommand;
    LinearLayout llRecommand;
    TextView tvPriceN;
    TextView tvPolishInfo;
    TextView tvPolish;
    LinearLayout llPolish;
    View medit;

    LoadingDialog loadingDialog;
    private RecuritDetailEntity entity;
    /**
     * Set only by setCanPolish; a tap on the polish button sends a request only while this is
     * true.
     */
    boolean polish = false;//能否擦亮
    private DetailRecuritPresenter detailRecuritPresenter;
    /**
     * The same list object is handed to myAdapter, so it is refilled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<RecuritListEntity> data = new ArrayList<>();
    private ListRecuritAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_recruit);
        // Must run before any view field is touched, because the generated binding is what assigns
        // all the view fields below.
        ButterKnife.bind(this);
        actionId = 110075;
        // Paired with unregister in onDestroy, so refresh receives EBDetailPost events only while
        // this activity exists.
        EventBus.getDefault().register(this);

        detailRecuritPresenter = new IDetailRecuritPresenter(this);

        loadingDialog = new LoadingDialog(mContext);
        // A missing extra defaults to 0 for both ids.
        itemId = getIntent().getIntExtra("id", 0);
        rootId = getIntent().getIntExtra("rootid", 0);
        // The adapter is attached before getData, so related posts that come back land in a list
        // that is already displayed.
        myAdapter = new ListRecuritAdapter(mContext,apiQueue,data);
        lvRecommand.setAdapter(myAdapter);
        getData();
        lvRecommand.setOnItemClickListener(onItemClickListener);

        //是否收藏 直接操作本地数据库
        if (UserManager.getInstance().isLogin() && FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, itemId)) {
            // The favourite icon comes from a local lookup keyed by user id, rootId and itemId; a
            // logged-out user always sees the unselected icon.
            ivFocus.setImageResource(R.mipmap.icon_focus_selected);
        } else {
            ivFocus.setImageResource(R.mipmap.icon_focus_red);
        }
    }

    /**
     * Also called from refresh, reloading with whatever itemId and rootId hold at that moment.
     */
    void getData() {
        detailRecuritPresenter.init(TAG, rootId, itemId);
    }

    @Override
    public void getRelatives(RecuritDetailEntity entity) {
        if (entity!=null) {
            detailRecuritPresenter.getRelatives(TAG, rootId, itemId, entity.getDataItem().getCATEGORY_ID());
        }
    }

    @Override
    public void setEntity(RecuritDetailEntity entity) {
        this.entity = entity;
        init();
    }

    // 根据能否擦亮切换擦亮按钮的样式，并显示擦亮栏
    private void setCanPolish(boolean flag) {

        polish = flag;
        if (flag) {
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

    public void init() {
        // Hidden first so that only the own-post, status 1 branch below brings it back through
        // setCanPolish; a reload of a post that is not yours leaves it hidden.
        llPolish.setVisibility(View.GONE);
        //本人发布的帖子
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null
                && entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid()) {
            // Status 1 turns the contact button into a delete button and allows polishing when
            // DateUtils.isBeforeADay is true for UPDATE_TIME; status 0 disables the button; any
            // other status leaves the button as it was.
            if (1 == entity.getDataItem().getSTATUS()) {
                tvContact.setText("删除本贴");
                tvContact.setEnabled(true);
                setCanPolish(DateUtils.isBeforeADay(entity.getDataItem().getUPDATE_TIME()));
            } else if (entity.getDataItem().getSTATUS() == 0) { //已经删除帖子的处理
                tvContact.setText("已删除");
                tvContact.setEnabled(false);
            }
        } else {
            // Only the text changes here; the enabled state is left as set earlier.
            tvContact.setText("马上联系");
        }
        tvTitle.setText(entity.getDataItem().getTITLE());

        // The avatar is fetched by publisher id, with the default user image shown until it loads.
        Glide.with(mContext).load("http://account.jobboard.example/user/profile/imgSrc.do?type=2&userid="
                + entity.getDataItem().getPUBLISHER()).asBitmap().centerCrop().placeholder(R.mipmap.user_default).into(ivUser);

        tvUsername.setText(entity.getDataItem().getUSER_NAME());
        // An empty SHOW_TIME becomes "0" so parseLong never gets an empty string; the number is
        // then formatted by DateUtils as yyyy-MM-dd.
        long time1 =
                Long.parseLong(TextUtils.isEmpty(entity.getDataItem().getSHOW_TIME()) ? "0" : entity.getDataItem().getSHOW_TIME());
        tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", time1));
        tvJob.setText(entity.getDataItem().getGROUP_NAME());
        tvCompany.setText(entity.getDataItem().getCOMPANY_NAME());

        String areaList [] = getResources().getStringArray(R.array.area_selection);
        // LOCATION_CODE is 1-based: code 1 reads areaList[0], so the code must lie between 1 and
        // the array length.
        tvArea.setText(areaList[entity.getDataItem().getLOCATION_CODE() - 1]);

        tvAddr.setText(entity.getDataItem().getADDRESS());
        tvPhone.setText(entity.getDataItem().getMOBILE());
        tvMail.setText(entity.getDataItem().getEMAIL());
        String area = "";
        // JOB_TYPE 1, 2 and 3 map to full-time, part-time and internship labels; any other value
        // leaves the type text empty.
        switch (entity.getDataItem().getJOB_TYPE()) {
            case 1:
                area = "全职";
                break;
            case 2:
                area = "兼职";
                break;
            case 3:
                area = "实习";
                break;
            default:

                break;
        }
        tvType.setText(area);

        String typeList [] =getResources().getStringArray(R.array.salary_type);
        // SALARY_DESC is 1-based like LOCATION_CODE: a value of 2 shows typeList[1].
        tvSType.setText(typeList[entity.getDataItem().getSALARY_DESC() - 1]);

        if (!TextUtils.isEmpty(entity.getDataText().getTEXT())) {
            //描述（正文）
            tvDesc.setText(entity.getDataText().getTEXT());
        } else {
            // An empty description shows the "暂无" placeholder instead of a blank area.
            tvDesc.setText("暂无");
        }

        // A positive salary shows the amount with a weekly suffix and the currency icon, e.g. 300
        // gives "300/周"; zero or less hides both and shows tvPriceN instead.
        if (entity.getDataItem().getSALARY() > 0) {
            tvSalary.setVisibility(View.VISIBLE);
            tvPriceN.setVisibility(View.GONE);
            tvSalary.setText(entity.getDataItem().getSALARY() + "/周");
            tvIcon.setVisibility(View.VISIBLE);
        } else {
            tvSalary.setVisibility(View.GONE);
            tvPriceN.setVisibility(View.VISIBLE);
            tvIcon.setVisibility(View.GONE);
        }

        //能够进入修改页
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUid() == entity.getDataItem().getPUBLISHER() && entity.getDataItem().getSTATUS() !=0) {
            // Only ever made visible here, never hidden, so once shown the edit entry stays
            // visible for the life of this activity, even across refreshes.
            medit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRelativesRequestSuccess(List<RecuritListEntity> recuritListEntities) {
        // Cleared first so that repeated responses replace the list rather than append to it.
        data.clear();
        //去除本信息
        Iterator<RecuritListEntity> iterator = recuritListEntities.iterator();
        while (iterator.hasNext()) {
            RecuritListEntity temp = iterator.next();
            // The post being shown can come back among its own relatives; it is skipped so it is
            // not recommended to itself.
            if (itemId == temp.getID())   //移除相同id
                continue;
            data.add(temp);
        }
        myAdapter.notifyDataSetChanged();

        // If the only result was this post, the list is empty after filtering and the whole
        // section is hidden.
        if (data.size() > 0) {
            llRecommand.setVisibility(View.VISIBLE);
        } else {
            llRecommand.setVisibility(View.GONE);
        }
    }

    @Override
    public void setllRecommandVisibility(int visibility) {
        llRecommand.setVisibility(visibility);
    }

    @Override
    public void setTvContactEnable(boolean b) {
        tvContact.setEnabled(b);
    }

    @Override
    public void setTvContactText(String text) {
        tvContact.setText(text);
    }


    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows with an id of 0 or less are ignored; others open a new instance of this screen
            // for the tapped post with rootid fixed at 8.
            if (id > 0) {
                Intent intent = new Intent(mContext, DetailRecuritActivity.class);
                intent.putExtra("id", (int) id);
                intent.putExtra("rootid", 8);
                // The same value 120106 goes to Utils.getMyIntent and to userEventTrack.
                startActivity(Utils.getMyIntent(intent, 120106));
                userEventTrack(120106);
            }
        }
    };

    /**
     * Receives every click installed by the view binding; each case is keyed by the tapped view's
     * id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                detailRecuritPresenter.share(this, entity, itemId, rootId);
                userEventTrack(120095);
                break;
            case R.id.iv_focus:
                detailRecuritPresenter.focus(TAG, this, itemId, rootId);
                break;
            case R.id.tv_contact:
                //联系发布者
                detailRecuritPresenter.contact(TAG, this, itemId, rootId, entity);
                userEvent(120102);
                break;
            case R.id.ll_mobile:
                // Taps before the post has loaded are ignored, since the phone number comes from
                // entity.
                if (entity == null) break;
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                // This local data shadows the recommendation list field only inside this case.
                Uri data = Uri.parse("tel:" + entity.getDataItem().getMOBILE());
                intent1.setData(data);
                startActivity(intent1);
                userEventTrack(120105);

                break;
            case R.id.tv_polish:
                // A request is sent only when logged in and polishing is allowed; otherwise the
                // tap does nothing.
                if (UserManager.getInstance().isLogin()) {
                    if (polish) {

                        new PostRefreshRequest().dataRequest(rootId, itemId, new IResultCallBack(){
                            @Override
                            public void success(JSONObject j) {
                                try {
                                    // The reply's info code picks the toast; 22922 and 22924 both
                                    // switch the button off through setCanPolish(false), and any
                                    // parse error shows the failure toast.
                                    DataEntity e = new Gson().fromJson(j.toString(), DataEntity.class);
                                    int w = e.getInfo();
                                    switch (w) {
                                        case 22921:
                                            ToastUtil.show(mContext, "登录失效，请重新登录");
                                            break;
                                        case 22922:
                                            ToastUtil.show(mContext, "已成功擦亮");
                                            setCanPolish(false);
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
                // The edit screen receives the whole post entity as a Serializable extra plus the
                // root id.
                Intent intent2 = new Intent(this, AddRecuritActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", entity);
                intent2.putExtras(bundle);
                intent2.putExtra("rootid", rootId);
                startActivity(intent2);
                break;
        }
    }

    //========  signUp loading operate  =========

    @Override
    public void signUp(String name, String password) {
        // Sign-up work is delegated to the presenter.
        detailRecuritPresenter.signUp(this,name,password);
    }

    @Override
    public void setIvFocusClickable(boolean b) {
        ivFocus.setClickable(b);
    }

    @Override
    public void setIvFocusImg(int img) {
        ivFocus.setImageResource(img);
    }


    //用户事件track
    @Override
    public void userEvent(int val) {
        userEventTrack(val);
    }

    @Override
    public void signIn(String name, String password) {
        // The loading dialog is shown before the chat login; both outcomes post back with
        // runOnUiThread before touching the dialog or showing toasts.
        showDialog();
        EMClient.getInstance().login(name, password, new EMCallBack() {

            @Override
            public void onSuccess() {
               runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 加载所有本地会话
                        hideDialog();
                        // After a successful chat login all local conversations are loaded.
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

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EBDetailPost eb) {
        // The id is reread from the original Intent, so itemId returns to the launch value; rootId
        // is not reread.
        itemId = getIntent().getIntExtra("id", 0);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
