/*
 * Collects the app's shared string constants in one class. These are base URLs, relative endpoint
 * paths for account, life, publishing, order, user, comment and news services, and complete web
 * links for tools and wiki pages. It also holds intent-extra and preference keys, share platform
 * names, broadcast actions and an HTML wrapper for web views. Because it extends EaseConstant,
 * callers reach the chat library's inherited constants through this class too; DemoHelper, for
 * instance, reads Constant.CHATTYPE_SINGLE and the ACCOUNT_* values from here. Nothing is
 * computed: every value is a literal or a concatenation of literals.
 */
package com.jalbenex.soku.base;

import com.hyphenate.easeui.EaseConstant;

/**
 * Global constant variable
 */
public class Constant extends EaseConstant{

    /**
     * Static final String fields initialised from literals are compile-time constants, so javac
     * copies their values into every class that reads them; after changing one, recompile all
     * users and not only this class.
     */
    public static final String APP_KEY = "1";
    public static final String CryptoKey = "CRYPTO_KEY_PLACEHOLDER";
    public static final String SALT = "SALT_PLACEHOLDER";

    /**
     * 登录页登录服务器地址
     */
    public static String KIWI_LOGIN = "https://passport.portal.example/v2/login/logging.do";
    /**
     * Unlike most fields here, this one, KIWI_LOGIN above and the two links below are not final.
     * Code can reassign them at runtime and later readers see the new value, and they are not
     * inlined into callers.
     */
    public static String KIWI_INFO = "https://passport.portal.example/v2/member/self.do";


    /**
     * These two links are complete addresses used as they stand, not paths joined to a base URL.
     */
    public static String URL_TERMS = "http://www.portal.example/app/contract.html";
    public static String URL_PRIVACY = "http://www.portal.example/app/privacy.html";

    /**
     * The base addresses have no trailing slash, while the path constants below all begin with
     * "/". A base followed by a path such as REQUEST_LIFE therefore gives one address with a
     * single slash between them; which base goes with which path is left to the caller.
     */
    public static final String SOKU_ACCOUNT_URL = "http://account.portal.example";
    public static final String SOKU_DATA_URL = "http://api.portal.example";
    /**
     * Ends with the userid query parameter, so the id is appended directly. DemoHelper.getUserInfo
     * appends the chat user name with its first three characters dropped.
     */
    public static final String IMGURL = "http://account.portal.example/user/profile/imgSrc.do?type=2&userid=";
    public static final String SOKU_KEY = "SOKU_KEY_PLACEHOLDER";

    /**
     * 用户登录信息
     */
    public static final String USER_ID = "user_id";
    /**
     * USER_ID above is a plain key name; this entry and those that follow are relative endpoint
     * paths that need a base URL in front.
     */
    public static final String USER_INFO = "/user/profile/info.do";
    public static final String USER_COMMENT_LIST = "/sk/main/commentByUser.do";
    public static final String USER_UPDATE = "/user/profile/update.do";
    public static final String UPLOADICON = "/user/profile/avatar.do";
    public static final String USER_INTEREST = "/user/profile/hobby.do";
    public static final String ADDR_DEFAULT = "/user/profile/defaddr.do";
    public static final String GET_LOCATION = "/user/profile/getArea.do";

    public static final String HISTORY_LIFE = "/sk/main/getHistory.do";//取最新生活
    public static final String HISTORY_NEWS = "/news/getHistory.do";//取最新资讯
    public static final String MY_FOCUS = "/sk/main/getStore.do";//取我的收藏

    public static final String INVITE_EMAIL = "/sk/user/sendGift.do"; //邮箱验证
    public static final String INVITE_COUPONLIST = "/sk/user/giftList.do";//优惠券列表;
    public static final String INVITE_COUPONDETAIL = "/sk/user/gift.do";//优惠券详情
    public static final String INVITE_COUPONEXCHANGE = "/sk/user/exchGift.do";//领取或兑换优惠券
    public static final String INVITE_MYCOUPON = "/sk/user/myGift.do";//我的优惠券
    public static final String INVITE_GET = "/sk/user/myCode.do";//查询我的邀请码
    public static final String INVITE_SET = "/sk/user/inputCode.do";//设置邀请码

    //1、拼客

    /**
     * 首页
     */
    public static final String REQUEST_VERSION = "/sk/main/version.do";//版本检测

    public static final String REQUEST_GUIDE = "/sk/main/shop.do";//向导

    public static final String REQUEST_CATELIST = "/sk/main/catelist.do";//功能列表

    public static final String REQUEST_CATEGORY = "/sk/main/category.do";//指定类型目录

    public static final String REQUEST_ARTICLES = "/sk/main/rcmdNews.do";//推荐新闻

    public static final String REQUEST_DISCOUNT = "/sk/main/bonus.do";//优惠券

    /**
     * The only path here ending in "?": callers append query parameters straight after it, e.g. +
     * "id=5", and adding their own question mark would give "??".
     */
    public static final String REQUEST_COLUMNS = "/sk/main/featureColumn.do?";//专栏推荐列表

    /**
     * 生活
     */
    //List
    public static final String REQUEST_LIFE = "/sk/main/life.do"; // 生活列表

    public static final String SEARCH = "/sk/main/search.do"; //搜索列表

    public static final String SEARCH_KEY = "/sk/main/key.do"; //热门搜索

    //生活detail
    public static final String REQUEST_DETAIL = "/sk/main/text.do"; //详情文章

    /**
     * A different endpoint from RATE further down, which has the same file name under /sk/user
     * instead of /sk/main.
     */
    public static final String MY_RATE = "/sk/main/credit.do";//我的评分


    /**
     * 发布
     */

    public static final String PUB_AUTOMOBILE = "/sk/publish/pubCar.do"; //汽车

    public static final String PUB_FORRENT = "/sk/publish/pubRent.do";   //出租

    public static final String PUB_FRIEND = "/sk/publish/pubFate.do";    //交友

    public static final String PUB_JOB = "/sk/publish/pubJob.do";        //工作

    public static final String PUB_RENT = "/sk/publish/pubHouse.do";     //租房

    public static final String PUB_SECONDHAND = "/sk/publish/pubExchange.do"; //二手

    public static final String PUB_SPORT = "/sk/publish/pubActv.do";     //活动

    public static final String PUB_BUSINESS = "/sk/publish/pubBiz.do";   //商务

    public static final String PUB_CHAT = "/sk/publish/pubTalk.do";      //聊天室

    public static final String PUB_APPLY = "/sk/publish/pubApply.do";    //求助

    public static final String PUB_SPOT = "/sk/publish/pubBoom.do";      //抢拍

    public static final String PUB_SERVICE = "/sk/publish/pubService.do";//服务

    //二手图片上传，多图并一次上传
    public static final String PUB_IMGS = "/sk/publish/batchImgUpload.do";

    //订单（包括求助订单 抢拍订单）
    public static final String ORDER_LIST = "/sk/seller/queryOrderList.do";    //订单列表

    public static final String ORDER_DETAIL = "/sk/seller/queryOrder.do";      //订单详情

    public static final String PAY_CREDIT = "/sk/seller/payMuch.do";           //积分支付

    public static final String PAY_ALIPAY = "/sk/seller/aliMuchsend.do";       //支付宝支付

    public static final String CREATE_ORDER = "/sk/seller/createMuch.do";      //创建报价

    public static final String ORDER_CANCEL = "/sk/seller/aliorder.do";        //删除订单

    //取消发布
    public static final String ALTER_PUBLISH = "/sk/publish/updateStatus.do";

    public static final String CHECK_POST_NUM = "/sk/publish/pubCount.do"; //检查发帖次数

    //我的足迹，
    public static final String POST_LIST = "/sk/main/getPublish.do";

    //修改
    public static String EIDT_RENT = "/sk/publish/edit.do";

    /**
     * 个人中心
     */
    //收藏
    public static final String FOCUS = "/sk/user/store.do";

    //取消收藏
    public static final String FOCUS_REMOVE = "/sk/user/cancelStore.do";


    public static final String FEEDBACK = "/sk/user/feedback.do";

    //时间刷新
    public static final String PUB_REFRESH = "/sk/user/updatePubTime.do";

    //评分
    public static final String RATE = "/sk/user/credit.do";

    //接受邀请 报名活动列表
    public static final String LIST_ENROLL_MEMBER = "/sk/user/queryActvReg.do";

    //求助营活动申请列表
    public static final String LIST_MY_SPORT = "/sk/user/queryActvOrderList.do";

    //求助营活动确认
    public static final String SPORT_CHECK = "/sk/user/verifyActv.do";

    //我申请活动的详情
    public static final String DETAIL_MY_SPORT = "/sk/user/queryActvOrder.do";

    //活动申请  报名
    public static final String SPORT_APPLY = "/sk/user/applyVerify.do";

    public static final String SPORT_CHECK_CODE = "/sk/user/verifyOrder.do"; //订单验证

    //活动报名 对方账号支付
    public static final String SPORT_CREDITPAY = "/sk/user/pepay.do";

    //支付宝收款
    public static final String SPORT_ALIPAY = "/sk/user/alipaySend.do";

    //拒绝恶意举报邮箱
    public static final String COMMENT_EXCUSE = "/sk/user/excuse.do";


    //积分消息通知
    public static final String NOTIFICATION = "/sk/main/notify.do";

    public static final String NOTIFICATION_READ = "/sk/main/read.do";


    //分享
    public static final String SHARE = "/sk/user/share.do";

    //社区评论
    public static final String COMMENT_LIST = "/sk/main/commentList.do";

    //社区评论
    public static final String REQUEST_COMMENT = "/sk/user/comment.do";

    //请求评论点赞
    public static final String REQUEST_AGREE = "/sk/user/commentClick.do";

    //取消评论点赞
    public static final String REQUEST_CANCEL_AGREE = "/sk/user/cancelClick.do";

    //赞帖子
    public static final String REQUEST_AGREE_ALL = "/sk/user/agree.do";

    //取消赞帖子
    public static final String REQUEST_CANCEL_AGREE_ALL = "/sk/user/agreeCancel.do";

    //资讯点赞
    public static final String REQUEST_AGREE_NEWS = "/news/commentclick.do";

    //取消资讯点赞
    public static final String REQUEST_CANCEL_AGREE_NEWS = "/news/commentclickCancel.do";

    //资讯
    public static final String REQUEST_NEWS = "/news/rcmd.do"; //资讯(列表)

    public static final String REQUEST_NEWS_MORE = "/news/newslist.do"; //资讯(更多)

    public static final String OPEN_ADVERT_PIC = "/news/adv.do"; //开屏广告

    //资讯-详情
    public static final String NEWS_DETAIL = "/news/text.do"; //资讯详情

    public static final String NEWS_VIEW_COUNT = "/news/viewTotal.do"; //阅读量

    public static final String NEWS_GET_STORE = "/news/getstore.do"; //是否收藏

    public static final String NEWS_APPROVE = "/news/agree.do"; //【资讯】点赞

    public static final String NEWS_APPROVE_CANCLE = "/news/agreeCancel.do"; //【资讯】取消点赞

    public static final String NEWS_COMMENT = "/news/comment.do"; //【资讯】评论

    public static final String NEWS_COMMENTLIST = "/news/commentlist.do"; //【资讯】评论列表

    /**
     * Same path string as REQUEST_AGREE_NEWS, and the cancel constant below matches
     * REQUEST_CANCEL_AGREE_NEWS. Each pair is two separate fields, so editing one leaves the other
     * pointing at the old path.
     */
    public static final String NEWS_COMMENT_APPROVE = "/news/commentclick.do"; //【资讯】评论点赞

    public static final String NEWS_COMMENT_APPROVE_CANCLE = "/news/commentclickCancel.do"; //【资讯】取消评论点赞

    /**
     * Holds the same path as NEWS_DISLIKE further down; keeping them equal means changing both.
     */
    public static final String NEWS_BLACK = "/news/black.do"; //【资讯】不感兴趣

    //投票
    public static final String NEWS_VOTE = "/news/vote.do";//投票

    public static final String NEWS_VOTEDETAIL = "/news/voteDetail.do";//投票结果

    //资讯
    public static final String NEWS_STORE = "/news/store.do";//收藏

    public static final String NEWS_STORE_CANCLE = "/news/storeCancel.do";//取消收藏

    public static final String NEWS_REPORT = "/news/report.do";//举报

    //监听
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    /**
     * From ACTION_CONTACT_CHANAGED to MESSAGE_ATTR_ROBOT_MSGTYPE the values are plain identifiers,
     * such as action names, item names and a message attribute key, rather than endpoints, so no
     * base URL is ever put in front of them.
     */
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";


    /**
     * preference keys
     */
    public static final String SPLASH_ADV_PATH = "splash_adv_path";
    /**
     * Preference keys, not URLs. SPLASH_ADV_DATA is stored under "splash_adv_link", so saved data
     * is found by that string: renaming the field is harmless, but changing its value leaves
     * earlier entries unread.
     */
    public static final String SPLASH_ADV_ID = "splash_adv_id";
    public static final String SPLASH_ADV_DATA = "splash_adv_link";


    //资讯频道
    public static final String NEWS_CHANNEL_ALL = "/news/channel.do"; //资讯频道列表
    public static final String NEWS_CHANNEL_GET = "/news/getchannel.do"; //资讯频道列表
    public static final String NEWS_CHANNEL_SET = "/news/setchannel.do"; //设置资讯频道列表


    //资讯拉黑
    public static final String NEWS_DISLIKE = "/news/black.do"; //资讯拉黑

    //资讯搜索
    public static final String NEWS_SEARCH = "/news/search.do"; //资讯搜索
    public static final String NEWS_SEARCH_HOT = "/news/hot.do"; //资讯热门搜索

    public static final String NEWS_ENROLL = "/sk/user/addActv.do"; //活动报名

    ////////////////////////////////////////&& Intent Extra
    public static final String NEWS_ROOT_ID = "news_root_id";

    /**
     * Intent extra keys from NEWS_ROOT_ID to NEWS_SEARCH_ID. Sender and receiver must use the same
     * constant, because an extra put under one name reads back as absent under another.
     */
    public static final String NEWS_COMMENT_DETIAL_DATA = "news_comment_detail_data";

    public static final String NEWS_REPORT_ID = "news_report_id";

    public static final String NEWS_SEARCH_KEY = "news_search_key";

    public static final String NEWS_SEARCH_MODEL = "news_search_model";

    public static final String NEWS_SEARCH_ID = "news_search_id";

    //del comment
    public static final String DEL_NEWS_COMMENT = "/news/delComment.do";

    //聊天
    public static final String MSG_REPLY = "/sk/user/replyAdmin.do"; //管理员回复


    //用户行为
    public static final String USER_BEHAVIOR = "/sk/user/action.do";

    /**
     * 工具
     */

    public static final String TOOL_IMMIGRATION = "http://www.consult.example/m/ymScore.html"; //移民评分

    /**
     * The tool links from here on are complete http or https addresses, used as they stand rather
     * than joined to a base URL.
     */
    public static final String TOOL_BUS = "https://at.govt.nz/bus-train-ferry/timetables/"; //公交查询URL

    public static final String TOOL_CAR = "https://www.drivingtests.co.nz/"; //考驾照

    public static final String TOOL_LOAN = "http://www.mortgagerates.co.nz/mortgage-calculators.html";//贷款计算

    public static final String TOOL_RATE = "http://www.xe.com/zh-CN/";//汇率换算

    public static final String TOOL_REST = "http://publicholiday.co.nz/nz-public-holidays-2017.html";//节假日

    public static final String TOOL_JOB = "http://www.consult.example/m/liuxue/29.html";

    public static final String TOOL_TAX = "http://www.ird.govt.nz/calculators/keyword/incometax/calculator-tax-rate.html"; //个人计税器

    public static final String TOOL_RATE_CHINA = "https://p.pandaremit.com/pandaremit/index.html#/remit?invtCode=114268&ADTAG=sjtww.jgg"; //国内汇率

    public static final String WEB_RATE_CHINA = "http://preview.portal.example/rateonline.html";//App内打开

    /**
     * 网页头尾
     */
    public static final String WEBVIEW_HEADER ="<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">"
                                              +"<html><head><base href=\"\">"
                                              +"<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1.0, user-scalable=no\" />"
                                              +"<meta http-equiv=\"pragma\" content=\"no-cache\">"
                                              +"<meta http-equiv=\"cache-control\" content=\"no-cache\">"
                                              +"</head>"
                                              +  "<style>"
                                              +  "body,div{font-family:微软雅黑;box-sizing:border-box;word-break: break-all;}"
                                              +  "body{line-height:30px;font-size:16px;color:#222222; word-break: break-all;}"
                                              +  " body span{}"
                                              +  "body div{}"
                                              +  "body p{ margin-top:0px;}"
                                              +  "body img{ max-width:100%;height:auto;}"
                                              +  " video{width:100% !important;height:auto !important}"
                                              +  " iframe{width:90% !important;height:auto !important}"
                                              + "</style>"
                                              + "<body>";

    /**
     * Closes the body and html elements that WEBVIEW_HEADER opens at its end, so page content is
     * wrapped as header + content + footer; using one without the other leaves the document
     * unbalanced. The header's style block caps images at the view width and forces videos to full
     * width.
     */
    public static final String WEBVIEW_FOOTER = "</body></html>";




    /**
     * share to third platform account
     */
    public static final String QQ = "qq";
    /**
     * Share platform names and wiki page links are interleaved here. The short lowercase values
     * name a share target, while every WIKI_* entry is a complete page address.
     */
    public static final String WECHAT = "wechat";
    public static final String WIKI_INTRO = "http://wiki.portal.example/wiki/viewclass/overall";
    public static final String WIKI_LIFE = "http://wiki.portal.example/wiki/viewclass/life";
    public static final String WEIBO = "weibo";
    public static final String WECHATMOMENTS = "wechatmoments";
    public static final String TWITTER = "twitter";
    public static final String WIKI_TOUR = "http://wiki.portal.example/wiki/viewclass/travel";
    public static final String WIKI_SOCIAL = "http://wiki.portal.example/wiki/viewclass/social";
    public static final String WIKI_HOUSE = "http://wiki.portal.example/wiki/viewclass/realestate";
    public static final String WIKI_BUSINESS = "http://wiki.portal.example/wiki/viewclass/business";
    public static final String WIKI_JOBS = "http://wiki.portal.example/wiki/viewclass/jobs";
    public static final String WIKI_WELFARE = "http://wiki.portal.example/wiki/viewclass/welfare";
    public static final String WIKI_IMMIGRATION = "http://wiki.portal.example/wiki/viewclass/immigration";
    public static final String WIKI_STUDY = "http://wiki.portal.example/wiki/viewclass/studyoverseas";
    public static final String WIKI_ENTERTAIN = "http://wiki.portal.example/wiki/viewclass/entertainment";
    public static final String WIKI_FINANCE = "http://wiki.portal.example/wiki/viewclass/finance";
    public static final String QRSTRING = "soku://E-Code/";

    public static final String EMAIL = "Email";
    /**
     * The value is "ShortMessag" exactly as written, so comparisons should go through this
     * constant rather than a retyped word.
     */
    public static final String SHORTMSG = "ShortMessag";

    /**
     * Custom broadcast action strings. They sit in the android.intent.action namespace but are
     * defined by this app alone, so senders and receivers must both use these constants.
     */
    public static final String BROADCAST_MSG = "android.intent.action.MSG_BROADCAST";
    public static final String BROADCAST_LOCATION = "android.intent.action.LOCATION_BROADCAST";
    public static final String BROADCAST_LOGIN = "android.intent.action.LOGIN_BROADCAST";
    /**
     * DemoHelper.onUserException passes these as boolean Intent extra names when a chat disconnect
     * restarts MainActivity. The three fields stand for user removed, login on another device and
     * service restricted, in that order.
     */
    public static final String ACCOUNT_REMOVED = "account_removed"; //帐号删除
    public static final String ACCOUNT_CONFLICT = "conflict"; //帐号被挤掉
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

}
