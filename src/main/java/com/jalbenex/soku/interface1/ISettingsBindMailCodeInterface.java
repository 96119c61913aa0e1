/*
 * Same single UserEntity setter as the insert-user presenter contract.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.UserEntity;

public interface ISettingsBindMailCodeInterface extends BaseInterface {
	public void setUe(UserEntity ue);
}
