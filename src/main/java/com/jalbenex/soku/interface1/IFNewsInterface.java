/*
 * Callback contract whose implementer takes news list and guide page entities, refresh state,
 * dialog toggles, and a sign-in request with a number and password string.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.GuidePageEntity;
import com.jalbenex.soku.entity.NewsAllListEntity;

public interface IFNewsInterface extends BaseInterface {
    void showDialog();

    void hideDialog();

    void setMore(NewsAllListEntity result);

    void setREntity(NewsAllListEntity result);

    /**
     * Overloads setREntity by parameter type, so the compiler picks the version from the
     * argument's static type.
     */
    void setREntity(GuidePageEntity result);

    void showMore();

    void showRecommand();

    void setRefreshFinished();

    void setSwiperLayoutRefreshing(boolean b);

    void signIn(String number, String password);

    void showGuideRecommand(GuidePageEntity result);
}
