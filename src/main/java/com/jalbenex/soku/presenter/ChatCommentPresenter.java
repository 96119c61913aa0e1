package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

import java.util.ArrayList;

/**
 * Base for chat comments. The single method is named Post with a capital letter.
 */
public abstract class ChatCommentPresenter extends BasePresenter {
    public ChatCommentPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * Keep the int triple id, i, i1 ahead of the form string.
     */
    public abstract void Post(String activityId, Activity activity, int id, int i, int i1, String form, ArrayList<String> list);
}
