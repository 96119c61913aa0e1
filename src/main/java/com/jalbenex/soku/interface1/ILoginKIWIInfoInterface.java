package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.KIWIInfoDataEntity;

/**
 * View contract for fetching KIWI account info after login.
 */
public interface ILoginKIWIInfoInterface extends BaseInterface {
	/**
	 * The success flag lets one callback report both results.
	 */
	public void setLoginKIWIInfoSuccess(KIWIInfoDataEntity myKIE, int kiwiId,
										String kiwiToken, boolean success);

	public void iHideDialog();
}
