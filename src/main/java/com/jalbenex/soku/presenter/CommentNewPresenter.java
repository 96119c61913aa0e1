package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

import java.util.ArrayList;

/**
 * Base for writing a new comment. It can also query rating status.
 */
public abstract class CommentNewPresenter extends BasePresenter {
    public CommentNewPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void netRateStatus(String activityId, int id, int i);

    /**
     * Takes a session id, not an activity id. The anonymous flag and the image list come last.
     */
    public abstract void Post(String sessionId, Activity activity, int id, int i, int intType, String form, String str, String str1, boolean anonymous, ArrayList<String> list);
}
