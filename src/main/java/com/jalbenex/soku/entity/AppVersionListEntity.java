/*
 * Wraps a single version record in a data field. The field is null until setData is called, and
 * toString then prints data=null.
 */
package com.jalbenex.soku.entity;

public class AppVersionListEntity {

    private AppVersionEntity data;

    public AppVersionEntity getData() {
        return data;
    }

    public void setData(AppVersionEntity data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AppVersionListEntity{" +
                "data=" + data +
                '}';
    }
}
