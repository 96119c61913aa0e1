/*
 * Holds a comment response: status and info codes and a data object with two lists, time and hot,
 * both of TimeBean. A TimeBean is one comment with its creator, score, text, images and a nested
 * CommentListBean, which holds DataBeanX replies and a list of TotalBean counts. TimeBean and
 * DataBeanX can each be built from another entity type, RankingCommentEntity and
 * CommentReplyContentEntity, by copying field by field. replaceReplyFromString swaps in a reply
 * list built from a string by GsonTools. The toString methods on TimeBean and CommentListBean call
 * toString on their nested objects, so those must be set first.
 */
package com.jalbenex.soku.entity;

import com.jalbenex.soku.util.GsonTools;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentListEntity {

    private int status;
    private DataBean data;
    private int info;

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
         * time and hot share the TimeBean type, so code that renders one list can render the
         * other; both stay null until set.
         */
        private List<TimeBean> time;
        private List<TimeBean> hot;

        public List<TimeBean> getTime() {
            return time;
        }

        public void setTime(List<TimeBean> time) {
            this.time = time;
        }

        public List<TimeBean> getHot() {
            return hot;
        }

        public void setHot(List<TimeBean> hot) {
            this.hot = hot;
        }

        public static class TimeBean {
            @Override
            public String toString() {
                // Calls comment_list.toString() directly, which needs comment_list to be non-null
                // and, through CommentListBean.toString, its data and total lists too. A TimeBean
                // from the no-argument constructor has comment_list null.
                return "TimeBean{" +
                        "f_comment_id=" + f_comment_id +
                        ", f_parent_id=" + f_parent_id +
                        ", f_creation_date=" + f_creation_date +
                        ", f_creator_id=" + f_creator_id +
                        ", f_score=" + f_score +
                        ", f_text='" + f_text + '\'' +
                        ", user_name='" + user_name + '\'' +
                        ", comment_list=" + comment_list.toString() +
                        '}';
            }

            /**
             * Leaves every field at its default: the ints at 0, f_creation_date at 0L, and the
             * Strings, comment_list and imglist at null.
             */
            public TimeBean() {
            }

            /**
             * Copies a RankingCommentEntity into this shape. f_parent_id is not copied and stays
             * 0, and imglist takes the same list object the source returns.
             */
            public TimeBean(RankingCommentEntity item) {
                f_comment_id = item.getID();
                // The comment time goes through Integer.valueOf and is then widened to the long
                // field, so it has to fit in an int. If getCOMMENT_TIME returns text, it must be a
                // plain decimal integer or Integer.valueOf throws NumberFormatException; for
                // example "1500000000" becomes 1500000000L.
                f_creation_date = Integer.valueOf(item.getCOMMENT_TIME());
                f_creator_id = item.getUSER_ID();
                f_score = item.getCOMMENT_CLICK();
                f_text = item.getCOMMENT();
                user_name = item.getUSER_NAME();
                imglist = item.getIMG_LIST();
                // A fresh reply holder with an empty data list is created on every call, so
                // comment_list and its data are non-null even when the source has no replies.
                // total is not set here and stays null.
                comment_list = new CommentListBean();
                comment_list.data = new ArrayList<>();
                // Both levels are checked before the loop, since the source's COMMENT_LIST or its
                // data list may be null. Each reply is converted by the DataBeanX copy
                // constructor, in source order.
                if (item.getCOMMENT_LIST() != null && item.getCOMMENT_LIST().getData() != null) {
                    for (CommentReplyContentEntity data : item.getCOMMENT_LIST().getData()) {
                        comment_list.data.add(new CommentListBean.DataBeanX(data));
                    }
                }
            }

            /**
             * Replaces the whole comment_list, dropping any replies set before, with the
             * CommentListBean that GsonTools.changeGsonToBean builds from str. Whatever that call
             * returns is stored without checks.
             */
            public void replaceReplyFromString(String str) {
                comment_list = GsonTools.changeGsonToBean(str, CommentListBean.class);
            }

            private int f_comment_id;
            private int f_parent_id;

            public int getF_comment_id() {
                return f_comment_id;
            }

            public void setF_comment_id(int f_comment_id) {
                this.f_comment_id = f_comment_id;
            }

            public int getF_parent_id() {
                return f_parent_id;
            }

            public void setF_parent_id(int f_parent_id) {
                this.f_parent_id = f_parent_id;
            }

            /**
             * f_creation_date is a long while DataBeanX.REPLY_TIME is an int; both copy
             * constructors parse their times through Integer.valueOf.
             */
            private long f_creation_date;
            private int f_creator_id;
            private int f_score;
            private String f_text;
            private String user_name;
            private CommentListBean comment_list;
            private List<String> imglist;

            public long getF_creation_date() {
                return f_creation_date;
            }

            public void setF_creation_date(long f_creation_date) {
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

            public List<String> getImglist() {
                return imglist;
            }

            /**
             * The setter takes an ArrayList although the field and getter use List, so a caller
             * holding another List type must copy it into an ArrayList first.
             */
            public void setImglist(ArrayList<String> imglist) {
                this.imglist = imglist;
            }


            public static class CommentListBean {

                private List<DataBeanX> data;
                /**
                 * total is a list of TotalBean, each wrapping one int, rather than a single
                 * number.
                 */
                private List<TotalBean> total;

                public List<DataBeanX> getData() {
                    return data;
                }

                public void setData(List<DataBeanX> data) {
                    this.data = data;
                }

                public List<TotalBean> getTotal() {
                    return total;
                }

                public void setTotal(List<TotalBean> total) {
                    this.total = total;
                }

                @Override
                public String toString() {
                    // Needs both data and total to be non-null, since toString is called on each
                    // directly.
                    return "CommentListBean{" +
                            "data=" + data.toString() +
                            ", total=" + total.toString() +
                            '}';
                }

                public static class TotalBean {

                    private int total;

                    public int getTotal() {
                        return total;
                    }

                    public void setTotal(int total) {
                        this.total = total;
                    }

                    @Override
                    public String toString() {
                        return "TotalBean{" +
                                "total=" + total +
                                '}';
                    }
                }

                public static class DataBeanX {

                    private String COMMENT;
                    private int COMMENT_ID;
                    private int ID;
                    private int REPLY_ID;
                    private int REPLY_TIME;
                    private int STATUS;
                    private int USER_ID;
                    private String USER_NAME;

                    public DataBeanX() {
                    }

                    /**
                     * Copies a CommentReplyContentEntity field by field. PARENT_ID is not copied
                     * and stays 0.
                     */
                    public DataBeanX(CommentReplyContentEntity item) {
                        COMMENT = item.getCOMMENT();
                        COMMENT_ID = item.getCOMMENT_ID();
                        ID = item.getID();
                        REPLY_ID = item.getREPLY_ID();
                        // Parsed with Integer.valueOf as in TimeBean, so the reply time must fit
                        // in an int and, if given as text, be a decimal integer.
                        REPLY_TIME = Integer.valueOf(item.getREPLY_TIME());
                        STATUS = item.getSTATUS();
                        USER_ID = item.getUSER_ID();
                        USER_NAME = item.getUSER_NAME();
                    }

                    public int getPARENT_ID() {
                        return PARENT_ID;
                    }

                    public void setPARENT_ID(int PARENT_ID) {
                        this.PARENT_ID = PARENT_ID;
                    }

                    /**
                     * Declared after its accessors and left out of toString, so printed replies
                     * never show PARENT_ID.
                     */
                    private int PARENT_ID;

                    public String getCOMMENT() {
                        return COMMENT;
                    }

                    public void setCOMMENT(String COMMENT) {
                        this.COMMENT = COMMENT;
                    }

                    public int getCOMMENT_ID() {
                        return COMMENT_ID;
                    }

                    public void setCOMMENT_ID(int COMMENT_ID) {
                        this.COMMENT_ID = COMMENT_ID;
                    }

                    public int getID() {
                        return ID;
                    }

                    public void setID(int ID) {
                        this.ID = ID;
                    }

                    public int getREPLY_ID() {
                        return REPLY_ID;
                    }

                    public void setREPLY_ID(int REPLY_ID) {
                        this.REPLY_ID = REPLY_ID;
                    }

                    public int getREPLY_TIME() {
                        return REPLY_TIME;
                    }

                    public void setREPLY_TIME(int REPLY_TIME) {
                        this.REPLY_TIME = REPLY_TIME;
                    }

                    public int getSTATUS() {
                        return STATUS;
                    }

                    public void setSTATUS(int STATUS) {
                        this.STATUS = STATUS;
                    }

                    public int getUSER_ID() {
                        return USER_ID;
                    }

                    public void setUSER_ID(int USER_ID) {
                        this.USER_ID = USER_ID;
                    }

                    public String getUSER_NAME() {
                        return USER_NAME;
                    }

                    public void setUSER_NAME(String USER_NAME) {
                        this.USER_NAME = USER_NAME;
                    }

                    @Override
                    public String toString() {
                        return "DataBeanX{" +
                                "COMMENT='" + COMMENT + '\'' +
                                ", COMMENT_ID=" + COMMENT_ID +
                                ", ID=" + ID +
                                ", REPLY_ID=" + REPLY_ID +
                                ", REPLY_TIME=" + REPLY_TIME +
                                ", STATUS=" + STATUS +
                                ", USER_ID=" + USER_ID +
                                ", USER_NAME='" + USER_NAME + '\'' +
                                '}';
                    }
                }
            }
        }
    }
}
