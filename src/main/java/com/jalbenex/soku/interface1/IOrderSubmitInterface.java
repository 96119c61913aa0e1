/*
 * Contract with dialog toggles, int user events, an AddrEntity address and a contact text string.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.AddrEntity;

public interface IOrderSubmitInterface extends BaseInterface {
    void usreEvent(int i);

    void showDialog();

    void setAddr(AddrEntity addr);

    void setTvContactText(String provisionally);

    void hideDialog();
}
