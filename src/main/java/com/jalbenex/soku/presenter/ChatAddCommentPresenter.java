package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

import java.util.ArrayList;

/**
 * Base for adding a comment in chat. Only submit is required.
 */
public abstract class ChatAddCommentPresenter extends BasePresenter {
    public ChatAddCommentPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * The parameters comment, rootid, id and list are passed in this order, with the image list
     * last.
     */
    public abstract void submit(String tag, Activity activity, String comment, int rootid, int id, ArrayList<String> list);
}
