/*
 * Models a result whose DataBean holds a store list typed to NewsFrontItemEntity, alongside a
 * nested StoreBean with its own ImgListBean describing an item of sixteen fields. Nothing in this
 * class connects the two: store is typed to NewsFrontItemEntity, so StoreBean instances do not fit
 * in it. As with the other holders, every class here is a mutable bean with an implicit
 * no-argument constructor that stores references as given.
 */
package com.jalbenex.soku.entity;

import java.util.List;

public class NewsStoreEntity {

    /**
     * data stays null until setData runs, so getData().getStore() throws NullPointerException on
     * an object where it was never set.
     */
    private DataBean data;
    private int info;
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    public static class DataBean {

        /**
         * The setter keeps the caller's list object and the getter returns it, so both sides share
         * one list and a change made through either is seen by the other.
         */
        private List<NewsFrontItemEntity> store;

        public List<NewsFrontItemEntity> getStore() {
            return store;
        }

        public void setStore(List<NewsFrontItemEntity> store) {
            this.store = store;
        }

        /**
         * Static nested, so it is built as new NewsStoreEntity.DataBean.StoreBean() with no
         * enclosing instance needed.
         */
        public static class StoreBean {

            private int f_info_id;
            private int f_comments;
            private int f_diggs;
            private int f_views;
            /**
             * f_node_id exists here but in neither item class of NewsSearchFragment1Entity, so a
             * StoreBean filled only from fields those classes share leaves it at 0.
             */
            private int f_node_id;
            private String f_title;
            private String f_source;
            /**
             * All three video fields are typed Object here, including f_video_time, which is a
             * String in NewsSearchFragment1Entity; code moving values between the two must cast or
             * convert rather than assign directly.
             */
            private Object f_video;
            private Object f_video_name;
            private Object f_video_time;
            private String f_small_image;
            private String f_attribute_id;
            /**
             * img_size and img_list are set separately and never reconciled here; an empty
             * img_list with img_size 2 is stored without complaint.
             */
            private int img_size;
            private String keywords;
            private int modelid;
            private List<ImgListBean> img_list;

            public int getF_info_id() {
                return f_info_id;
            }

            public void setF_info_id(int f_info_id) {
                this.f_info_id = f_info_id;
            }

            public int getF_comments() {
                return f_comments;
            }

            public void setF_comments(int f_comments) {
                this.f_comments = f_comments;
            }

            public int getF_diggs() {
                return f_diggs;
            }

            public void setF_diggs(int f_diggs) {
                this.f_diggs = f_diggs;
            }

            public int getF_views() {
                return f_views;
            }

            public void setF_views(int f_views) {
                this.f_views = f_views;
            }

            public int getF_node_id() {
                return f_node_id;
            }

            public void setF_node_id(int f_node_id) {
                this.f_node_id = f_node_id;
            }

            public String getF_title() {
                return f_title;
            }

            public void setF_title(String f_title) {
                this.f_title = f_title;
            }

            public String getF_source() {
                return f_source;
            }

            public void setF_source(String f_source) {
                this.f_source = f_source;
            }

            public Object getF_video() {
                return f_video;
            }

            public void setF_video(Object f_video) {
                this.f_video = f_video;
            }

            public Object getF_video_name() {
                return f_video_name;
            }

            public void setF_video_name(Object f_video_name) {
                this.f_video_name = f_video_name;
            }

            public Object getF_video_time() {
                return f_video_time;
            }

            public void setF_video_time(Object f_video_time) {
                this.f_video_time = f_video_time;
            }

            public String getF_small_image() {
                return f_small_image;
            }

            public void setF_small_image(String f_small_image) {
                this.f_small_image = f_small_image;
            }

            public int getModelid() {
                return modelid;
            }

            public void setModelid(int modelid) {
                this.modelid = modelid;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public String getF_attribute_id() {
                return f_attribute_id;
            }

            public void setF_attribute_id(String f_attribute_id) {
                this.f_attribute_id = f_attribute_id;
            }

            public int getImg_size() {
                return img_size;
            }

            public void setImg_size(int img_size) {
                this.img_size = img_size;
            }

            public List<ImgListBean> getImg_list() {
                return img_list;
            }

            public void setImg_list(List<ImgListBean> img_list) {
                this.img_list = img_list;
            }

            /**
             * Has the same five fields as the ImgListBean in NewsSearchFragment1Entity, yet is a
             * distinct type, so a List of one cannot be passed to the other's setImg_list without
             * building new objects.
             */
            public static class ImgListBean {
                private int f_info_id;
                private String f_image;
                /**
                 * f_index defaults to 0 when unset, the same value as a real first index.
                 */
                private int f_index;
                private String f_text;
                /**
                 * f_name is an Object defaulting to null; unlike the other four fields, its type
                 * says nothing about its content.
                 */
                private Object f_name;

                public int getF_info_id() {
                    return f_info_id;
                }

                public void setF_info_id(int f_info_id) {
                    this.f_info_id = f_info_id;
                }

                public Object getF_name() {
                    return f_name;
                }

                public void setF_name(Object f_name) {
                    this.f_name = f_name;
                }

                public String getF_image() {
                    return f_image;
                }

                public void setF_image(String f_image) {
                    this.f_image = f_image;
                }

                public int getF_index() {
                    return f_index;
                }

                public void setF_index(int f_index) {
                    this.f_index = f_index;
                }

                public String getF_text() {
                    return f_text;
                }

                public void setF_text(String f_text) {
                    this.f_text = f_text;
                }
            }
        }
    }
}
