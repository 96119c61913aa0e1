/*
 * Receives a KIWILoginRequestEntity on success, plus a call to hide the dialog.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.KIWILoginRequestEntity;

public interface ILoginKIWIInterface extends BaseInterface{
	public void setBaseJsonKIWIRequestSuccess(KIWILoginRequestEntity myKLRE);
	public void iHideDialog();
}
