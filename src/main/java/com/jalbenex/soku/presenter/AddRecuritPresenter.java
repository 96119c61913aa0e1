package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the add-recruit screen. Its post signature differs from AddJobPresenter's.
 */
public abstract class AddRecuritPresenter extends BasePresenter {
    public AddRecuritPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * Unlike AddJobPresenter, location and workType are strings here, and productCategoryId is
     * also passed.
     */
    public abstract void netPostRequest(String activityId, Activity activity, int id, int shopId, String title, int productCategoryId, int salary, String detail, String location, String workType, String contact, String lat, String lng);

    public abstract void netJobRequest(String activityId, Activity activity);
}
