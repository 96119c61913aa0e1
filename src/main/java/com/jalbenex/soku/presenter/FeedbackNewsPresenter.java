/*
 * Declares the submit step of a feedback presenter: text content, a rootId and newsId, and a list
 * of image paths are handed to a subclass.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

import java.util.ArrayList;

public abstract class FeedbackNewsPresenter extends BasePresenter {
    public FeedbackNewsPresenter(BaseInterface baseView) {
        super(baseView);
    }

    public abstract void submit(String tag, Activity activity, String content, int rootId, int newsId, ArrayList<String> imgs);

}
