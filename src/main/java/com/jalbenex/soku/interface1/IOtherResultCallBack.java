/*
 * Like IResultCallBack, but both outcomes also carry an int position.
 */
package com.jalbenex.soku.interface1;

import org.json.JSONObject;

public interface IOtherResultCallBack {
    void success(JSONObject jsonObject, int position);
    void failure(int position);
}
