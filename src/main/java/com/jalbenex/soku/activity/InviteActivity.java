/*
 * Shows the user's invite code, lets them enter an inviter's code, share an invite link and
 * exchange gift coupons. onCreate fires two requests, invite info as type 0 and the coupon list as
 * type 2; replies arrive in success, keyed by the request type given to each model. The list
 * refresh waits for both replies via cannotify. Entering a code sends type 1 and, on success,
 * re-fetches invite info; exchanging a gift sends type 3 and deducts coupons through
 * chageExchageState, which also receives EventBus events while registered between onCreate and
 * onDestroy.
 */
package com.jalbenex.soku.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.InviteAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.CouponListEntity;
import com.jalbenex.soku.entity.EBCouponEntity;
import com.jalbenex.soku.entity.InviteGetEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VCouponExchangeModel;
import com.jalbenex.soku.model.VCouponListModel;
import com.jalbenex.soku.model.VInviteGetModel;
import com.jalbenex.soku.model.VInviteSetModel;
import com.jalbenex.soku.util.ClipBoardUtil;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.EnrollMsgDialog;
import com.jalbenex.soku.view.ForScrollListView;
import com.jalbenex.soku.view.InviteDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class InviteActivity extends PPBaseActivity implements InviteDialog.InviteDialogListener, IOtherResultCallBack, InviteAdapter.AdapterListener, EnrollMsgDialog.EnrollMsgClickListener, AdapterView.OnItemClickListener {
    TextView mcode;
    TextView mmsg;
    View met0;
    EditText met;
    TextView mnum;
    View mmycoupon;
    ForScrollListView mlv;
    ScrollView msv;
    /**
     * Coupon count held in a one-element array that is handed to InviteAdapter, so it is changed
     * by writing giftnum[0] and never by replacing the array.
     */
    private int[] giftnum = new int[1];
    /**
     * Also handed to the adapter, so it is filled with addAll rather than reassigned.
     */
    private List<CouponListEntity.DataBean.GiftListBean> giftList = new ArrayList<>();
    private InviteAdapter adapter;
    //是否 等待需要的数据回来  0 邀请码和是否邀请 1优惠券列表
    private boolean[] cannotify = new boolean[2];
    /**
     * Position of the gift whose exchange was last requested; the type 3 success handler reads it
     * to know how many coupons to deduct.
     */
    private int giftpos;
    private final String sharetext = "感谢您使用手机悦享，请点击邀请链接，赢缤纷好礼：sharetext   如有任何问题请联系手机悦享客服微信：info@yuexiang.example";
    private final String shareurl = "http://api.yuexiang.example/page/sharePresent/userId.do";
    private String sharestr = "悦享邀请链接:";
    /**
     * The share link with the user id substituted; sharestr is sharetext with this link inserted.
     */
    private String shareu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        // Example: with uid 42, the userId segment of shareurl becomes 42. The sharetext
        // placeholder inside sharetext is then replaced by that link.
        shareu = shareurl.replace("userId", UserManager.getInstance().getUid() + "");
        sharestr = sharetext.replace("sharetext", shareu);
        // Hides the soft keyboard for the code field. It is posted 100 ms later on this thread's
        // looper rather than run inline during onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager in = (InputMethodManager) InviteActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(met.getWindowToken(), 0);
            }
        }, 100);
        // The second argument is the request type that success and failure get back, so 0 and 2
        // here select the matching cases there.
        new VInviteGetModel().netRequets(0, this);
        new VCouponListModel().netRequets(2, this);
        // If the clipboard already holds something shaped like an invite code, it is prefilled
        // into the input field.
        String cc = ClipBoardUtil.paste();
        if (checkCode(cc)) {
            met.setText(cc);
        }
        adapter = new InviteAdapter(giftList, giftnum, this);
        mlv.setAdapter(adapter);
        mlv.setOnItemClickListener(this);
    }


    /**
     * Dispatches clicks by view id. Copying the code, opening the share dialog, submitting the
     * entered code and opening the coupon screen are the only handled ids.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mcode:
                ClipBoardUtil.copy(mcode.getText().toString());
                ToastUtil.show(this, "邀请码复制成功");
                break;
            case R.id.minvite:
                InviteDialog dialog = new InviteDialog(this, this);
                dialog.show();
                break;
            case R.id.mbt:
                String ic = met.getText().toString();
                // An empty field is ignored silently; a non-empty one must pass checkCode before
                // any request is sent.
                if (!TextUtils.isEmpty(ic)) {
                    if (checkCode(ic)) {
                        new VInviteSetModel().netRequets(ic, 1, this);
                    } else {
                        ToastUtil.show(this, "邀请码不正确");
                    }
                }
                break;
            case R.id.mmycoupon:
                startActivity(new Intent(this, CouponActivity.class));
                break;
        }
    }

    @Override
    public void success(JSONObject result, int requestType) {
        try {
            int info = result.getInt("info");
            switch (requestType) {
                //获取邀请码
                case 0:
                    // 22963 is the only info value treated as a successful fetch; anything else
                    // shows a failure toast and marks nothing ready.
                    if (info == 22963) {
                        cannotify[0] = true;
                        InviteGetEntity en = new Gson().fromJson(result.toString(), InviteGetEntity.class);
                        String mc = en.getData().getMycode();
                        String mmsg = en.getData().getMyInputcode();
                        //邀请的礼物卷的个数
                        giftnum[0] = en.getData().getGiftCount();
                        mnum.setText("礼物券个数：" + giftnum[0] + "个");
                        // Called before checkNotify. The coupon list refresh only happens once
                        // cannotify[1] is also set by the type 2 reply.
                        changeInvtited(mmsg);
                        checkNotify();
                        mcode.setText(mc);
                    } else {
                        ToastUtil.show(this, "获取邀请码失败");
                        return;
                    }
                    break;
                //输入邀请码
                case 1:
                    switch (info) {
                        case 22973:
                            ToastUtil.show(this, "输入成功");
                            // On success the invite info is fetched again, so the input area is
                            // replaced by the inviter line and the coupon count is refreshed.
                            new VInviteGetModel().netRequets(0, this);
                            break;
                        case 22971:
                            ToastUtil.show(this, "未登录");
                            break;
                        case 22974:
                            ToastUtil.show(this, "无效的邀请码");
                            break;
                        case 22975:
                            ToastUtil.show(this, "新用户不能邀请老用户");
                            break;
                        case 22976:
                            ToastUtil.show(this, "您已输入过邀请码");
                            break;
                        case 22977:
                            ToastUtil.show(this, "该邀请码今日邀请数已达上限");
                            break;
                        default:
                            ToastUtil.show(this, "失败");
                            break;
                    }
                    break;
                //获取奖品劵的列表
                case 2:
                    // Other info values are dropped without a message. cannotify[1] then stays
                    // false and checkNotify never refreshes the list.
                    if (info == 22983) {
                        cannotify[1] = true;
                        CouponListEntity en = new Gson().fromJson(result.toString(), CouponListEntity.class);
                        // Appends rather than replaces; in this class the list is requested once,
                        // from onCreate.
                        giftList.addAll(en.getData().getGiftList());
                        checkNotify();
                    }
                    break;
                case 3:
                    switch (info) {
                        case 41103:
                            new EnrollMsgDialog(this, "恭喜您兑换成功！", "请到“我的礼品券”中查看", this).show();
                            // Passing 0 makes chageExchageState deduct the REQUIRED amount of the
                            // gift at giftpos.
                            chageExchageState(new EBCouponEntity(0));
                            break;
                        case 41104:
                            ToastUtil.show(this, "一天只能兑换一次礼品");
                            break;
                        case 41105:
                            ToastUtil.show(this, "礼品券不足");
                            break;
                        case 41106:
                            ToastUtil.show(this, "同一礼物只能兑换三次");
                            break;
                        case 41107:
                            ToastUtil.show(this, "该礼品库存不足");
                            break;
                        default:
                            ToastUtil.show(this, "兑换失败");
                            break;
                    }
            }
        } catch (Exception e) {
        }
    }

    //兑换的回调
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void chageExchageState(EBCouponEntity ec) {
        // A num of 0 means "deduct the cost of the gift at giftpos"; any other value is subtracted
        // directly. Example: 10 coupons and REQUIRED 3 leave 7, while an event with num 2 leaves
        // 8.
        int num = ec.getNum();
        if (num == 0) {
            giftnum[0] -= giftList.get(giftpos).getREQUIRED();
        } else {
            giftnum[0] -= num;
        }
        adapter.notifyDataSetChanged();
        mnum.setText("礼物券个数：" + giftnum[0] + "个");
    }

    private void checkNotify() {
        // Both flags must be true. Whichever of the two replies arrives second triggers the single
        // refresh and scroll back to the top.
        if (cannotify[0] && cannotify[1]) {

            adapter.notifyDataSetChanged();
            msv.smoothScrollTo(0, 0);
        }
    }

    private void changeInvtited(String inv) {
        // An empty value or "0" means no inviter code was entered yet, so the input area is shown.
        // Otherwise the inviter's code is displayed and the input is hidden.
        if (TextUtils.isEmpty(inv) || "0".equals(inv)) {
            met0.setVisibility(View.VISIBLE);
            mmsg.setVisibility(View.GONE);
        } else {
            mmsg.setText("您的邀请人的邀请码为：" + inv);
            met0.setVisibility(View.GONE);
            mmsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void failure(int requestType) {
        ToastUtil.show(this, "网络错误");
    }

    //判断输入的邀请码 是否是8位字母加数字
    public boolean checkCode(String code) {
        // Requires exactly eight characters from lowercase a to z and digits. "ab12cd34" passes,
        // while "AB12CD34" and the seven-character "ab12cd3" fail.
        Pattern p = Pattern.compile("[a-z0-9]{8}");
        Matcher m = p.matcher(code);
        return m.matches();
    }

    @Override
    public void dialogClick(int position) {
        // Positions from the invite dialog: 0 is SMS, 1 is WeChat and 2 opens the email screen
        // with the share text; other positions do nothing.
        switch (position) {
            case 0:
                shareMsg();
                break;
            case 1:
                singleShare("wechat");
                break;
            case 2:
                Intent intent = new Intent(this, InviteEmailActivity.class);
                intent.putExtra("share", sharestr);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void exchange(int pos) {
        // Stored before the request, because the type 3 reply carries no position.
        giftpos = pos;
        new VCouponExchangeModel().netRequets(giftList.get(pos).getID(), 3, this);
    }

    @Override
    public void msgClick() {

    }

    /**
     * 发送消息
     */
    public void shareMsg() {
        // An empty smsto recipient lets the user pick the recipient in the SMS app, with sharestr
        // prefilled as the body.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", sharestr);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(this, "未找到短信应用");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, CouponDetailActivity.class);
        // Passes the gift id and the current coupon count, read at click time, to the detail
        // screen.
        intent.putExtra("id", giftList.get(position).getID());
        intent.putExtra("giftnum", giftnum[0]);

        startActivity(intent);
    }

    /**
     * 三方分享
     *
     * @param platform_name 分享平台
     */
    public void singleShare(String platform_name) {
        try {
            // The SDK is initialised before the share parameters and the platform are obtained.
            ShareSDK.initSDK(this);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle("悦享邀请");// 标题
            sp.setTitleUrl(sharestr); // 标题的超链接
            sp.setText(sharestr);
            sp.setImageUrl(TextUtils.isEmpty("") ? "http://static.yuexiang.example/soku/image/2016/10/24/1/54/55/logo.png" : "");
            sp.setUrl(shareu);
            sp.setComment("手机悦享");
            sp.setSite("手机悦享");
            sp.setSiteUrl(shareu);
            Platform platform = null;
            // An unknown platform name leaves platform null, so nothing is shared and no toast
            // appears. From this class only "wechat" is passed.
            if ("wechat".equals(platform_name)) {
                // 微信好友
                platform = ShareSDK.getPlatform(Wechat.NAME);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                userEventTrack(120263);
            } else if ("wechatmoments".equals(platform_name)) {
                //微信朋友圈
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                userEventTrack(120264);
            } else if ("weibo".equals(platform_name)) {
                // The Weibo and Twitter branches prefix the text and set no share type, unlike the
                // WeChat and QQ branches.
                sp.setText("手机悦享" + sharestr);
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                userEventTrack(120265);
            } else if ("qq".equals(platform_name)) {
                platform = ShareSDK.getPlatform(QQ.NAME);
                sp.setShareType(Platform.SHARE_WEBPAGE);
            } else if ("twitter".equals(platform_name)) {
                sp.setText("手机悦享" + sharestr);
                platform = ShareSDK.getPlatform(Twitter.NAME);
            }
            if (platform != null) {

                // Results come back through this listener, which only shows toasts via mContext
                // and logs the error code on failure.
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                        ToastUtil.show(mContext, "分享成功");
                    }

                    @Override
                    public void onError(Platform plat, int code, Throwable throwable) {
                        ToastUtil.show(mContext, "分享失败");

                        LogUtil.showLog("share", plat.getName() + " error code:" + code);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform plat, int action) {
                        ToastUtil.show(mContext, "取消分享");
                    }
                });
                platform.share(sp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the activity stops receiving coupon events
        // once destroyed.
        EventBus.getDefault().unregister(this);
    }
}
