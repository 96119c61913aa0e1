/*
 * Models a two-level result whose items are reached by calling getData() twice: the top object
 * holds info, status and a DataBeanX, and DataBeanX holds a List of DataBean items, each with
 * counters, text fields, video fields and an ImgListBean list. All classes are mutable beans with
 * no checks or copying, so the reader must handle a null at either data level before iterating the
 * list.
 */
package com.jalbenex.soku.entity;

import java.util.List;

public class NewsSearchFragment1Entity {

    private DataBeanX data;
    private int info;
    private int status;

    /**
     * status and info are ints starting at 0, so an object whose status was never set reads as 0.
     */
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

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    /**
     * Named DataBeanX because Java forbids a nested class from sharing the simple name of a class
     * that encloses it, and DataBean lives inside this class; renaming it to DataBean would not
     * compile.
     */
    public static class DataBeanX {

        /**
         * Null until set, so entity.getData().getData() needs a null check at each step, since
         * either level can be absent.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int modelid;
            private int f_info_id;
            private int f_comments;
            private int f_diggs;
            private int f_views;
            private String f_title;
            private String f_source;
            /**
             * f_video and f_video_name are typed Object, so they accept any value and callers must
             * check with instanceof before casting, while f_video_time beside them is a String.
             */
            private Object f_video;
            private Object f_video_name;
            private String f_video_time;
            private String f_small_image;
            /**
             * img_size is not derived from img_list and may disagree with img_list.size(); for
             * example, setting img_size to 3 and img_list to a one-element list is accepted as is.
             */
            private int img_size;
            private List<ImgListBean> img_list;

            public int getModelid() {
                return modelid;
            }

            public void setModelid(int modelid) {
                this.modelid = modelid;
            }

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

            public String getF_video_time() {
                return f_video_time;
            }

            public void setF_video_time(String f_video_time) {
                this.f_video_time = f_video_time;
            }

            public String getF_small_image() {
                return f_small_image;
            }

            public void setF_small_image(String f_small_image) {
                this.f_small_image = f_small_image;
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
             * This ImgListBean adds an Object-typed f_name to the four fields of NewsPicsEntity's
             * AboutBean.ImgListBean; the two are separate types, so their lists cannot be assigned
             * to each other.
             */
            public static class ImgListBean {

                private int f_info_id;
                private String f_image;
                private int f_index;
                private String f_text;
                /**
                 * f_name, typed Object, defaults to null and needs an instanceof check before any
                 * cast.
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
