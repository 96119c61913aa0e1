/*
 * Declares a presenter that fetches types for a root id and posts a listing built from a price,
 * location code, contact fields, title, body text and a string list.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

import java.util.ArrayList;

public abstract class AddRentPresenter extends BasePresenter {
    public AddRentPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void netTypeRequest(String tag, Activity activity, int rootId);

    /**
     * Unlike the type request, this post takes no tag, and the Activity comes last, after the
     * string list.
     */
    public abstract void netPostRequest(String price, int rootId, int locationCode, String wechat, String title, String mobile, String context, ArrayList<String> list, Activity activity);
}
