/*
 * Models a nested result: a top-level holder with two int fields and a DataBean, which groups one
 * keyword string and four lists of item types. Data is read strictly downward: getData(), then one
 * of the lists, then each element's fields, going one level deeper into ImgListBean for AboutBean
 * items and into CommentListBean for CommentBean items. Every class is a plain mutable bean with
 * an implicit no-argument constructor and no validation, so nothing here fills, checks or copies
 * the data.
 */
package com.jalbenex.soku.entity;

import java.util.List;

public class NewsPicsEntity {

    /**
     * Null until setData is called, so readers must check it before calling getAbout, getAdv,
     * getComment or getText.
     */
    private DataBean data;
    /**
     * info and status are plain ints that default to 0, and this class gives their values no
     * meaning of its own.
     */
    private int info;
    private int status;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given DataBean reference, so later changes made through that object show up here
     * too.
     */
    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Declared static, so new NewsPicsEntity.DataBean() works without an enclosing instance; as a
     * non-static inner class its only constructor would need one.
     */
    public static class DataBean {

        /**
         * keywords is a single String at this level, stored as given; nothing here splits it into
         * separate words.
         */
        private String keywords;
        /**
         * Each list field stays null until set, which is not the same as an empty list: looping
         * over a null list throws NullPointerException, so readers must test for null first.
         */
        private List<AboutBean> about;
        private List<AdvBean> adv;
        private List<CommentBean> comment;
        /**
         * text holds TextBean items; like the other three lists it is set and read only as a
         * whole, with no per-item add method.
         */
        private List<TextBean> text;

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public List<AboutBean> getAbout() {
            return about;
        }

        /**
         * The setter keeps the caller's list, not a copy, and the getter returns that same list,
         * so adding or removing through either side changes what every holder of the reference
         * sees.
         */
        public void setAbout(List<AboutBean> about) {
            this.about = about;
        }

        public List<AdvBean> getAdv() {
            return adv;
        }

        public void setAdv(List<AdvBean> adv) {
            this.adv = adv;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public List<TextBean> getText() {
            return text;
        }

        public void setText(List<TextBean> text) {
            this.text = text;
        }

        /**
         * AboutBean carries counters, titles and an image list; its keywords field is separate
         * from DataBean.keywords, and setting one never touches the other.
         */
        public static class AboutBean {

            /**
             * f_attribute_id is a String while the id fields beside it are ints, so comparing it
             * with them needs an explicit conversion.
             */
            private String f_attribute_id;
            private int f_comments;
            private int f_diggs;
            private int f_info_id;
            private String f_small_image;
            private String f_source;
            private String f_title;
            private int f_views;
            /**
             * img_size is stored independently of img_list, so nothing here keeps it equal to
             * img_list.size(); code that needs the number of images must choose which of the two
             * to use.
             */
            private int img_size;
            private String keywords;
            private int modelid;
            private List<ImgListBean> img_list;

            public String getF_attribute_id() {
                return f_attribute_id;
            }

            public void setF_attribute_id(String f_attribute_id) {
                this.f_attribute_id = f_attribute_id;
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

            public int getF_info_id() {
                return f_info_id;
            }

            public void setF_info_id(int f_info_id) {
                this.f_info_id = f_info_id;
            }

            public String getF_small_image() {
                return f_small_image;
            }

            public void setF_small_image(String f_small_image) {
                this.f_small_image = f_small_image;
            }

            public String getF_source() {
                return f_source;
            }

            public void setF_source(String f_source) {
                this.f_source = f_source;
            }

            public String getF_title() {
                return f_title;
            }

            public void setF_title(String f_title) {
                this.f_title = f_title;
            }

            public int getF_views() {
                return f_views;
            }

            public void setF_views(int f_views) {
                this.f_views = f_views;
            }

            public int getImg_size() {
                return img_size;
            }

            public void setImg_size(int img_size) {
                this.img_size = img_size;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public int getModelid() {
                return modelid;
            }

            public void setModelid(int modelid) {
                this.modelid = modelid;
            }

            public List<ImgListBean> getImg_list() {
                return img_list;
            }

            public void setImg_list(List<ImgListBean> img_list) {
                this.img_list = img_list;
            }

            /**
             * This ImgListBean has four fields and no f_name, unlike
             * NewsSearchFragment1Entity.DataBeanX.DataBean.ImgListBean; as a distinct nested type,
             * a list of it cannot be assigned to that class's img_list.
             */
            public static class ImgListBean {
                private String f_image;
                /**
                 * f_index is an int defaulting to 0, so an image whose index was never set cannot
                 * be told apart from one at index 0.
                 */
                private int f_index;
                private int f_info_id;
                private String f_text;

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

                public int getF_info_id() {
                    return f_info_id;
                }

                public void setF_info_id(int f_info_id) {
                    this.f_info_id = f_info_id;
                }

                public String getF_text() {
                    return f_text;
                }

                public void setF_text(String f_text) {
                    this.f_text = f_text;
                }
            }
        }

        /**
         * AdvBean holds one entry's ids, image, name, text, source, url and an f_seq int; nothing
         * here sorts by f_seq, so the adv list keeps whatever order it was filled in.
         */
        public static class AdvBean {

            /**
             * The three int fields f_ad_id, f_adslot_id and f_site_id default to 0 when never set.
             */
            private int f_ad_id;
            private int f_adslot_id;
            private String f_image;
            private String f_name;
            private int f_seq;
            private int f_site_id;
            private String f_source;
            private String f_text;
            private String f_url;

            public int getF_ad_id() {
                return f_ad_id;
            }

            public void setF_ad_id(int f_ad_id) {
                this.f_ad_id = f_ad_id;
            }

            public int getF_adslot_id() {
                return f_adslot_id;
            }

            public void setF_adslot_id(int f_adslot_id) {
                this.f_adslot_id = f_adslot_id;
            }

            public String getF_image() {
                return f_image;
            }

            public void setF_image(String f_image) {
                this.f_image = f_image;
            }

            public String getF_name() {
                return f_name;
            }

            public void setF_name(String f_name) {
                this.f_name = f_name;
            }

            public int getF_seq() {
                return f_seq;
            }

            public void setF_seq(int f_seq) {
                this.f_seq = f_seq;
            }

            public int getF_site_id() {
                return f_site_id;
            }

            public void setF_site_id(int f_site_id) {
                this.f_site_id = f_site_id;
            }

            public String getF_source() {
                return f_source;
            }

            public void setF_source(String f_source) {
                this.f_source = f_source;
            }

            public String getF_text() {
                return f_text;
            }

            public void setF_text(String f_text) {
                this.f_text = f_text;
            }

            public String getF_url() {
                return f_url;
            }

            public void setF_url(String f_url) {
                this.f_url = f_url;
            }
        }

        /**
         * CommentBean stores one element's id, creator id, score, text and user name, plus a
         * single CommentListBean rather than a list; f_creation_date stays an unparsed String.
         */
        public static class CommentBean {

            private int f_comment_id;
            private String f_creation_date;
            private int f_creator_id;
            private int f_score;
            private String f_text;
            private String user_name;
            /**
             * Null unless set, so reaching a total means checking comment_list, then its total
             * list, then that list's size before getting an element.
             */
            private CommentListBean comment_list;

            public int getF_comment_id() {
                return f_comment_id;
            }

            public void setF_comment_id(int f_comment_id) {
                this.f_comment_id = f_comment_id;
            }

            public String getF_creation_date() {
                return f_creation_date;
            }

            public void setF_creation_date(String f_creation_date) {
                this.f_creation_date = f_creation_date;
            }

            public int getF_creator_id() {
                return f_creator_id;
            }

            public void setF_creator_id(int f_creator_id) {
                this.f_creator_id = f_creator_id;
            }

            public int getF_score() {
                return f_score;
            }

            public void setF_score(int f_score) {
                this.f_score = f_score;
            }

            public String getF_text() {
                return f_text;
            }

            public void setF_text(String f_text) {
                this.f_text = f_text;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public CommentListBean getComment_list() {
                return comment_list;
            }

            public void setComment_list(CommentListBean comment_list) {
                this.comment_list = comment_list;
            }

            /**
             * CommentListBean pairs a typed total list with an untyped data list.
             */
            public static class CommentListBean {
                private List<TotalBean> total;
                /**
                 * Declared List<?>, so setData accepts any List, but elements come back only as
                 * Object and nothing but null can be added through this reference; callers must
                 * cast each element to its real type.
                 */
                private List<?> data;

                public List<TotalBean> getTotal() {
                    return total;
                }

                public void setTotal(List<TotalBean> total) {
                    this.total = total;
                }

                public List<?> getData() {
                    return data;
                }

                public void setData(List<?> data) {
                    this.data = data;
                }

                /**
                 * TotalBean wraps one int; for example the first value sits at
                 * getComment_list().getTotal().get(0).getTotal(), and an empty total list makes
                 * get(0) throw IndexOutOfBoundsException.
                 */
                public static class TotalBean {

                    /**
                     * A primitive int, so a TotalBean created but never set reports 0.
                     */
                    private int total;

                    public int getTotal() {
                        return total;
                    }

                    public void setTotal(int total) {
                        this.total = total;
                    }
                }
            }
        }

        /**
         * TextBean is the flattest item type, with fifteen scalar fields and no nested list;
         * f_publish_date and f_meta_description stay Strings and are not parsed here.
         */
        public static class TextBean {

            private int f_info_id;
            private int modelid;
            private String node_name;
            private String f_title;
            private String f_source;
            private String f_publish_date;
            private String f_meta_description;
            private int f_views;
            private int f_diggs;
            private int f_comments;
            private int f_creator_id;
            /**
             * f_image and f_small_image are independent Strings; nothing here falls back from one
             * to the other when either is null.
             */
            private String f_image;
            private String f_small_image;
            private int f_index;
            private String f_text;

            public int getF_info_id() {
                return f_info_id;
            }

            public void setF_info_id(int f_info_id) {
                this.f_info_id = f_info_id;
            }

            public int getModelid() {
                return modelid;
            }

            public void setModelid(int modelid) {
                this.modelid = modelid;
            }

            public String getNode_name() {
                return node_name;
            }

            public void setNode_name(String node_name) {
                this.node_name = node_name;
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

            public String getF_publish_date() {
                return f_publish_date;
            }

            public void setF_publish_date(String f_publish_date) {
                this.f_publish_date = f_publish_date;
            }

            public String getF_meta_description() {
                return f_meta_description;
            }

            public void setF_meta_description(String f_meta_description) {
                this.f_meta_description = f_meta_description;
            }

            public int getF_views() {
                return f_views;
            }

            public void setF_views(int f_views) {
                this.f_views = f_views;
            }

            public int getF_diggs() {
                return f_diggs;
            }

            public void setF_diggs(int f_diggs) {
                this.f_diggs = f_diggs;
            }

            public int getF_comments() {
                return f_comments;
            }

            public void setF_comments(int f_comments) {
                this.f_comments = f_comments;
            }

            public int getF_creator_id() {
                return f_creator_id;
            }

            public void setF_creator_id(int f_creator_id) {
                this.f_creator_id = f_creator_id;
            }

            public String getF_image() {
                return f_image;
            }

            public void setF_image(String f_image) {
                this.f_image = f_image;
            }

            public String getF_small_image() {
                return f_small_image;
            }

            public void setF_small_image(String f_small_image) {
                this.f_small_image = f_small_image;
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
