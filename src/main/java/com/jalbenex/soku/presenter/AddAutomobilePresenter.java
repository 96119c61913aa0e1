package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

import java.util.ArrayList;

/**
 * Base for the add-car screen. Concrete subclasses post the listing and load the brand list.
 */
public abstract class AddAutomobilePresenter extends BasePresenter {
    /**
     * The view is passed on to BasePresenter. Subclasses choose the model and implement the
     * requests.
     */
    public AddAutomobilePresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * The form fields come first and the activity last; imgs keeps the "add" placeholder at
     * index 0.
     */
    public abstract void netPostRequest(int categories, int gearBox, int buyTime, String price, String miles, String phone, String wechat,
                                        String title, String carModel, String displacement, String context, ArrayList<String> imgs, Activity activity);

    /**
     * 品牌列表，成功后打开多级选择页
     */
    public abstract void netBrandRequesst(String token, Activity activity);
}
