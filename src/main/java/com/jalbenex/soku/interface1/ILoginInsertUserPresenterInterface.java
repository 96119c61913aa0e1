/*
 * Receives a UserEntity through a single setter.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.UserEntity;

public interface ILoginInsertUserPresenterInterface extends BaseInterface {
	public void setUe(UserEntity ue);
}
