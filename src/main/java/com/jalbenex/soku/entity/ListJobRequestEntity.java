/*
 * Holds an integer info and status pair plus a data holder whose only content is a list of
 * ListJobEntity objects. The holder types are inner, not static, classes, so each holder instance
 * is tied to an enclosing ListJobRequestEntity.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class ListJobRequestEntity implements Serializable {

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

    /**
     * Non-static inner class: building one outside this class needs an enclosing instance, as in
     * outer.new ListJob(), and each instance keeps a reference to that outer object.
     */
    public class ListJob implements Serializable {

        private List<ListJobEntity> data;

        public List<ListJobEntity> getData() {
            return data;
        }

        public void setData(List<ListJobEntity> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "ListService{" +
                    "data=" + data +
                    '}';
        }
    }

    public class DataBeanX extends ListJob { }
}
