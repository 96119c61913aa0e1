package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for presenters of the add-job screen. Subclasses implement posting and loading.
 */
public abstract class AddJobPresenter extends BasePresenter {
    public AddJobPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * Salary, location and workType are ints here, while lat and lng stay strings, so callers
     * convert before calling.
     */
    public abstract void netPostRequest(String activityId, Activity activity, String title, int shopId, int salary, String detail, int location, int workType, String contact, String address, String lat, String lng);

    public abstract void netJobRequest(String activityId, Activity activity);
}
