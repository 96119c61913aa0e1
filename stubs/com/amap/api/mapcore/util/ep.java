/** Stand-in for AMap's obfuscated mapcore.util.ep (not served by any registry): the SDK's background task runner. */
package com.amap.api.mapcore.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 单例线程池，任务在后台（守护）线程上按提交顺序执行。
 */
public class ep {
    private static ep instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "amap-mapcore-task");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static synchronized ep a() {
        if (instance == null) {
            instance = new ep();
        }
        return instance;
    }

    public void a(Runnable task) {
        executor.execute(task);
    }
}
