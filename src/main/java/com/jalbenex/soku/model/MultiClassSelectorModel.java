/*
 * Abstract contract whose netRequest takes a tag, a params string, a Volley JSON success listener
 * and an OnRequest failure hook.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public abstract class MultiClassSelectorModel extends BaseModel{

    public abstract void netRequest(final String tag, String params, final Response.Listener<JSONObject> success,
                                    final OnRequest fail);
}
