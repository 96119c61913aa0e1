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

    public abstract void netTypeRequest(String tag, Activity activity);

    /**
     * Creating a listing takes neither the ids nor the old image. Only netEditRequest carries them.
     */
    public abstract void netPostRequest(Activity activity, String title, int categoryID, int locationCode, String username, String context, String phone, String weixin, ArrayList<String> list);

    /**
     * The argument order is rootId, id, then updPic, so keep it when calling.
     */
    public abstract void netEditRequest(int rootId, int id, String updPic, String title, int categoryId, int locationCode, String username, String context, String phone, String weixin, ArrayList<String> list, String oldImgSrc, Activity activity);
}
