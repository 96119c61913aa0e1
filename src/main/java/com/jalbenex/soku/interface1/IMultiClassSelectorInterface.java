/*
 * Contract for a city and area selector: both results arrive as GroupListEntity, and finishSelect
 * hands over the chosen GroupEntity, alongside back and dialog hooks.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;

public interface IMultiClassSelectorInterface extends BaseInterface {
    void setCityNetRequestSuccess(GroupListEntity entity);

    void setAreaNetRequestSuccess(GroupListEntity entity);

    void onBackPressed();

    void hideWaitingDialog();

    void finishSelect(GroupEntity groupEntity);
}
