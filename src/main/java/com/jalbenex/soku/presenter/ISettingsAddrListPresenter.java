/*
 * Loads the settings address list through VSettingsAddrListModel and passes the outcome to the
 * view. On the success code it parses the address list and refreshes the view; otherwise it shows
 * an empty container; in both cases it then calls init. The presenter keeps its own typed view
 * reference next to the one given to the superclass.
 */
package com.jalbenex.soku.presenter;

import com.google.gson.Gson;
import com.jalbenex.soku.entity.AddrEntity;
import com.jalbenex.soku.entity.AddrListEntity;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.interface1.ISettingsAddrListInterface;
import com.jalbenex.soku.model.SettingsAddrListModel;
import com.jalbenex.soku.model.VSettingsAddrListModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

import java.util.List;

import org.json.JSONObject;

public class ISettingsAddrListPresenter extends SettingsAddrListPresenter {

    private final SettingsAddrListModel model;
    private ISettingsAddrListInterface baseInterface;

    public ISettingsAddrListPresenter(ISettingsAddrListInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VSettingsAddrListModel();
    }

    @Override
    public void getData(String request) {

        // failure() is empty, so a failed request leaves the view as it was.
        model.netDataRequest(request, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                LogUtil.showLog("net11", object.toString());
                try {
                    // Only info 14504 yields a list; any other info value shows the EMPTY mode
                    // instead.
                    if (14504 == object.getInt("info")) {
                        Gson gson = new Gson();
                        AddrListEntity addrListRequest = gson.fromJson(object.get("data").toString(), AddrListEntity.class);
                        List<AddrEntity> addressList = addrListRequest.getAddressList();
                        baseInterface.setAddrList(addressList);
                        baseInterface.refresh();
                    } else {
                        baseInterface.setContainerMode(FlowLayout.MODE.EMPTY);
                    }
                    // init runs after either branch, but an exception from getInt, parsing or the
                    // view jumps to the catch and skips it.
                    baseInterface.init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
            }
        });

    }
}
