/*
 * Receives a list of AddrEntity, plus init, refresh and a FlowLayout.MODE container setting.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.AddrEntity;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

import java.util.List;

public interface ISettingsAddrListInterface extends BaseInterface {
    void setContainerMode(FlowLayout.MODE type);

    void init();

    void setAddrList(List<AddrEntity> addrEntityList);

    void refresh();
}
