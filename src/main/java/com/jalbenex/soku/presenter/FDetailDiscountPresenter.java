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

    public abstract void init(String tag, Activity activity, int rootId, int id);

    /**
     * rootId comes before the entity, and id comes last.
     */
    public abstract void share(Activity activity, int rootId, DiscountDetailEntity discountDetailEntity, int id);

    public abstract void focus(String tag, Activity activity, int discountId, int rootId);

    /**
     * Related items are requested by rootId and id; the item with discountId is left out.
     */
    public abstract void relatives(String tag, int rootId, int discountId, int id);
}
