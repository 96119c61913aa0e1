/*
 * Holds a page of news history in three levels. The outer object keeps two int codes and a
 * DataBean, the DataBean keeps a list of HistoryBean records, and each record keeps title,
 * counter, image and video fields. All members are plain getters and setters that store and return
 * references without checks or copies. Unlike HistoryLifeEntity, none of these classes implements
 * Serializable, so instances cannot go through Java serialization as they are.
 */
package com.jalbenex.soku.entity;

import java.util.List;

public class HistoryNewsEntity {
    /**
     * data : {"history":[{"f_title":"","f_node_id":0,"f_comments":0,"f_video_name":null,"f_attribute_id":"","f_video_time":null,"modelid":0,"f_video":null,"f_views":0,"f_small_image":"","f_info_id":0,"f_source":"","f_diggs":0}]}
     */

    private DataBean data;
    /**
     * Two int codes kept beside data. This class never reads them, and they default to 0 until
     * set.
     */
    private int status;
    private int info;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    /**
     * history is null until setHistory runs. The caller's list is stored as is, so later edits to
     * it are visible here.
     */
    public static class DataBean {
        private List<HistoryBean> history;

        public List<HistoryBean> getHistory() {
            return history;
        }

        public void setHistory(List<HistoryBean> history) {
            this.history = history;
        }

        /**
         * One news record. Primitive counters default to 0 and Strings to null when unset, even
         * though the sample shows empty strings.
         */
        public static class HistoryBean {
            /**
             * f_title :
             * f_node_id : 0
             * f_comments : 0
             * f_video_name : null
             * f_attribute_id :
             * f_video_time : null
             * modelid : 0
             * f_video : null
             * f_views : 0
             * f_small_image :
             * f_info_id : 0
             * f_source :
             * f_diggs : 0
             */

            private String f_title;
            private int f_node_id;
            private int f_comments;
            /**
             * f_video_name, f_video_time and f_video are typed Object, matching the sample that
             * shows only null for them. Whatever is stored comes back as Object, so readers must
             * check its runtime type with instanceof before casting.
             */
            private Object f_video_name;
            /**
             * Kept as a String while f_node_id and f_info_id are int, so comparing it with them
             * needs an explicit conversion.
             */
            private String f_attribute_id;
            private Object f_video_time;
            private int modelid;
            private Object f_video;
            private int f_views;
            private String f_small_image;
            private int f_info_id;
            private String f_source;
            private int f_diggs;

            public String getF_title() {
                return f_title;
            }

            public void setF_title(String f_title) {
                this.f_title = f_title;
            }

            public int getF_node_id() {
                return f_node_id;
            }

            public void setF_node_id(int f_node_id) {
                this.f_node_id = f_node_id;
            }

            public int getF_comments() {
                return f_comments;
            }

            public void setF_comments(int f_comments) {
                this.f_comments = f_comments;
            }

            public Object getF_video_name() {
                return f_video_name;
            }

            public void setF_video_name(Object f_video_name) {
                this.f_video_name = f_video_name;
            }

            public String getF_attribute_id() {
                return f_attribute_id;
            }

            public void setF_attribute_id(String f_attribute_id) {
                this.f_attribute_id = f_attribute_id;
            }

            public Object getF_video_time() {
                return f_video_time;
            }

            public void setF_video_time(Object f_video_time) {
                this.f_video_time = f_video_time;
            }

            public int getModelid() {
                return modelid;
            }

            public void setModelid(int modelid) {
                this.modelid = modelid;
            }

            public Object getF_video() {
                return f_video;
            }

            public void setF_video(Object f_video) {
                this.f_video = f_video;
            }

            public int getF_views() {
                return f_views;
            }

            public void setF_views(int f_views) {
                this.f_views = f_views;
            }

            public String getF_small_image() {
                return f_small_image;
            }

            public void setF_small_image(String f_small_image) {
                this.f_small_image = f_small_image;
            }

            public int getF_info_id() {
                return f_info_id;
            }

            public void setF_info_id(int f_info_id) {
                this.f_info_id = f_info_id;
            }

            public String getF_source() {
                return f_source;
            }

            public void setF_source(String f_source) {
                this.f_source = f_source;
            }

            public int getF_diggs() {
                return f_diggs;
            }

            public void setF_diggs(int f_diggs) {
                this.f_diggs = f_diggs;
            }
        }
    }
}
