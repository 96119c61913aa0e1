/*
 * Wraps a response: int info and status values plus a DataBeanX whose list holds ListFriendsEntity
 * records. toString nests the inner object's text inside the outer one.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class ListFriendsRequestEntity implements Serializable {

    private int info;
    private int status;
    private DataBeanX data;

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

    @Override
    public String toString() {
        // With info 0, status 0 and a new empty DataBeanX, this gives
        // ListFriendsRequestEntity{info=0, status=0, data=ListFriends{data=null}}, because
        // DataBeanX uses the inherited toString.
        return "ListFriendsRequestEntity{" +
                "info=" + info +
                ", status=" + status +
                ", data=" + data +
                '}';
    }

    /**
     * ListFriends is a non-static inner class, so each instance holds a reference to an enclosing
     * ListFriendsRequestEntity and cannot be created without one; it implements
     * Serializable.
     */
    public class ListFriends implements Serializable {
        private List<ListFriendsEntity> data;

        public List<ListFriendsEntity> getData() {
            return data;
        }

        public void setData(List<ListFriendsEntity> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "ListFriends{" +
                    "data=" + data +
                    '}';
        }
    }
    /**
     * Adds nothing to ListFriends and is also non-static, so it must be built as outer.new
     * DataBeanX(). Serializing it also writes the enclosing ListFriendsRequestEntity.
     */
    public class DataBeanX extends ListFriends { }
}
