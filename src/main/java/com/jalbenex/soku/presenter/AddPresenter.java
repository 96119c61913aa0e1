package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

import java.util.ArrayList;

/**
 * Base for the general add screen. It has two netPostRequest overloads, one taking an image list
 * and one a form string.
 */
public abstract class AddPresenter extends BasePresenter {
    public AddPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * Both id1 and productCategoryId go along with the request id.
     */
    public abstract void netTypeRequest(String id, Activity activity, int id1, int productCategoryId);

    /**
     * The list is an ArrayList of strings. Calls with a form string go to the other overload.
     */
    public abstract void netPostRequest(String activityId, ArrayList<String> list, Activity activity);

    public abstract void netPostRequest(String activityId, Activity activity, String form);
}
