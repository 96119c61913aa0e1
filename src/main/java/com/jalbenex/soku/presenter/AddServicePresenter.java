package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

import java.util.ArrayList;

/**
 * Base for the add-service screen. Creating and editing use separate methods with different
 * parameters.
 */
public abstract class AddServicePresenter extends BasePresenter {
    public AddServicePresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void netTypeRequest(String activityId, Activity activity);

    /**
     * Creating a listing takes neither shopId nor contact. Only netEditRequest carries them.
     */
    public abstract void netPostRequest(Activity activity, String activityId, int id, int productCategoryId, String title, String address, String price, String detail, ArrayList<String> list);

    /**
     * Status is a string here. The argument order is id, productCategoryId, then activityId, so
     * keep it when calling.
     */
    public abstract void netEditRequest(int id, int productCategoryId, String activityId, String title, int id1, int shopId, String address, String price, String detail, String contact, ArrayList<String> list, String status, Activity activity);
}
