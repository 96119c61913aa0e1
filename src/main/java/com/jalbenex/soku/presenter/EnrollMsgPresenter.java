/*
 * Declares a presenter that sends an enrollment message made of a string list, root id, item id,
 * phone, mail, name and remark, and passes it an IOtherResultCallBack.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;
import com.jalbenex.soku.interface1.IOtherResultCallBack;

import java.util.ArrayList;

/**
 * There is only one abstract member, so a subclass implements just the post call.
 */
public abstract class EnrollMsgPresenter extends BasePresenter {
    public EnrollMsgPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * selectPath comes first, and the callback comes last after the Activity.
     */
    public abstract void netPostRequest(ArrayList<String> selectPath, int rootId, int id, String phone, String mail, String name, String remark, Activity activity, IOtherResultCallBack iOtherResultCallBack);
}
