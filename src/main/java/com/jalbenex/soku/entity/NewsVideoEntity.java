/*
 * Holds one parsed response: two int fields (status, info) and a DataBean. The DataBean carries a
 * keywords string and four lists: TextBean items, AboutBean items, an untyped comment list and
 * AdvBean items. Every class here is a plain mutable holder. Each getter returns the stored field
 * as it is, and each setter replaces it without checking or copying, so a list or bean that a
 * caller hands out stays shared with this entity. Nothing is computed. Until a setter runs, int
 * fields read 0 and reference fields read null.
 */
package com.jalbenex.soku.entity;

import java.util.List;

/**
 * Its three fields are independent, and no method reads or changes more than one of them.
 */
public class NewsVideoEntity {

    /**
     * Defaults to 0 when never set, so reading 0 from getStatus alone cannot tell an unset value
     * from a stored 0.
     */
    private int status;
    /**
     * Null until setData runs. A chain such as getData().getText() throws NullPointerException
     * unless this is checked first.
     */
    private DataBean data;
    /**
     * Same default of 0 as status, and no method here ties the two together.
     */
    private int info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the very DataBean that is stored, so changes made through the returned reference
     * show up in this entity.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright. Null is accepted, and getData then returns null.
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

    /**
     * Static nested, so it can be created with new NewsVideoEntity.DataBean() through the implicit
     * no-argument constructor, without any outer NewsVideoEntity instance.
     */
    public static class DataBean {

        /**
         * A single string for the whole DataBean, separate from the per-item keywords held by each
         * AboutBean.
         */
        private String keywords;
        /**
         * Nothing checks the contents, so this list may be null, empty or hold null elements.
         * Callers must guard each case.
         */
        private List<TextBean> text;
        private List<AboutBean> about;
        /**
         * Declared with a wildcard, so elements read back only as Object, and nothing but null can
         * be added through this reference. setComment accepts a list of any element type.
         */
        private List<?> comment;
        /**
         * Kept in the order setAdv received it. No method here sorts it, for example by f_seq.
         */
        private List<AdvBean> adv;

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        /**
         * Returns the stored list itself, so add or remove calls on the result change this
         * DataBean.
         */
        public List<TextBean> getText() {
            return text;
        }

        public void setText(List<TextBean> text) {
            this.text = text;
        }

        public List<AboutBean> getAbout() {
            return about;
        }

        public void setAbout(List<AboutBean> about) {
            this.about = about;
        }

        /**
         * Elements come back as Object and need an instanceof check before any cast. A wrong cast
         * throws ClassCastException.
         */
        public List<?> getComment() {
            return comment;
        }

        public void setComment(List<?> comment) {
            this.comment = comment;
        }

        /**
         * Same sharing as getText: the caller gets the stored list, not a copy.
         */
        public List<AdvBean> getAdv() {
            return adv;
        }

        public void setAdv(List<AdvBean> adv) {
            this.adv = adv;
        }

        /**
         * Static nested item type for the text list. It mixes int, String and Object fields. An
         * Object field keeps whatever value was assigned, so readers must test its runtime type
         * before casting.
         */
        public static class TextBean {

            /**
             * f_views, f_diggs and f_comments are plain ints that default to 0. Nothing here
             * bounds them or keeps them in step with one another.
             */
            private int f_views;
            private int f_diggs;
            private int f_comments;
            /**
             * Kept as an unparsed String. Ordering by it compares character by character; for
             * example, "9".compareTo("10") is positive. Values of mixed format or length may
             * therefore not sort as a reader expects.
             */
            private String f_publish_date;
            private int f_creator_id;
            private int f_info_id;
            private String f_title;
            /**
             * Begins a run of Object-typed fields, through f_color. Reading any of them as text
             * needs a cast or String.valueOf. String.valueOf turns a null into the text "null".
             */
            private Object f_html;
            private Object f_subtitle;
            private Object f_full_title;
            private Object f_link;
            private Object f_is_new_window;
            private Object f_color;
            /**
             * f_is_strong and f_is_em are Strings rather than booleans, so any text can be stored.
             * A test on them must compare strings with equals, not use them directly as flags.
             */
            private String f_is_strong;
            private String f_is_em;
            private Object f_info_path;
            private Object f_info_template;
            private String f_meta_description;
            private String f_source;
            private Object f_source_url;
            private Object f_author;
            /**
             * Only f_small_image is typed String. f_large_image and f_show_image below are Object,
             * so only the small one can be used as text without a cast.
             */
            private String f_small_image;
            private Object f_large_image;
            private Object f_show_image;
            /**
             * f_video and f_video_name are Strings here but Object in AboutBean, so code copying
             * between the two types must convert them.
             */
            private String f_video;
            private String f_video_name;
            /**
             * f_video_length (int) and f_video_time (String) are stored separately, and no method
             * keeps them consistent.
             */
            private int f_video_length;
            private String f_video_time;
            /**
             * The file and doc fields through f_step_name are all Object, and their getters return
             * Object as stored.
             */
            private Object f_file;
            private Object f_file_name;
            private Object f_file_length;
            private Object f_doc;
            private Object f_doc_name;
            private Object f_doc_length;
            private Object f_doc_pdf;
            private Object f_doc_swf;
            private Object f_is_allow_comment;
            private Object f_step_name;
            /**
             * node_name and modelid have no f_ prefix, and their accessors follow the field names
             * exactly, as getNode_name and getModelid.
             */
            private String node_name;
            private int modelid;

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

            public String getF_publish_date() {
                return f_publish_date;
            }

            public void setF_publish_date(String f_publish_date) {
                this.f_publish_date = f_publish_date;
            }

            public int getF_creator_id() {
                return f_creator_id;
            }

            public void setF_creator_id(int f_creator_id) {
                this.f_creator_id = f_creator_id;
            }

            public int getF_info_id() {
                return f_info_id;
            }

            public void setF_info_id(int f_info_id) {
                this.f_info_id = f_info_id;
            }

            public String getF_title() {
                return f_title;
            }

            public void setF_title(String f_title) {
                this.f_title = f_title;
            }

            /**
             * Returns Object. If a String was stored, a caller needs (String) getF_html(); if some
             * other type was stored, that cast throws ClassCastException.
             */
            public Object getF_html() {
                return f_html;
            }

            public void setF_html(Object f_html) {
                this.f_html = f_html;
            }

            public Object getF_subtitle() {
                return f_subtitle;
            }

            public void setF_subtitle(Object f_subtitle) {
                this.f_subtitle = f_subtitle;
            }

            public Object getF_full_title() {
                return f_full_title;
            }

            public void setF_full_title(Object f_full_title) {
                this.f_full_title = f_full_title;
            }

            public Object getF_link() {
                return f_link;
            }

            public void setF_link(Object f_link) {
                this.f_link = f_link;
            }

            public Object getF_is_new_window() {
                return f_is_new_window;
            }

            public void setF_is_new_window(Object f_is_new_window) {
                this.f_is_new_window = f_is_new_window;
            }

            public Object getF_color() {
                return f_color;
            }

            public void setF_color(Object f_color) {
                this.f_color = f_color;
            }

            public String getF_is_strong() {
                return f_is_strong;
            }

            public void setF_is_strong(String f_is_strong) {
                this.f_is_strong = f_is_strong;
            }

            public String getF_is_em() {
                return f_is_em;
            }

            public void setF_is_em(String f_is_em) {
                this.f_is_em = f_is_em;
            }

            public Object getF_info_path() {
                return f_info_path;
            }

            public void setF_info_path(Object f_info_path) {
                this.f_info_path = f_info_path;
            }

            public Object getF_info_template() {
                return f_info_template;
            }

            public void setF_info_template(Object f_info_template) {
                this.f_info_template = f_info_template;
            }

            public String getF_meta_description() {
                return f_meta_description;
            }

            public void setF_meta_description(String f_meta_description) {
                this.f_meta_description = f_meta_description;
            }

            public String getF_source() {
                return f_source;
            }

            public void setF_source(String f_source) {
                this.f_source = f_source;
            }

            public Object getF_source_url() {
                return f_source_url;
            }

            public void setF_source_url(Object f_source_url) {
                this.f_source_url = f_source_url;
            }

            public Object getF_author() {
                return f_author;
            }

            public void setF_author(Object f_author) {
                this.f_author = f_author;
            }

            public String getF_small_image() {
                return f_small_image;
            }

            public void setF_small_image(String f_small_image) {
                this.f_small_image = f_small_image;
            }

            public Object getF_large_image() {
                return f_large_image;
            }

            public void setF_large_image(Object f_large_image) {
                this.f_large_image = f_large_image;
            }

            public Object getF_show_image() {
                return f_show_image;
            }

            public void setF_show_image(Object f_show_image) {
                this.f_show_image = f_show_image;
            }

            /**
             * Returns the String as stored, so null comes back when nothing was set.
             */
            public String getF_video() {
                return f_video;
            }

            public void setF_video(String f_video) {
                this.f_video = f_video;
            }

            public String getF_video_name() {
                return f_video_name;
            }

            public void setF_video_name(String f_video_name) {
                this.f_video_name = f_video_name;
            }

            /**
             * An unset length reads 0, the same as a stored 0.
             */
            public int getF_video_length() {
                return f_video_length;
            }

            public void setF_video_length(int f_video_length) {
                this.f_video_length = f_video_length;
            }

            public String getF_video_time() {
                return f_video_time;
            }

            public void setF_video_time(String f_video_time) {
                this.f_video_time = f_video_time;
            }

            public Object getF_file() {
                return f_file;
            }

            public void setF_file(Object f_file) {
                this.f_file = f_file;
            }

            public Object getF_file_name() {
                return f_file_name;
            }

            public void setF_file_name(Object f_file_name) {
                this.f_file_name = f_file_name;
            }

            public Object getF_file_length() {
                return f_file_length;
            }

            public void setF_file_length(Object f_file_length) {
                this.f_file_length = f_file_length;
            }

            public Object getF_doc() {
                return f_doc;
            }

            public void setF_doc(Object f_doc) {
                this.f_doc = f_doc;
            }

            public Object getF_doc_name() {
                return f_doc_name;
            }

            public void setF_doc_name(Object f_doc_name) {
                this.f_doc_name = f_doc_name;
            }

            public Object getF_doc_length() {
                return f_doc_length;
            }

            public void setF_doc_length(Object f_doc_length) {
                this.f_doc_length = f_doc_length;
            }

            public Object getF_doc_pdf() {
                return f_doc_pdf;
            }

            public void setF_doc_pdf(Object f_doc_pdf) {
                this.f_doc_pdf = f_doc_pdf;
            }

            public Object getF_doc_swf() {
                return f_doc_swf;
            }

            public void setF_doc_swf(Object f_doc_swf) {
                this.f_doc_swf = f_doc_swf;
            }

            public Object getF_is_allow_comment() {
                return f_is_allow_comment;
            }

            public void setF_is_allow_comment(Object f_is_allow_comment) {
                this.f_is_allow_comment = f_is_allow_comment;
            }

            public Object getF_step_name() {
                return f_step_name;
            }

            public void setF_step_name(Object f_step_name) {
                this.f_step_name = f_step_name;
            }

            public String getNode_name() {
                return node_name;
            }

            public void setNode_name(String node_name) {
                this.node_name = node_name;
            }

            public int getModelid() {
                return modelid;
            }

            public void setModelid(int modelid) {
                this.modelid = modelid;
            }
        }

        /**
         * Static nested item type for the about list. It repeats several TextBean field names
         * (f_info_id, f_views, f_title, f_small_image, modelid and others) but shares no parent
         * type with TextBean, so code cannot treat the two interchangeably.
         */
        public static class AboutBean {

            private int f_info_id;
            private int f_comments;
            private int f_diggs;
            private int f_views;
            private String f_title;
            private String f_source;
            /**
             * f_video and f_video_name are Object here, unlike the String fields of the same names
             * in TextBean.
             */
            private Object f_video;
            private Object f_video_name;
            private String f_video_time;
            private String f_small_image;
            private int modelid;
            /**
             * Per-item keywords, separate from the keywords field of DataBean.
             */
            private String keywords;
            /**
             * A String, while the other id fields are int. A numeric comparison needs
             * Integer.parseInt, which throws NumberFormatException on non-numeric text, and a null
             * cannot be parsed at all.
             */
            private String f_attribute_id;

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

            /**
             * Returns Object in this class, so a caller that expects text must check and cast.
             */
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

            /**
             * Returns the id as text, without conversion.
             */
            public String getF_attribute_id() {
                return f_attribute_id;
            }

            public void setF_attribute_id(String f_attribute_id) {
                this.f_attribute_id = f_attribute_id;
            }
        }

        /**
         * Static nested item type for the adv list. Its ids and f_seq are int, while several other
         * fields are Object and accept any value.
         */
        public static class AdvBean {

            /**
             * f_ad_id, f_site_id and f_adslot_id default to 0. Nothing checks that they are unique
             * across the list.
             */
            private int f_ad_id;
            private int f_site_id;
            private int f_adslot_id;
            private String f_name;
            /**
             * f_begin_date and f_end_date are Object, and no method checks their order or compares
             * them.
             */
            private Object f_begin_date;
            private Object f_end_date;
            private String f_url;
            private String f_text;
            private Object f_script;
            private String f_image;
            private Object f_flash;
            /**
             * Defaults to 0. Items that were never given a value therefore tie at 0 under any sort
             * by it.
             */
            private int f_seq;
            /**
             * f_image1 and f_image2 are Object, while f_image above is a String.
             */
            private Object f_image1;
            private Object f_image2;
            private String f_source;

            public int getF_ad_id() {
                return f_ad_id;
            }

            public void setF_ad_id(int f_ad_id) {
                this.f_ad_id = f_ad_id;
            }

            public int getF_site_id() {
                return f_site_id;
            }

            public void setF_site_id(int f_site_id) {
                this.f_site_id = f_site_id;
            }

            public int getF_adslot_id() {
                return f_adslot_id;
            }

            public void setF_adslot_id(int f_adslot_id) {
                this.f_adslot_id = f_adslot_id;
            }

            public String getF_name() {
                return f_name;
            }

            public void setF_name(String f_name) {
                this.f_name = f_name;
            }

            public Object getF_begin_date() {
                return f_begin_date;
            }

            public void setF_begin_date(Object f_begin_date) {
                this.f_begin_date = f_begin_date;
            }

            public Object getF_end_date() {
                return f_end_date;
            }

            public void setF_end_date(Object f_end_date) {
                this.f_end_date = f_end_date;
            }

            public String getF_url() {
                return f_url;
            }

            public void setF_url(String f_url) {
                this.f_url = f_url;
            }

            public String getF_text() {
                return f_text;
            }

            public void setF_text(String f_text) {
                this.f_text = f_text;
            }

            public Object getF_script() {
                return f_script;
            }

            public void setF_script(Object f_script) {
                this.f_script = f_script;
            }

            public String getF_image() {
                return f_image;
            }

            public void setF_image(String f_image) {
                this.f_image = f_image;
            }

            public Object getF_flash() {
                return f_flash;
            }

            public void setF_flash(Object f_flash) {
                this.f_flash = f_flash;
            }

            /**
             * Returns the stored int. Nothing here applies it to the order of the adv list.
             */
            public int getF_seq() {
                return f_seq;
            }

            public void setF_seq(int f_seq) {
                this.f_seq = f_seq;
            }

            public Object getF_image1() {
                return f_image1;
            }

            public void setF_image1(Object f_image1) {
                this.f_image1 = f_image1;
            }

            public Object getF_image2() {
                return f_image2;
            }

            public void setF_image2(Object f_image2) {
                this.f_image2 = f_image2;
            }

            public String getF_source() {
                return f_source;
            }

            public void setF_source(String f_source) {
                this.f_source = f_source;
            }
        }
    }
}
