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
     * receive_gender is an int and receive_name is a string.
     */
    public abstract void netConfirmRequest(int district_id_1, int district_id_2, int district_id_3, int district_id_4, String tag, Activity activity, int type, String token, int id, int receive_gender, String receive_mobile, String receive_name, String address, int addcode, int updcode, int userid, boolean isDefault);

    public abstract void netDefaultRequest(String tag, Activity activity, String token, int userid, int id);

    /**
     * Removal takes both the address id and the address text.
     */
    public abstract void netRemoveRequest(String tag, Activity activity, int id, String addr);
}
