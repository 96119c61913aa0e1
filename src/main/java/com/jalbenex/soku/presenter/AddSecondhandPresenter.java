/*
 * Declares a presenter with two jobs: fetching categories under a root id, opened with a request
 * code, and posting an item with type, price, location, contact fields, text and a string list.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

import java.util.ArrayList;

public abstract class AddSecondhandPresenter extends BasePresenter {
    public AddSecondhandPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * The order is tag, then root id, then the Activity, and the request code REQUEST_CAT comes
     * last.
     */
    public abstract void netCatRequest(String tag, int rootId, Activity activity, int REQUEST_CAT);

    /**
     * Here the activity comes first, and the root id comes last.
     */
    public abstract void netPostRequest(Activity activity, int type, String price, int locationCode, String mobile, String wechat, String title, String detail, ArrayList<String> list, int rootId);
}
