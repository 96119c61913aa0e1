/*
 * Static wrappers that forward to the Logger library, which the static block configures once when
 * the class is first loaded. The only adapter registered here rejects every priority, so nothing
 * from showLog, d or json is printed through it.
 */
package com.jalbenex.soku.util;

import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtil {

    public static void showLog(String tag, Object msg) {
        Logger.t(tag).d(msg);
    }

    /**
     * Log.d简化
     */
    public static void d(Object msg) {
        Logger.d(msg);
    }
    public static void json(String msg) {
        Logger.json(msg);
    }



    static {

        // No thread line; two stack frames are shown, starting one frame up. Output goes through
        // LogCatStrategy under the tag kiwilog.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(2)
                .methodOffset(1)
                .logStrategy(new LogCatStrategy())
                .tag("kiwilog")
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy){
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false; //五花八门的日志都关闭。使用LogUtil
            }
        });
    }
    public static class LogCatStrategy implements LogStrategy {
        private int last;
        @Override
        public void log(int priority, String tag, String message) {
            // 每条日志的tag前加一个与上次不同的数字
            Log.println(priority, randomKey() + tag, message);
        }
        /**
         * Picks a digit from 0 to 9 and, if it equals the previous one, adds one and wraps 9 to 0.
         * Because last starts at 0, the first prefix is never 0.
         */
        private String randomKey() {
            int random = (int) (10 * Math.random());
            if (random == last) {
                random = (random + 1) % 10;
            }
            last = random;
            return String.valueOf(random);
        }
    }

}
