// Stand-in for the Hyphenate chat SDK (not served by any registry): callback of the asynchronous EMClient calls.
package com.hyphenate;

/**
 * Result of login and logout; EMClient answers on its worker thread, not on the UI thread.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
