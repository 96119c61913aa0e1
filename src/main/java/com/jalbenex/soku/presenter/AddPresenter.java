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
     * ROOT_ID picks the groups to load, and REQUEST is the request code the selector opens with.
     */
    public abstract void netTypeRequest(String tag, Activity activity, int ROOT_ID, int REQUEST);

    /**
     * The list is an ArrayList of strings. Calls with a form string go to the other overload.
     */
    public abstract void netPostRequest(String form, ArrayList<String> list, Activity activity);

    public abstract void netPostRequest(String tag, Activity activity, String form);
}
