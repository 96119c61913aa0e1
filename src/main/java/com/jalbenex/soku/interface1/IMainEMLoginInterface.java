/*
 * Mostly getters: the implementer supplies the name, password, uid, token, device and
 * LoginRequestEntity for a caller to read, plus a result call and a name setter.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.LoginRequestEntity;

public interface IMainEMLoginInterface extends BaseInterface{
	public String getUserName();
	public String getPassword();
	public void setEMResult();
	public void setMyUserName(String str);
	public int getUid();
	public String getToken();
	public String getDevice();
	public LoginRequestEntity getMyLRE();
}
