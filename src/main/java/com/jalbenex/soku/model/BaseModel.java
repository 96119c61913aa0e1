/*
 * Shared base for the request models; each subclass takes the application's Volley request queue
 * when it is constructed.
 */
package com.jalbenex.soku.model;

import com.android.volley.RequestQueue;
import com.jalbenex.soku.base.PPApplication;

public abstract class BaseModel {
    protected final RequestQueue apiQueue;

    protected BaseModel() {
        this.apiQueue = PPApplication.getInstance().getRequestQueue();
    }
}
