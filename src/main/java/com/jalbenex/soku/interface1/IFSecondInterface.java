/*
 * Contract for a view that toggles a dialog and swipe refresh, takes a LifePageEntity, and accepts
 * a number and password sign-in.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.LifePageEntity;

public interface IFSecondInterface extends BaseInterface {
    void showDialog();
    void hideDialog();
    void secondsignIn(String number,String password);
    void setSwiperLayoutRefreshing(boolean b);
    void setsecondREntity(LifePageEntity result);
    void showsecondRecommand();
}
