package com.jalbenex.soku.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。实体里的时间都是毫秒时间戳（epoch ms）。
 */
public class DateUtils {

    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    /**
     * 按格式把毫秒时间戳格式化，例如 ("yyyy-MM-dd", 0) 在东八区得到 "1970-01-01"
     */
    public static String getMyDateString(String format, long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(time));
    }

    /**
     * 时间是否已在 24 小时以前（用于判断帖子能否擦亮）
     */
    public static boolean isBeforeADay(long time) {
        return System.currentTimeMillis() - time > ONE_DAY;
    }
}
