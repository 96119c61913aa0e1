/*
 * Validates email and digit strings, and turns a cart map into the JSON array text used to place
 * an order.
 */
package com.jalbenex.soku.util;

import com.jalbenex.soku.entity.BonusEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * 字符串校验与拼装
 */
public class StringUtil {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * Accepts one or more ASCII digits only: "007" passes, while "", "-3" and "1.5" fail.
     */
    private static final Pattern NUMBER = Pattern.compile("^[0-9]+$");

    /**
     * 邮箱格式校验
     */
    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str.trim()).matches();
    }

    /**
     * 是否为整数（只含数字）
     */
    public static boolean isNumber(String str) {
        // Unlike isEmail, the input is not trimmed, so " 12" fails.
        return str != null && NUMBER.matcher(str).matches();
    }

    /**
     * 购物车转成下单用的 JSON 数组，每一项为
     * {"id":商品ID,"bonus_id":优惠ID,"num":购买数量}，例如 [{"id":12,"bonus_id":3,"num":2}]
     */
    public static String getJsonString(Map<BonusEntity, Integer> cartMap) {
        JSONArray array = new JSONArray();
        if (cartMap == null) {
            // A null map gives "[]".
            return array.toString();
        }
        try {
            // Items follow the map's iteration order.
            for (Map.Entry<BonusEntity, Integer> entry : cartMap.entrySet()) {
                Integer num = entry.getValue();
                if (num == null) {
                    // Entries without a count are skipped rather than sent.
                    continue;
                }
                JSONObject item = new JSONObject();
                item.put("id", entry.getKey().getID());
                item.put("bonus_id", entry.getKey().getBONUS_ID());
                item.put("num", num.intValue());
                array.put(item);
            }
        } catch (Exception e) {
            // An exception stops the loop, but the items already added are still returned.
            e.printStackTrace();
        }
        return array.toString();
    }
}
