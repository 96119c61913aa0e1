/*
 * Contract for a sign-in view: it has dialog toggles, int user events, and result calls that pass
 * a numeric uid and a token string.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.UserInfoRequestEntity;

public interface ILoginSignInInterface extends BaseInterface {
    public void iShowDialog();

    public void iHideDialog();

    /**
     * Also carries the UserInfoRequestEntity, unlike iSokuInfo, which takes only the uid and
     * token.
     */
    public void iInsertUsert(UserInfoRequestEntity myURE, int uid, String token);

    public void userEvent(int i);

    /**
     * Takes the numeric uid along with the token.
     */
    public void iSokuInfo(int uid, String token);
}
