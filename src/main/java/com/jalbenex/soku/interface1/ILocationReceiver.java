/*
 * Listener with one method that takes an Android Intent; it has no parent interface.
 */
package com.jalbenex.soku.interface1;

import android.content.Intent;

public interface ILocationReceiver {
	public void onLocationReceive(Intent intent);
}
