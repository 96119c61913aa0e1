package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.SpotDetailEntity;

/**
 * Spot detail callbacks: the SpotDetailEntity, contact button enablement and text, waiting dialog,
 * setup and user events.
 */
public interface IDetailSpotInterface extends BaseInterface{
    void setEntity(SpotDetailEntity entity);
    void setTvContactEnable(boolean clickable);
    void setTvContactText(String msg);
    void showWaitingDialog();
    void hideWaitingDialog();
    void init();
    void userEvent(int type);

}
