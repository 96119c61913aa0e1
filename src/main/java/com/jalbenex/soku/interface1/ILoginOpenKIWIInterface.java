/*
 * Contract that takes a LoginRequestEntity and a device string, and a call pairing a
 * LoginRequestEntity with a KIWILoginRequestEntity, plus dialog hiding.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.KIWILoginRequestEntity;
import com.jalbenex.soku.entity.LoginRequestEntity;

public interface ILoginOpenKIWIInterface extends BaseInterface{
	public void setMyLRE(LoginRequestEntity myLRE);

	public void setDevice(String str);

	public void iGetKiwiInfo(LoginRequestEntity myLRE,KIWILoginRequestEntity myKLRE);
	public void iHideDialog();
}
