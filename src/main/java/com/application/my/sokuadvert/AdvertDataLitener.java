/*
 * Callback pair delivering advert JSON, or a failure, tagged with a request code.
 */
package com.application.my.sokuadvert;

import org.json.JSONObject;

/**
 * 广告数据回调
 */

public interface AdvertDataLitener {

    void success(JSONObject jsonObject, int requestcode);

    void failure(int requestcode);

}
