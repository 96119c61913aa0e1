/*
 * Declares a presenter that checks an item's rating status and posts a rating with score, text, a
 * tag string, retail price, a ticket flag and a string list.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

import java.util.ArrayList;

public abstract class CommentNewPresenter extends BasePresenter {
    public CommentNewPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * Takes only the tag and the two ids, with no Activity.
     */
    public abstract void netRateStatus(String tag, int rootid, int id);

    /**
     * The ticket flag and the image list come last.
     */
    public abstract void Post(String tag, Activity activity, int rootid, int id, int score, String comment, String commentTag, String retailPrice, boolean isTicket, ArrayList<String> list);
}
