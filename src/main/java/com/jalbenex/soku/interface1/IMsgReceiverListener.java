/*
 * Listener taking a Context and an Intent, the same arguments as an Android BroadcastReceiver's
 * onReceive.
 */
package com.jalbenex.soku.interface1;

import android.content.Context;
import android.content.Intent;

public interface IMsgReceiverListener {
	public void onReceiveMsg(Context context, Intent intent);
}
