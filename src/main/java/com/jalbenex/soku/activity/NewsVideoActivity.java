/*
 * Shows one video news item with its player, text fields, related videos, and approve, store,
 * comment and share actions. onCreate reads the item's key, id and model from the intent and sends
 * request type 0; every answer comes back through success with the type the caller chose, so 0
 * fills the page, 1 follows a posted comment, 6 and 7 cancel or add an approval, and 8 and 9
 * cancel or add a store. Approve and store icons are drawn from the local AgreeDao and
 * FocusNewsDao, which success changes only when the answer carries the expected info code. Sharing
 * goes from ShareDialog to singleShare, which copies a link or hands parameters to ShareSDK.
 */
package com.jalbenex.soku.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.NewsVideoAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.db.dao.FocusNewsDao;
import com.jalbenex.soku.entity.NewsVideoEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.NewsOtherApproveCancleModel;
import com.jalbenex.soku.model.NewsOtherApproveModel;
import com.jalbenex.soku.model.NewsOtherCommentModel;
import com.jalbenex.soku.model.NewsOtherStoreCancleModel;
import com.jalbenex.soku.model.NewsOtherStoreModel;
import com.jalbenex.soku.model.NewsVideoModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.CommentDialog;
import com.jalbenex.soku.view.ForScrollListView;
import com.jalbenex.soku.view.ShareDialog;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NewsVideoActivity extends PPBaseActivity implements IOtherResultCallBack, AdapterView.OnItemClickListener, CommentDialog.CommentPost, ShareDialog.ShareDialogListener {


    @BindView(R.id.mjcvp)
    JCVideoPlayerStandard mjcvp;
    @BindView(R.id.mtitle)
    TextView mtitle;
    @BindView(R.id.msource)
    TextView msource;
    @BindView(R.id.mnum)
    TextView mnum;
    @BindView(R.id.mtime)
    TextView mtime;
    @BindView(R.id.mcontent)
    TextView mcontent;
    @BindView(R.id.mlv)
    ForScrollListView mlv;
    @BindView(R.id.mapproveiv)
    ImageView mapproveiv;
    @BindView(R.id.mapprovenum)
    TextView mapprovenum;
    @BindView(R.id.mivstore)
    ImageView mivstore;
    @BindView(R.id.msv)
    ScrollView msv;
    private String searchkey;
    /**
     * Item id from the intent, default 0; it is sent in every request and used as the key in the
     * local daos.
     */
    private int infoid;
    /**
     * Model id from the intent, default 8; it goes into the detail request and into share links.
     */
    private int modelid;
    private CommentDialog commentDialog;
    private ShareDialog shareDialog;
    /**
     * Related items from the detail answer; onItemClick indexes it directly by list position.
     */
    private List<NewsVideoEntity.DataBean.AboutBean> about;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    /**
     * Detail of the shown item, set in success type 0; it stays null until then, which the share
     * methods treat as not loaded.
     */
    NewsVideoEntity.DataBean.TextBean textBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_video);
        ButterKnife.bind(this);
        actionId = 110078;
        showWaitingDialog();
        searchkey = getIntent().getStringExtra("news_search_key");
        infoid = getIntent().getIntExtra("news_search_id", 0);
        // Intents built without a model extra, such as the one from onItemClick, fall back to
        // model 8.
        modelid = getIntent().getIntExtra("news_search_model", 8);
        rootId = modelid;
        itemId = infoid;
        // Request type 0 is the detail load; its answer fills the page and closes the waiting
        // dialog.
        new NewsVideoModel().netRequest(TAG, modelid, searchkey, infoid,0, this);
        mlv.setOnItemClickListener(this);

    }


    @Override
    public void success(JSONObject response, int requestType) {
        switch (requestType) {
            case 0:
                try {
                    Gson gson = new Gson();
                    NewsVideoEntity entity = gson.fromJson(response.toString(), NewsVideoEntity.class);
                    // Only the first text entry is used; a missing or empty list throws into the
                    // outer catch, which hides the dialog and shows the data error toast.
                    textBean = entity.getData().getText().get(0);
                    mtitle.setText(textBean.getF_title());
                    msource.setText(textBean.getF_source());
                    mnum.setText(textBean.getF_views() + "次播放");
                    String f_publish_date = textBean.getF_publish_date();
                    // The T separator becomes a space and the text is cut at the last colon,
                    // dropping the final field; a value with no colon makes substring throw into
                    // the outer catch.
                    f_publish_date = f_publish_date.replace("T", " ");
                    mtime.setText(f_publish_date.substring(0, f_publish_date.lastIndexOf(":")));
                    mcontent.setText(textBean.getF_meta_description());
                    mapprovenum.setText(textBean.getF_diggs() + "");
                    //相关视频
                    about = entity.getData().getAbout();
                    // With no about entries the related list is left without an adapter.
                    if (about != null) {
                        mlv.setAdapter(new NewsVideoAdapter(about));
                    }
                    mjcvp.setUp(textBean.getF_video(), 0, "");
                    Glide.with(mContext).load(textBean.getF_small_image()).placeholder(R.mipmap.default640).into(mjcvp.thumbImageView);
                    msv.smoothScrollTo(0, 0);
                    hideWaitingDialog();
                    // Icons are set after the text so they reflect what the local daos hold for
                    // this infoid.
                    initState();
            /**
             * 评论数设置
             */
                    try {
                        // Counts above 99 are capped: 150 shows 99+, 42 shows 42, and zero hides
                        // the badge. This inner try keeps a failure here from turning into the
                        // data error toast.
                        if (entity.getData().getText().get(0).getF_comments() > 0) {
                            int l = entity.getData().getText().get(0).getF_comments();
                            if (l > 99) {
                                tvCommentCount.setText("99+");
                            } else {
                                tvCommentCount.setText(l + "");
                            }
                            tvCommentCount.setVisibility(View.VISIBLE);
                        } else {
                            tvCommentCount.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvCommentCount.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    //数据有问题
                    e.printStackTrace();
                    hideWaitingDialog();
                    ToastUtil.show(this, "数据有问题");
                }
                break;
            case 1:
                try {
                    // Type 1 answers a comment sent from onCommentPost; the comment list opens
                    // with root id 8, as the comment button does.
                    Intent intent = Utils.getMyIntent(this, NewsCommentListActivity.class, 120257);
                    intent.putExtra("news_search_id", infoid);
                    intent.putExtra("news_root_id", 8);
                    startActivity(intent);
                    userEventTrack(120257);

                } catch (Exception e) {
                }
                break;
            case 7:
                try {
                    // Each toggle changes the icon and the local dao only when the info field
                    // equals the code expected for that request type; any other value or a parse
                    // failure leaves both unchanged.
                    if (response.getInt("info") == 31803) {
                        mapproveiv.setImageResource(R.mipmap.icon_approve_y);
                        AgreeDao.getInstance().agree(UserManager.getInstance().getUid(), 0, infoid, 0);
                        userEventTrack(120260);
                    }

                } catch (Exception e) {
                }
                break;
            case 6:
                try {
                    if (response.getInt("info") == 31903) {
                        mapproveiv.setImageResource(R.mipmap.icon_approve_n);
                        AgreeDao.getInstance().disagree(UserManager.getInstance().getUid(), 0, infoid, 0);
                        userEventTrack(120261);
                    }
                } catch (Exception e) {
                }
                break;
            case 9:
                try {
                    if (response.getInt("info") == 32203) {
                        mivstore.setImageResource(R.mipmap.news_details_icon_collect_select);
                        // FocusNewsDao is what initState and the next store click read to choose
                        // between storing and cancelling.
                        FocusNewsDao.getInstance().addFocus(UserManager.getInstance().getUid(), infoid);
                        userEventTrack(120258);
                    }
                } catch (Exception e) {
                }
                break;
            case 8:
                try {
                    if (response.getInt("info") == 32303) {
                        mivstore.setImageResource(R.mipmap.news_details_icon_collect_normal1);
                        FocusNewsDao.getInstance().removeFocus(UserManager.getInstance().getUid(), infoid);
                        userEventTrack(120259);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    private void initState() {
        //设置收藏状态
        if (UserManager.getInstance().isLogin() && FocusNewsDao.getInstance().isFocus(UserManager.getInstance().getUid(), infoid)) {
            mivstore.setImageResource(R.mipmap.news_details_icon_collect_select);
        } else {
            mivstore.setImageResource(R.mipmap.news_details_icon_collect_normal1);
        }
        //设置点赞状态
        if (UserManager.getInstance().isLogin() && AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), 0, infoid)) {
            mapproveiv.setImageResource(R.mipmap.icon_approve_y);
        } else {
            mapproveiv.setImageResource(R.mipmap.icon_approve_n);
        }
    }

    @Override
    public void failure(int requestType) {
        // Failures of every request type show the same toast and leave the page as it is.
        ToastUtil.show(this, "联网失败");
    }

    @OnClick({R.id.videoback, R.id.met, R.id.mshare, R.id.mreport, R.id.mcomment, R.id.mapprove, R.id.mstore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.videoback:
                onBackPressed();
                break;
            case R.id.met://写评论
                // Commenting needs a login and loaded user info, otherwise the login screen opens;
                // the dialog is built once and then reused.
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                    if (commentDialog == null) {
                        commentDialog = new CommentDialog(NewsVideoActivity.this, this);
                    }
                    commentDialog.show();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.mshare://share
                // A new dialog is built on every click; the share methods read this field
                // afterwards to dismiss it.
                shareDialog = new ShareDialog(this, this);
                shareDialog.show();
                break;
            case R.id.mreport://举报
                Intent i = new Intent(this, NewsReportActivity.class);
                i.putExtra("news_report_id", infoid);
                startActivity(i);
                break;
            case R.id.mcomment://评论
                //用intent打开评论列表即可；
                Intent intent = Utils.getMyIntent(this, NewsCommentListActivity.class, 120257);
                intent.putExtra("news_search_id", infoid);
                intent.putExtra("news_root_id", 8);
                startActivity(intent);
                userEventTrack(120257);
                break;
            case R.id.mapprove://点赞
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                    // The request is picked from the local AgreeDao, not from the server: an item
                    // already approved sends type 6 to cancel, otherwise type 7 to approve.
                    if (UserManager.getInstance().isLogin() && AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), 0, infoid)) {
                        new NewsOtherApproveCancleModel().netRequest(infoid, 6, this);
                    } else {
                        new NewsOtherApproveModel().netRequest(infoid, 7, this);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.mstore://收藏
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                    // Same pattern for storing: an item already in FocusNewsDao sends type 8 to
                    // cancel, otherwise type 9.
                    if (UserManager.getInstance().isLogin() && FocusNewsDao.getInstance().isFocus(UserManager.getInstance().getUid(), infoid)) {
                        new NewsOtherStoreCancleModel().netRequest(infoid, 8, this);
                    } else {
                        new NewsOtherStoreModel().netRequest(infoid, 9, this);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Related items open a new instance with the current search key and the chosen item's id;
        // with no model extra the new screen uses model 8.
        Intent intent = new Intent(this, NewsVideoActivity.class);
        intent.putExtra("news_search_key", searchkey);
        intent.putExtra("news_search_id", about.get(position).getF_info_id());
        startActivity(Utils.getMyIntent(intent, 120267));
        userEventTrack(120267);
    }


    /**
     * 重写onPause来实现未完成播放视频暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Errors from the player library are only logged, so onPause always completes.
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重写onBackPressed方法来实现全屏时按返回键恢复播放控件状态
     */
    @Override
    public void onBackPressed() {
        try {
            // backPress returns true when the player handled the key itself, and the activity then
            // stays open.
            if (JCVideoPlayer.backPress()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Extra keys match the ones onCreate reads; this overload also passes the search key.
     */
    public static Intent getIntent2Me(Context context, String key, int id, int modelid) {
        Intent intent = new Intent(context, NewsVideoActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("news_search_key", key);
        intent.putExtra("news_search_id", id);
        intent.putExtra("news_search_model", modelid);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * With no search key extra, onCreate reads a null key for the detail request.
     */
    public static Intent getIntent2Me(Context context, int id, int modelid) {
        Intent intent = new Intent(context, NewsVideoActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("news_search_id", id);
        intent.putExtra("news_search_model", modelid);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCommentPost(String content) {
        // Request type 1 makes success open the comment list once the post's answer arrives.
        new NewsOtherCommentModel().netRequest(infoid, content, 1, this);
        if (commentDialog != null) {
            commentDialog.dismiss();
        }

        //可以以任何状态显示键盘,切换。
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    @Override
    public void shareclick(int sharetype) {
        // Passes the loaded detail, which is null if the page has not loaded; both singleShare
        // overloads handle that case.
        singleShare(sharetype, textBean);
        userEventTrack(120266);

    }


    /**
     * Maps the dialog's share index to a platform key; index 5 copies the share link instead, and
     * any other index does nothing.
     */
    public void singleShare(int sharetype, NewsVideoEntity.DataBean.TextBean bean) {
        switch (sharetype) {
            case 0:
                singleShare("wechat", bean);
                break;
            case 1:
                singleShare("wechatmoments", bean);
                break;
            case 2:
                singleShare("weibo", bean);
                break;
            case 3:
                singleShare("qq", bean);
                break;
            case 4:
                singleShare("twitter", bean);
                break;
            case 5:
                if (bean == null) {
                    ToastUtil.show(mContext, "网页未加载完成");
                    shareDialog.dismiss();
                    break;
                }
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                // The link is built from the user id, the model id and the item's info id, in the
                // same form singleShare(String) uses.
                String text = "http://api.sharehost.example/base/sharenews/" + UserManager.getInstance().getUid() + "/" + modelid + "/" + bean.getF_info_id() + ".do";
                myClipboard.setText(text);
                ToastUtil.show(mContext, "链接已复制到剪贴板");
                shareDialog.dismiss();
                break;
        }

    }

    /**
     * 分享到指定平台
     */
    public void singleShare(String type, NewsVideoEntity.DataBean.TextBean textBean) {
        try {
            if (textBean != null) {
                ShareSDK.initSDK(this);
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(textBean.getF_title());
                String url = "http://api.sharehost.example/base/sharenews/" + UserManager.getInstance().getUid() + "/" + modelid + "/" + textBean.getF_info_id() + ".do";
                sp.setTitleUrl(url); // 标题的超链接
                sp.setText(textBean.getF_meta_description());
                String url1 = textBean.getF_small_image();
                // Images that are empty or end in a slash, .com or .gif are swapped for a fixed
                // logo image.
                if (TextUtils.isEmpty(url1)
                        || url1.endsWith("/")
                        || url1.endsWith(".com")
                        || url1.endsWith(".gif")
                ) {
                    url1 = "http://static.sharehost.example/soku/image/2016/10/24/1/54/55/logo.png";
                }
                sp.setImageUrl(url1);
                sp.setUrl(url);
                sp.setComment(textBean.getF_title());
                sp.setSite("资讯客户端");
                sp.setSiteUrl(url);

                Platform platform = null;
                // An unknown key leaves platform null, so nothing is shared but the dialog is
                // still closed below.
                if ("wechat".equals(type)) {
                    platform = ShareSDK.getPlatform(Wechat.NAME);
                    // 确保SDK只传递WEB链接消息
                    sp.setShareType(4);
                    userEventTrack(120263);
                } else if ("wechatmoments".equals(type)) {
                    platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    // 确保SDK只传递WEB链接消息
                    sp.setShareType(4);
                    userEventTrack(120264);
                } else if ("weibo".equals(type)) {
                    // These two platforms get the title with the link appended as text, replacing
                    // the description set above.
                    sp.setText(textBean.getF_title() + url);
                    platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    userEventTrack(120265);
                } else if ("qq".equals(type)) {
                    platform = ShareSDK.getPlatform(QQ.NAME);
                    // 确保SDK只传递WEB链接消息
                    sp.setShareType(4);
                } else if ("twitter".equals(type)) {
                    sp.setText(textBean.getF_title() + url);
                    platform = ShareSDK.getPlatform(Twitter.NAME);
                }

                if (platform != null) {
                    // The listener only reports the outcome by toast; the error case also logs the
                    // platform's code and the stack trace.
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.show(mContext, "分享成功");

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.show(mContext, "分享失败");
                            LogUtil.showLog("share", platform.getName() + " error code:" + i);
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.show(mContext, "取消分享");
                        }
                    });
                    // 执行图文分享
                    platform.share(sp);
                }
            } else {
                ToastUtil.show(mContext, "网页未加载完成");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Runs after the try, so the dialog closes on success, after a caught exception and when
        // the detail is null.
        if (shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }
}
