/*
 * Same shape as the second-page contract: it has dialog and swipe-refresh toggles, a
 * LifePageEntity setter, and a number and password sign-in.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.LifePageEntity;

public interface IFThirdInterface extends BaseInterface {
    void signIn(String number,String password);
    void showDialog();

    void hideDialog();

    void setSwiperLayoutRefreshing(boolean b);

        void setREntity(LifePageEntity result);

    void showRecommand();




}
