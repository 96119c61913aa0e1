/*
 * Formats timestamps and checks their age, routing every input through millis so callers may pass
 * seconds or milliseconds alike.
 */
package com.jalbenex.soku.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。实体里的时间有的是秒（如活动的 START_TIME、END_TIME），有的是毫秒：按数值大小认，
 * 小于 10^11 的是秒（10^11 毫秒是 1973 年，10^11 秒已是 5138 年）。
 */
public class DateUtils {

    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    /**
     * 秒或毫秒的时间戳换成毫秒
     */
    private static long millis(long time) {
        // Example: 1500000000 is below the threshold and becomes 1500000000000; 1500000000000 is
        // returned unchanged.
        return time < 100000000000L ? time * 1000 : time;
    }

    /**
     * 按格式把时间戳（秒或毫秒）格式化，例如 ("yyyy-MM-dd", 0) 在东八区得到 "1970-01-01"
     */
    public static String getMyDateString(String format, long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(millis(time)));
    }

    /**
     * 时间（秒或毫秒）是否已在 24 小时以前（用于判断帖子能否擦亮）
     */
    public static boolean isBeforeADay(long time) {
        // The test is strictly more than 24 hours: a time exactly one day ago still returns false.
        return System.currentTimeMillis() - millis(time) > ONE_DAY;
    }
}
