package com.jalbenex.soku.entity;

import com.google.gson.JsonObject;

/**
 * 发布接口的原始返回：data 原样保留为 JSON 对象，调用方再按需要解析（如 UploadEntity）。
 */
public class JsonEntity {

    /**
     * Left unparsed, so a missing key only fails when the caller reads it.
     */
    private JsonObject data;

    public JsonObject getData() {
        return data;
    }
}
