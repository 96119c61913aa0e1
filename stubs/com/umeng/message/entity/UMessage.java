/** Stand-in for Umeng push's UMessage (not served by any registry): one pushed message, read from its JSON payload. */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 推送消息。载荷格式：
 * <pre>
 * {"msg_id":"...", "display_type":"notification",
 *  "body":{"ticker":"...", "title":"...", "text":"...", "after_open":"go_app",
 *          "url":"...", "activity":"...", "custom":"..."},
 *  "extra":{"key":"value", ...}}
 * </pre>
 * 缺少 body 时构造抛 JSONException；其余字段缺省为空串，extra 缺省为空 Map。
 */
public class UMessage {
    public String msg_id;
    public String display_type;
    public String ticker;
    public String title;
    public String text;
    public String after_open;
    public String url;
    public String activity;
    public String custom;
    public Map<String, String> extra;

    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        JSONObject body = json.getJSONObject("body");
        ticker = body.optString("ticker");
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open");
        url = body.optString("url");
        activity = body.optString("activity");
        custom = body.optString("custom");
        extra = new HashMap<>();
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.optString(key));
            }
        }
    }
}
