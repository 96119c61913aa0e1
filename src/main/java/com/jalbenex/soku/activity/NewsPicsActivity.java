package com.jalbenex.soku.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.jalbenex.soku.adapter.NewsPicsAdapter;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.FocusNewsDao;
import com.jalbenex.soku.entity.NewsPicsEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.NewPicsModel;
import com.jalbenex.soku.model.NewsOtherCommentModel;
import com.jalbenex.soku.model.NewsOtherStoreCancleModel;
import com.jalbenex.soku.model.NewsOtherStoreModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.CommentDialog;
import com.jalbenex.soku.view.HackyViewPager;
import com.jalbenex.soku.view.ShareDialog;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 图集资讯：左右滑动看图，下方显示图集标题和当前图片的说明（点图片显示/隐藏），
 * 最后一页是相关图集。可以写评论、看评论、收藏、分享和举报。
 */
public class NewsPicsActivity extends PPBaseActivity implements IOtherResultCallBack, View.OnClickListener,
        AdapterView.OnItemClickListener, NewsPicsAdapter.NewsPicsAdapterListener, CommentDialog.CommentPost,
        ShareDialog.ShareDialogListener {
    /**
     * 图集的模型id
     */
    private static final int MODEL_PICS = 4;
    /**
     * These codes come back as requestType in success and failure. Each must be distinct so the
     * switch there can tell the replies apart.
     */
    private static final int REQUEST_DETAIL = 0;
    private static final int REQUEST_COMMENT = 1;
    private static final int REQUEST_STORE_CANCEL = 8;
    private static final int REQUEST_STORE = 9;

    HackyViewPager vpPics;
    TextView tvPage;
    View llDesc;
    TextView tvPicTitle;
    TextView tvPicDesc;
    View llBottom;
    TextView tvCommentCount;
    ImageView mivstore;

    private String searchkey;
    private int infoid;
    private int modelid;
    private List<NewsPicsEntity.DataBean.TextBean> text;
    private List<NewsPicsEntity.DataBean.AboutBean> about;
    private CommentDialog commentDialog;
    private ShareDialog shareDialog;
    /**
     * 说明和底栏是否显示
     */
    private boolean showDesc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_pics);
        vpPics = (HackyViewPager) findViewById(R.id.vp_pics);
        tvPage = (TextView) findViewById(R.id.tv_page);
        llDesc = findViewById(R.id.ll_desc);
        tvPicTitle = (TextView) findViewById(R.id.tv_pic_title);
        tvPicDesc = (TextView) findViewById(R.id.tv_pic_desc);
        llBottom = findViewById(R.id.ll_bottom);
        tvCommentCount = (TextView) findViewById(R.id.tvCommentCount);
        mivstore = (ImageView) findViewById(R.id.mivstore);
        findViewById(R.id.met).setOnClickListener(this);
        findViewById(R.id.mcomment).setOnClickListener(this);
        findViewById(R.id.mstore).setOnClickListener(this);
        findViewById(R.id.mshare).setOnClickListener(this);
        findViewById(R.id.mreport).setOnClickListener(this);

        searchkey = getIntent().getStringExtra(Constant.NEWS_SEARCH_KEY);
        infoid = getIntent().getIntExtra(Constant.NEWS_SEARCH_ID, 0);
        // Without a model extra the page falls back to the picture-set model. The ids are also
        // copied into the base class fields rootId and itemId.
        modelid = getIntent().getIntExtra(Constant.NEWS_SEARCH_MODEL, MODEL_PICS);
        rootId = modelid;
        itemId = infoid;
        // Only the detail request shows the waiting dialog. success and failure hide it only for
        // REQUEST_DETAIL.
        showWaitingDialog();
        new NewPicsModel().netRequest(TAG, modelid, searchkey, infoid, REQUEST_DETAIL, this);

        // A page change that fires before the detail reply arrives does nothing, because showPage
        // returns while text is still null.
        vpPics.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    /**
     * 图片页显示页码和这张图的说明；相关图集页隐藏说明
     */
    private void showPage(int position) {
        if (text == null) {
            return;
        }
        // Any position at or past text.size() is treated as the related-sets page. With 5
        // pictures, positions 0..4 show 1/5..5/5 and position 5 shows the related label.
        if (position < text.size()) {
            NewsPicsEntity.DataBean.TextBean bean = text.get(position);
            tvPage.setText(getString(R.string.viewpager_indicator, position + 1, text.size()));
            tvPicTitle.setText(bean.getF_title());
            // Falls back to the meta description when the picture has no text of its own.
            String desc = TextUtils.isEmpty(bean.getF_text()) ? bean.getF_meta_description() : bean.getF_text();
            tvPicDesc.setText(desc);
            // Keeps the description hidden across page changes once the user has tapped it away.
            llDesc.setVisibility(showDesc ? View.VISIBLE : View.GONE);
        } else {
            tvPage.setText(R.string.news_pics_about);
            llDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void success(JSONObject response, int requestType) {
        switch (requestType) {
            case REQUEST_DETAIL:
                hideWaitingDialog();
                try {
                    // A parse error or a null data block lands in the catch and shows the same
                    // empty toast as an empty picture list.
                    NewsPicsEntity entity = new Gson().fromJson(response.toString(), NewsPicsEntity.class);
                    text = entity.getData().getText();
                    about = entity.getData().getAbout();
                    // Returning here leaves the pager without an adapter. Sharing stays a no-op
                    // because mshare checks text as well.
                    if (text == null || text.isEmpty()) {
                        ToastUtil.show(mContext, getString(R.string.news_pics_empty));
                        return;
                    }
                    vpPics.setAdapter(new NewsPicsAdapter(text, about, this, this));
                    showPage(0);
                    // The count shown comes from the first picture entry and is capped, so 150
                    // shows "99+".
                    int comments = text.get(0).getF_comments();
                    if (comments > 0) {
                        tvCommentCount.setText(comments > 99 ? "99+" : String.valueOf(comments));
                        tvCommentCount.setVisibility(View.VISIBLE);
                    } else {
                        tvCommentCount.setVisibility(View.GONE);
                    }
                    // Run only after data has loaded, so the store icon reflects the local record
                    // for this infoid.
                    initState();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(mContext, getString(R.string.news_pics_empty));
                }
                break;
            case REQUEST_COMMENT:
                try {
                    // Only this info code counts as a posted comment, and it then opens the list.
                    // Other codes or a missing key are dropped silently.
                    if (response.getInt("info") == 31103) {
                        userEventTrack(120251);
                        openCommentList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_STORE:
                try {
                    // The icon and the local record change only on this reply code. mstore reads
                    // the same record to choose add or cancel, so both stay in step.
                    if (response.getInt("info") == 32203) {
                        mivstore.setImageResource(R.mipmap.news_details_icon_collect_select);
                        FocusNewsDao.getInstance().addFocus(UserManager.getInstance().getUid(), infoid);
                        userEventTrack(120258);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_STORE_CANCEL:
                try {
                    if (response.getInt("info") == 32303) {
                        mivstore.setImageResource(R.mipmap.news_details_icon_collect_normal1);
                        FocusNewsDao.getInstance().removeFocus(UserManager.getInstance().getUid(), infoid);
                        userEventTrack(120259);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void failure(int requestType) {
        // Every failure shows the same toast, including comment and store requests.
        if (requestType == REQUEST_DETAIL) {
            hideWaitingDialog();
        }
        ToastUtil.show(this, "联网失败");
    }

    /**
     * 收藏状态取本地记录，只对登录用户
     */
    private void initState() {
        // Logged-out users always get the unselected icon, whatever the local record holds.
        if (UserManager.getInstance().isLogin() && FocusNewsDao.getInstance().isFocus(UserManager.getInstance().getUid(), infoid)) {
            mivstore.setImageResource(R.mipmap.news_details_icon_collect_select);
        } else {
            mivstore.setImageResource(R.mipmap.news_details_icon_collect_normal1);
        }
    }

    private boolean checkLogin() {
        // Both the login flag and user info are required. Otherwise login opens, the caller gets
        // false and the tapped action is dropped.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            return true;
        }
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    private void openCommentList() {
        Intent intent = Utils.getMyIntent(this, NewsCommentListActivity.class, 120257);
        intent.putExtra(Constant.NEWS_SEARCH_ID, infoid);
        intent.putExtra(Constant.NEWS_ROOT_ID, modelid);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.met://写评论
                if (checkLogin()) {
                    // Created once on first use and reused on later taps.
                    if (commentDialog == null) {
                        commentDialog = new CommentDialog(this, this);
                    }
                    commentDialog.show();
                }
                break;
            case R.id.mcomment://评论列表
                openCommentList();
                userEventTrack(120257);
                break;
            case R.id.mstore://收藏
                if (checkLogin()) {
                    // Add or cancel is decided from the local record, not from the icon.
                    if (FocusNewsDao.getInstance().isFocus(UserManager.getInstance().getUid(), infoid)) {
                        new NewsOtherStoreCancleModel().netRequest(infoid, REQUEST_STORE_CANCEL, this);
                    } else {
                        new NewsOtherStoreModel().netRequest(infoid, REQUEST_STORE, this);
                    }
                }
                break;
            case R.id.mshare://分享
                // shareclick reads text.get(0) without a check, so the dialog is only offered once
                // pictures exist.
                if (text != null && !text.isEmpty()) {
                    shareDialog = new ShareDialog(this, this);
                    shareDialog.show();
                }
                break;
            case R.id.mreport://举报
                if (checkLogin()) {
                    Intent intent = new Intent(this, NewsReportActivity.class);
                    intent.putExtra(Constant.NEWS_REPORT_ID, infoid);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 点图片：显示/隐藏说明和底栏
     */
    @Override
    public void picClick() {
        // The bottom bar is toggled here and the description through showPage, so both follow the
        // same flag.
        showDesc = !showDesc;
        llBottom.setVisibility(showDesc ? View.VISIBLE : View.GONE);
        showPage(vpPics.getCurrentItem());
    }

    /**
     * 相关图集：打开点中的那一个
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Related items are read from the first about entry only, and position indexes its
            // image list. An out-of-range position or missing list is caught and ignored.
            int newsId = about.get(0).getImg_list().get(position).getF_info_id();
            // Opens a new instance of this activity with the same key and model, for the tapped
            // item's info id.
            startActivity(Utils.getMyIntent(getIntent2Me(mContext, searchkey, newsId, modelid), 120267));
            userEventTrack(120267);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommentPost(String content) {
        // The dialog closes at once. The outcome is only known from success or failure with
        // REQUEST_COMMENT.
        new NewsOtherCommentModel().netRequest(infoid, content, REQUEST_COMMENT, this);
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
    }

    @Override
    public void shareclick(int sharetype) {
        // Link and content always come from the first picture, whatever page is showing.
        NewsPicsEntity.DataBean.TextBean bean = text.get(0);
        // Built from uid, model id and info id. For example, uid 7, model 4 and id 123 end the
        // path with /7/4/123.do.
        String url = "http://api.sharehost.example/base/sharenews/" + UserManager.getInstance().getUid() + "/" + modelid + "/" + bean.getF_info_id() + ".do";
        // 0 to 4 pick a platform and 5 copies the link. Any other value shares nothing but is
        // still tracked and closes the dialog.
        switch (sharetype) {
            case 0:
                share(Wechat.NAME, bean, url);
                break;
            case 1:
                share(WechatMoments.NAME, bean, url);
                break;
            case 2:
                share(SinaWeibo.NAME, bean, url);
                break;
            case 3:
                share(QQ.NAME, bean, url);
                break;
            case 4:
                share(Twitter.NAME, bean, url);
                break;
            case 5:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(url);
                ToastUtil.show(mContext, "链接已复制到剪贴板");
                break;
        }
        userEventTrack(120266);
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /**
     * 分享图集：标题、说明、第一张图和分享链接；微博和Twitter只收文字，链接接在标题后
     */
    private void share(String platformName, NewsPicsEntity.DataBean.TextBean bean, String url) {
        try {
            // The SDK is initialised before getPlatform is called.
            ShareSDK.initSDK(this);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(bean.getF_title());
            sp.setTitleUrl(url);
            sp.setText(bean.getF_meta_description());
            // Prefers the small image. An empty URL, one ending in "/" or a GIF is replaced by the
            // fixed logo.
            String img = TextUtils.isEmpty(bean.getF_small_image()) ? bean.getF_image() : bean.getF_small_image();
            if (TextUtils.isEmpty(img) || img.endsWith("/") || img.endsWith(".gif")) {
                img = "http://static.sharehost.example/soku/image/2016/10/24/1/54/55/logo.png";
            }
            sp.setImageUrl(img);
            sp.setUrl(url);
            sp.setComment(bean.getF_title());
            sp.setSite("资讯客户端");
            sp.setSiteUrl(url);
            // Weibo and Twitter get plain text with the link appended to the title. The other
            // platforms get a webpage share.
            if (SinaWeibo.NAME.equals(platformName) || Twitter.NAME.equals(platformName)) {
                sp.setText(bean.getF_title() + url);
            } else {
                // 只传网页链接消息
                sp.setShareType(Platform.SHARE_WEBPAGE);
            }
            Platform platform = ShareSDK.getPlatform(platformName);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtil.show(mContext, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtil.show(mContext, "分享失败");
                    LogUtil.showLog("share", platform.getName() + " error code:" + i);
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtil.show(mContext, "取消分享");
                }
            });
            platform.share(sp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Intent getIntent2Me(Context context, String key, int id, int modelid) {
        Intent intent = new Intent(context, NewsPicsActivity.class);
        intent.putExtra(Constant.NEWS_SEARCH_KEY, key);
        intent.putExtra(Constant.NEWS_SEARCH_ID, id);
        intent.putExtra(Constant.NEWS_SEARCH_MODEL, modelid);
        return intent;
    }

    /**
     * This overload omits the search key, so searchkey is null in the opened page.
     */
    public static Intent getIntent2Me(Context context, int id, int modelid) {
        Intent intent = new Intent(context, NewsPicsActivity.class);
        intent.putExtra(Constant.NEWS_SEARCH_ID, id);
        intent.putExtra(Constant.NEWS_SEARCH_MODEL, modelid);
        return intent;
    }
}
