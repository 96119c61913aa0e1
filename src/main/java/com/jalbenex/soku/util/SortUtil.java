/*
 * Builds request query strings and their MD5 signatures. Most builders join map entries as
 * ?key=value& in the map's own iteration order, then append sign: the MD5 of all values
 * concatenated in case-insensitive key order plus a fixed salt. Because the signature uses that
 * sorted order, it does not depend on the order of the query. The getUrl and getSign variants
 * first add userid, device, version and platform to the caller's map. The Clean variants sign only
 * what is passed in, while the pay and KIWI builders join parameters without the salt.
 */
package com.jalbenex.soku.util;

import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.db.dao.DeviceDao;
import com.jalbenex.soku.manager.UserManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortUtil {

    /**
     * 按key排序（忽略大小写）后依次拼接value
     *
     * @param map 排序的Map
     * @return 拼接后的字符串
     */
    public static String sortVariable(Map map) {
        // Keys must be Strings or the cast throws. For example, {b=2, A=1, c=3} sorts to A, b, c
        // and gives 123; values are joined with no separator, and a null value adds the text null.
        List<String> variable = new ArrayList<>();
        for (Object entry : map.entrySet()) {
            variable.add((String) ((Map.Entry) entry).getKey());
        }
        String[] str = variable.toArray(new String[variable.size()]);
        Arrays.sort(str, String.CASE_INSENSITIVE_ORDER);
        String str1 = "";
        for (int i = 0; i < str.length; i++) {
            str1 = str1 + map.get("" + str[i]);
        }
        return str1;
    }

    public static String getUrl() {

        // Signs only the salt, with no parameters.
        String md5 = "?sign=" + MD5Util.MD5("YOUR_SIGN_SALT");
        LogUtil.showLog("url", md5);
        return md5;
    }
    public static String getUrl(Map<String, String> map) {

        // Changes the caller's map: when logged in, userid comes from the stored user_id
        // preference (default 0); otherwise it is 0.
        if (UserManager.getInstance().isLogin()){
            map.put("userid",""+PreferenceUtils.getPrefInt(PPApplication.getContext(),"user_id",0));//========================需要完善
        }else {
            map.put("userid",	"0");
        }


        map.put("device",DeviceDao.getInstance().getDevice());//========================需要完善
        map.put("version",DeviceUtil.getVersionName(PPApplication.getContext()));
        map.put("platform","Android");

        String md5 = "?";
        for (Object o : map.keySet()) {
            // Values go in unencoded, and every pair ends in &, so sign lands after the last one.
            md5 = md5 + o + "=" + map.get(o) + "&";
        }
        // The signature covers every value now in the map, including the four just added.
        md5 = md5 + "sign=" + MD5Util.MD5(sortVariable(map) + "YOUR_SIGN_SALT");
        LogUtil.showLog("url", md5);
        return md5;
    }
    /**
     *  链接规则 sign签名放在最后面
     * @return 返回加密签名
     */
    public static String getSign(Map<String, String> map) {
        if (UserManager.getInstance().isLogin()){
            // Unlike getUrl, the user id here comes from UserManager, not from the preference.
            map.put("userid",""+UserManager.getInstance().getUid());//========================需要完善
        }else {
            map.put("userid",	"0");
        }
        map.put("device",DeviceDao.getInstance().getDevice());//========================需要完善
        map.put("version",DeviceUtil.getVersionName(PPApplication.getContext()));
        map.put("platform","Android");

        // The full query is built only for the log; the caller gets back just the sign=...
        // fragment.
        String md5 = "?";
        for (Object o : map.keySet()) {
            md5 = md5 + o + "=" + map.get(o) + "&";
        }

        //需要验证

        String sortString = SortUtil.sortVariable(map);

        LogUtil.showLog("url", md5 + "sign="
                + MD5Util.MD5(sortString + "YOUR_SIGN_SALT"));
        return "sign="
                + MD5Util.MD5(sortString + "YOUR_SIGN_SALT");
    }

    public static String getCleanUrl(Map<String, String> map) {

        String md5 = "?";

        for (Object o : map.keySet()) {
            md5 = md5 + o + "=" + map.get(o) + "&";
        }

        md5 = md5 + "sign=" + MD5Util.MD5(sortVariable(map) + "YOUR_SIGN_SALT");
        LogUtil.showLog("url", md5);
        return md5;
    }

    public static String getUrl(Map<String, String> iniMap, Map<String, String> contentMap) {

        if (UserManager.getInstance().isLogin()){
            iniMap.put("userid",""+PreferenceUtils.getPrefInt(PPApplication.getContext(),"user_id",0));//========================需要完善
        }else {
            iniMap.put("userid",	"0");
        }
        iniMap.put("device",DeviceDao.getInstance().getDevice());//========================需要完善
        iniMap.put("version",DeviceUtil.getVersionName(PPApplication.getContext()));
        iniMap.put("platform","Android");

        // Collects the raw values for signing. A key found in both maps is listed twice in the
        // query but signed with the contentMap value, because the later put replaces the first.
        Map treeMap = new HashMap();
        String md5 = "?";
        for (Object o : iniMap.keySet()) {
            md5 = md5 + o + "=" + iniMap.get(o) + "&";
            treeMap.put(o,iniMap.get(o));
        }
        try {
            if (contentMap.size() > 0) {
                for (Object o : contentMap.keySet()) {
                    // Non-empty content values are URL-encoded twice in UTF-8 (a space becomes +
                    // and then %2B), while the signature uses the raw value. Any exception, such
                    // as a null value, ends the loop, and the remaining entries are left out of
                    // both the URL and the signature.
                    md5 = md5 + o + "=" + (contentMap.get(o).equals("") ? "" : URLEncoder.encode(URLEncoder.encode(contentMap.get(o), "utf-8"), "utf-8")) + "&";
                    treeMap.put(o, contentMap.get(o));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        md5 = md5 + "sign=" + MD5Util.MD5(sortVariable(treeMap) + "YOUR_SIGN_SALT");
        LogUtil.showLog("url", md5);
        return md5;
    }
    /**
     * Same as the two-map getUrl, but without adding the user and device fields.
     */
    public static String getCleanUrl(Map<String, String> iniMap, Map<String, String> contentMap) {


        Map treeMap = new HashMap();
        String md5 = "?";
        for (Object o : iniMap.keySet()) {
            md5 = md5 + o + "=" + iniMap.get(o) + "&";
            treeMap.put(o,iniMap.get(o));
        }
        try {
            if (contentMap.size() > 0) {
                for (Object o : contentMap.keySet()) {
                    md5 = md5 + o + "=" + (contentMap.get(o).equals("") ? "" : URLEncoder.encode(URLEncoder.encode(contentMap.get(o), "utf-8"), "utf-8")) + "&";
                    treeMap.put(o, contentMap.get(o));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        md5 = md5 + "sign=" + MD5Util.MD5(sortVariable(treeMap) + "YOUR_SIGN_SALT");
        LogUtil.showLog("url", md5);
        return md5;
    }
    public static String getPayUrl(Map<String, String> map, String signType) {
        String md5 = "https://mapi.alipay.com/gateway.do?";
        for (Object o : map.keySet()) {
            md5 = md5 + o + "=" + map.get(o) + "&";
        }
        // Signed without the salt, with sign_type appended after the signature.
        LogUtil.showLog("url", md5 + "sign=" + MD5Util.MD5(sortVariable(map)) + "&sign_type=" + signType);
        return md5 + "sign=" + MD5Util.MD5(sortVariable(map)) + "&sign_type=" + signType;
    }


    /**
     * 注意 key=value 后面不能有&
     * @param iniMap 明文map
     * @param contentMap 需URL编码的部分
     * @return url
     */
    public static String getPayUrl(Map<String, String> iniMap, Map<String, String> contentMap) {
        // Content values are encoded once here, not twice, and nothing is signed.
        String payUrl = "https://mapi.alipay.com/gateway.do?";
        for (Object o : iniMap.keySet()) {
            payUrl = payUrl + o + "=" + iniMap.get(o) + "&";
        }
        try {
            for (Object o : contentMap.keySet()) {
                payUrl = payUrl + o + "=" + URLEncoder.encode(contentMap.get(o),"utf-8") + "&";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the trailing &; when both maps are empty it drops the ? instead, leaving the bare
        // gateway address.
        payUrl = payUrl.substring(0, payUrl.length() - 1);

        LogUtil.showLog("url", payUrl);
        return payUrl;
    }

    /**
     * 拼接URL参数（不带签名）
     */
    public static String getKIWIUrl(Map<String, String> iniMap) {
        String payUrl = "?";
        for (Object o : iniMap.keySet()) {
            payUrl = payUrl + o + "=" + iniMap.get(o) + "&";
        }
        // With an empty map this removes the lone ? and returns an empty string.
        payUrl=payUrl.substring(0,payUrl.length()-1);
        LogUtil.showLog("url", payUrl);
        return payUrl;
    }

    /**
     * 注意 key=value 后面不能有&
     * @param iniMap 明文map
     * @param contentMap 需URL编码的部分
     */
    public static String getKIWIUrl(Map<String, String> iniMap, Map<String, String> contentMap) {
        String payUrl = "?";
        for (Object o : iniMap.keySet()) {
            payUrl = payUrl + o + "=" + iniMap.get(o) + "&";
        }
        try {
            for (Object o : contentMap.keySet()) {
                // Only contentMap values are encoded, once, in UTF-8; iniMap values go in as they
                // are.
                payUrl = payUrl + o + "=" + URLEncoder.encode(contentMap.get(o),"utf-8") + "&";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        payUrl=payUrl.substring(0,payUrl.length()-1);

        LogUtil.showLog("url", payUrl);
        return payUrl;
    }
}
