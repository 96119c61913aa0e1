package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

import java.util.ArrayList;

/**
 * Base for the add-secondhand screen. Its category call is netCatRequest, not netTypeRequest.
 */
public abstract class AddSecondhandPresenter extends BasePresenter {
    public AddSecondhandPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void netCatRequest(String activityId, int id, Activity activity, int productCategoryId);

    /**
     * Here the activity comes first, and status is an int. The service editor takes status as a
     * string.
     */
    public abstract void netPostRequest(Activity activity, int id, String title, int productCategoryId, String price, String contact, String address, String detail, ArrayList<String> list, int status);
}
