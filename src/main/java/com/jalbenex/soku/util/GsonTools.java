/*
 * Wraps Gson.fromJson, using a fresh Gson instance on each call.
 */
package com.jalbenex.soku.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson 解析工具
 */
public class GsonTools {

    /**
     * 把 JSON 字符串解析成指定类型的对象；字符串为空或格式不对时返回 null。
     */
    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        try {
            return new Gson().fromJson(gsonString, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
