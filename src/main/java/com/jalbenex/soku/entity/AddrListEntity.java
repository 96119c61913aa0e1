/*
 * Wraps a list of address beans. The field stays null until setAddressList is called, so toString
 * then prints addressList=null.
 */
package com.jalbenex.soku.entity;

import java.util.List;

public class AddrListEntity {

    List<AddrEntity> addressList;

    public List<AddrEntity> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddrEntity> addressList) {
        this.addressList = addressList;
    }

    @Override
    public String toString() {
        return "AddrListEntity{" +
                "addressList=" + addressList +
                '}';
    }
}
