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
     * Unlike AddJobPresenter, salary is a string here, and jobType and salaryType are also
     * passed.
     */
    public abstract void netPostRequest(String tag, Activity activity, int jobType, int categoryId, String salary, int salaryType, int locationCode, String mobile, String email, String title, String company, String context, String address);

    public abstract void netJobRequest(String tag, Activity activity);
}
