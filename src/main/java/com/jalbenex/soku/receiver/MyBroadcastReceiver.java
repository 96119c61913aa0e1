/*
 * Receiver that registers itself on a ContextWrapper for one or several actions and unregisters on
 * request, with a flag that turns repeat registration and repeat unregistration into no-ops.
 */
package com.jalbenex.soku.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;

public class MyBroadcastReceiver extends BroadcastReceiver {

    /**
     * Prevents registering twice, and prevents unregisterReceiver on a receiver that is not
     * registered, which Android rejects with an IllegalArgumentException.
     */
    private boolean isRegister = false;


    /**
     * Only the first register call takes effect until unRegister runs; a later call with different
     * actions is ignored.
     */
    public void register(ContextWrapper ctx, String[] actions) {
        if (isRegister) {
            return;
        }
        IntentFilter intentfilter = new IntentFilter();
        for (int i = 0; i < actions.length; i++) {
            intentfilter.addAction(actions[i]);
        }
        ctx.registerReceiver(this, intentfilter);
        isRegister = true;
    }

    public void register(ContextWrapper ctx, String action) {
        if (isRegister) {
            return;
        }
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(action);
        ctx.registerReceiver(this, intentfilter);
        isRegister = true;
    }

    public void unRegister(ContextWrapper ctx) {
        if (isRegister) {
            ctx.unregisterReceiver(this);
            isRegister = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The looked-up value is discarded.
        intent.getStringExtra("name");
    }
}
