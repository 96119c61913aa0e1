/** Stand-in for ShareSDK's PlatformDb (not served by any registry): the stored profile of a platform's signed-in account. */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * 平台账号资料。Platform.showUser 在设置里给了账号时写入（见 Platform），否则读出的值都是 null；
 * removeAccount 清空它。
 */
public class PlatformDb {
    /**
     * Held in memory only, unlike ShareSDK, which keeps it on the device.
     */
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

    void put(String key, String value) {
        values.put(key, value);
    }

    void removeAccount() {
        values.clear();
    }
}
