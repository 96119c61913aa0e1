/*
 * Reports success with a LoginRequestEntity, uid, token and device string, or reports failure with
 * no arguments.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.LoginRequestEntity;

public interface IMainAutoInerface extends BaseInterface {
    void setAutoSuccess(LoginRequestEntity myLRE, int uid, String token, String device);

    void setAutoFailure();
}
