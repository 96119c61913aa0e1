/*
 * Pairs integer info and status values with a data holder that carries a list of ListServiceEntity
 * objects, with the same shape as ListJobRequestEntity.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class ListServiceRequestEntity implements Serializable {

    private int info;
    private int status;
    private DataBeanX data;

    @Override
    public String toString() {
        return "ListServiceRequestEntity{" +
                "info=" + info +
                ", status=" + status +
                ", data=" + data +
                '}';
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public class ListService implements Serializable {

        private List<ListServiceEntity> data;

        public List<ListServiceEntity> getData() {
            return data;
        }

        public void setData(List<ListServiceEntity> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "ListService{" +
                    "data=" + data +
                    '}';
        }
    }

    /**
     * Adds nothing to ListService, so getData on it returns the same List<ListServiceEntity>. Like
     * its parent, it is an inner class, so building one needs an existing outer instance, as in
     * outer.new DataBeanX().
     */
    public class DataBeanX extends ListService { }
}
