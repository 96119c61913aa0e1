/* Stand-in for DBFlow's FlowConfig (not served by any registry): holds the context FlowManager is set up with. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * DBFlow 的初始化配置，只带调用方给的 Context。
 */
public class FlowConfig {

    final Context context;

    FlowConfig(Builder builder) {
        this.context = builder.context;
    }

    public static class Builder {

        final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
