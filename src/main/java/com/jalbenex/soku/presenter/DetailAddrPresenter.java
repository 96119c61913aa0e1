package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for editing a delivery address. It can confirm, set as default, or remove.
 */
public abstract class DetailAddrPresenter extends BasePresenter {
    public DetailAddrPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * This has a long positional parameter list, so call sites must match the exact order. Here
     * name is an int and addressName is a string.
     */
    public abstract void netConfirmRequest(int id, int provinceId, int sourceId, int id1, String addressDetail, Activity activity, int isDefault, String phone, int label, int name, String addressName, String gender, String userId, int ispopularizeReceiver, int id2, int id3, boolean isChecked);

    public abstract void netDefaultRequest(String activityId, Activity activity, String s, int id, int id1);

    /**
     * Removal takes both an activity id and a session id.
     */
    public abstract void netRemoveRequest(String activityId, Activity activity, int id, String sessionId);
}
