/*
 * Holder for one level of areas: the outer class has info and data, DataBeanX wraps a list, and
 * each DataBean item has an id and a name.
 */
package com.jalbenex.soku.entity;

import java.util.List;

/**
 * 地区列表（省、市、区、街道逐级按上级ID取）：info 为 14904 时 data.data 是下级地区的 id 和 name。
 */
public class GetLocationEntity {

    private int info;
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        /**
         * Null when the response carries no data array.
         */
        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
