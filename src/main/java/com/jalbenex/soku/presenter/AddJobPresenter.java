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
     * categoryId, degree, sex and locationCode are ints here, while the other fields stay strings,
     * so callers convert before calling.
     */
    public abstract void netPostRequest(String tag, Activity activity, String job_title, int categoryId, int degree, String major, int sex, int locationCode, String work_time, String context, String mobile, String email);

    public abstract void netJobRequest(String tag, Activity activity);
}
