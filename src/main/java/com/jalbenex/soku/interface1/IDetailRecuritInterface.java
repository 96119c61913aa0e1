package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.RecuritDetailEntity;
import com.jalbenex.soku.entity.RecuritListEntity;

import java.util.List;

/**
 * Recruitment detail contract: sign-up and sign-in, follow icon image, contact button, the
 * RecuritDetailEntity, dialogs and events, plus related listings, which are requested from an
 * entity, delivered as a RecuritListEntity list, and shown or hidden by an int visibility.
 */
public interface IDetailRecuritInterface extends BaseInterface {
    void signUp(String username, String password);

    void signIn(String username, String password);

    /**
     * Matches Activity.isFinishing, so an Activity implementer already satisfies it.
     */
    boolean isFinishing();

    void setIvFocusClickable(boolean clickable);

    void setIvFocusImg(int focus);

    void setTvContactEnable(boolean enable);

    void setTvContactText(String msg);

    void setEntity(RecuritDetailEntity entity);

    void showDialog();

    void hideDialog();

    void hideWaitingDialog();

    void showWaitingDialog();

    void userEvent(int type);

    void setRelativesRequestSuccess(List<RecuritListEntity> recuritList);

    void getRelatives(RecuritDetailEntity entity);

    void setllRecommandVisibility(int visibility);
}
