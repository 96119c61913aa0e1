package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.SecondhandDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for secondhand detail. It follows the standard detail set.
 */
public abstract class DetailSecondhandPresenter extends BasePresenter {
    public DetailSecondhandPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String activityId, int id, int intType);

    /**
     * Two ints, then the entity.
     */
    public abstract void contact(String activityId, Activity activity, int i, int id, SecondhandDetailEntity id1);

    public abstract void focus(String activityId, Activity activity, int id, int intType);

    public abstract void share(Activity activity, int nType, int id, SecondhandDetailEntity entity);

    public abstract void signUp(Activity activity, String editable, String trim);
}
