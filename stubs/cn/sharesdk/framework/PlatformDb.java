/** Stand-in for ShareSDK's PlatformDb (not served by any registry): the stored profile of a platform's signed-in account. */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * 平台账号资料。替身里没有第三方账号能登录成功，所以这里从不写入，读出的值都是 null；
 * removeAccount 清空它。
 */
public class PlatformDb {
    private final HashMap<String, String> values = new HashMap<>();

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    public String getUserGender() {
        return values.get("gender");
    }

    public String getUserId() {
        return values.get("userID");
    }

    void removeAccount() {
        values.clear();
    }
}
