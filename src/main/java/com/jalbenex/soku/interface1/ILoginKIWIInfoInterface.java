package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.KIWIInfoDataEntity;

/**
 * View contract for fetching KIWI account info after login.
 */
public interface ILoginKIWIInfoInterface extends BaseInterface {
	/**
	 * isRegister tells the view to sign the chat account up rather than in.
	 */
	public void setLoginKIWIInfoSuccess(KIWIInfoDataEntity myKIE, int kiwiId,
										String kiwiToken, boolean isRegister);

	public void iHideDialog();
}
