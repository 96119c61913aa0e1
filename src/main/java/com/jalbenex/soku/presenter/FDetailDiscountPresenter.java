package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.DiscountDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the discount detail fragment. It takes an Activity on init.
 */
public abstract class FDetailDiscountPresenter extends BasePresenter {
    public FDetailDiscountPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String activityId, Activity activity, int id, int intType);

    /**
     * targetId comes before the entity, and type comes last.
     */
    public abstract void share(Activity activity, int targetId, DiscountDetailEntity discountDetailEntity, int type);

    public abstract void focus(String activityId, Activity activity, int targetId, int type);

    /**
     * Related items are paged by page, with source as a separate int.
     */
    public abstract void relatives(String activityId, int targetId, int source, int page);
}
