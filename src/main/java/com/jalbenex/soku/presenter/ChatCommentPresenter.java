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
     * Keep the int triple rootid, id, otherUid ahead of the comment string.
     */
    public abstract void Post(String tag, Activity activity, int rootid, int id, int otherUid, String comment, ArrayList<String> list);
}
