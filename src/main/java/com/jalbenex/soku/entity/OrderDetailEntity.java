/*
 * Groups one order, its address and a list of its content lines. Getters return the stored
 * references and setters replace them, without copying.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Has no serialVersionUID, so the default one computed from the class applies. Serializing throws
 * NotSerializableException if a non-null referenced object is not Serializable.
 */
public class OrderDetailEntity implements Serializable{


    private OrderListEntity order;
    private AddrOrderEntity address;
    /**
     * Despite its name, this field holds a List of OrderListContentEntity.
     */
    private List<OrderListContentEntity> detailMap;

    public AddrOrderEntity getAddress() {
        return address;
    }

    public void setAddress(AddrOrderEntity address) {
        this.address = address;
    }

    public OrderListEntity getOrder() {
        return order;
    }

    public void setOrder(OrderListEntity order) {
        this.order = order;
    }

    public List<OrderListContentEntity> getDetailMap() {
        return detailMap;
    }

    public void setDetailMap(List<OrderListContentEntity> detailMap) {
        this.detailMap = detailMap;
    }

    @Override
    public String toString() {
        return "OrderDetailEntity{" +
                "order=" + order +
                ", address=" + address +
                ", detailMap=" + detailMap +
                '}';
    }
}
