/*
 * Two-outcome callback: a JSONObject on success, no arguments on failure.
 */
package com.jalbenex.soku.interface1;

import org.json.JSONObject;

public interface IResultCallBack {
    void success(JSONObject jsonObject);
    void failure();
}
