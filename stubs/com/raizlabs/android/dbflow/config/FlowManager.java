/* Stand-in for DBFlow's FlowManager (not served by any registry): keeps the config it was initialised with. */
package com.raizlabs.android.dbflow.config;

/**
 * DBFlow 的入口。应用没有任何 DBFlow 表，所以 init 只记下配置，可重复调用。
 */
public class FlowManager {

    private static FlowConfig config;

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
    }
}
