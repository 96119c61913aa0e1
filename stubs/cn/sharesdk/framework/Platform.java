/** Stand-in for ShareSDK's Platform (not served by any registry): one share / third-party sign-in target. */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * 分享与第三方登录平台。
 * 替身的做法：share() 不连任何平台，直接把这次分享的内容作为结果通过 onComplete 报回；
 * showUser()（第三方登录取用户资料）只认设置里给的账号：系统属性 sharesdk.{平台名}.userId（还可有
 * .nickname、.icon、.gender（m/f）、.unionid）给了就当用户在平台上授权了这个账号，写进 getDb() 并通过
 * onComplete 报回；没给就不编造用户，通过 onError 报回 ACTION_USER_INFOR 失败——调用方（LoginActivity）
 * 据此关掉等待框、提示“登录失败”，程序照常运行。回调在调用线程上同步发生。
 */
public abstract class Platform {
    /** 获取用户资料 */
    public static final int ACTION_USER_INFOR = 8;
    /** 分享 */
    public static final int ACTION_SHARE = 9;
    /** 分享类型：网页 */
    public static final int SHARE_WEBPAGE = 4;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * @param disable true 表示不用客户端 SSO 授权
     */
    public void SSOSetting(boolean disable) {
        // In this stub the flag only changes the onError message of showUser; ShareSDK uses it to
        // skip the client's SSO authorization.
        this.ssoDisabled = disable;
    }

    /**
     * 取用户资料（第三方登录）。设置里有这个平台的账号就报 onComplete（结果里有 unionid 时带上），没有就报 onError。
     */
    public void showUser(String account) {
        String prefix = "sharesdk." + getName() + ".";
        // Unlike ShareSDK, which authorizes against the platform and reports later, this stub
        // builds the profile only from sharesdk.<name>.* system properties and calls back at once
        // on the caller's thread.
        String userId = System.getProperty(prefix + "userId");
        if (userId != null && !userId.isEmpty()) {
            db.put("userID", userId);
            db.put("nickname", System.getProperty(prefix + "nickname", userId));
            db.put("icon", System.getProperty(prefix + "icon", ""));
            db.put("gender", System.getProperty(prefix + "gender", ""));
            HashMap<String, Object> res = new HashMap<>();
            res.put("nickname", db.getUserName());
            if (System.getProperty(prefix + "unionid") != null) {
                res.put("unionid", System.getProperty(prefix + "unionid"));
            }
            if (listener != null) {
                listener.onComplete(this, ACTION_USER_INFOR, res);
            }
            return;
        }
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(
                    getName() + " sign-in is not available (stand-in, no third-party account"
                            + (ssoDisabled ? ", SSO disabled" : "") + ")"));
        }
    }

    /**
     * 分享：把分享内容作为结果报回 onComplete。
     */
    public void share(ShareParams params) {
        // No platform is contacted in this stub: the params are echoed straight to onComplete,
        // unlike ShareSDK, which sends them to the platform.
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<>(params.values));
        }
    }

    /**
     * 清除本平台保存的账号资料。
     */
    public void removeAccount() {
        db.removeAccount();
    }

    /**
     * 分享参数。
     */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public String getText() {
            return (String) values.get("text");
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public String getUrl() {
            return (String) values.get("url");
        }

        public void setComment(String comment) {
            values.put("comment", comment);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }
    }
}
