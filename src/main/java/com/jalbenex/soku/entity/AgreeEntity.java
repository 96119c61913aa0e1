/*
 * Groups three integer ids, commentid, detailid and rootid, into a bean. It can be created empty
 * and filled through the setters, or built in one step with the three-argument constructor.
 */
package com.jalbenex.soku.entity;

public class AgreeEntity {

    private int commentid;
    private int detailid;
    private int rootid;

    public AgreeEntity() {
    }

    public AgreeEntity(final int commentid, final int detailid, final int rootid) {
        this.commentid = commentid;
        this.detailid = detailid;
        this.rootid = rootid;
    }

    public int getCommentid() {
        return commentid;
    }

    public void setCommentid(final int commentid) {
        this.commentid = commentid;
    }

    public int getDetailid() {
        return detailid;
    }

    public void setDetailid(final int detailid) {
        this.detailid = detailid;
    }

    public int getRootid() {
        return rootid;
    }

    public void setRootid(final int rootid) {
        this.rootid = rootid;
    }

    @Override
    public String toString() {
        // For new AgreeEntity(5, 12, 3) this yields AgreeEntity{commentid=5, detailid=12,
        // rootid=3}; an empty instance shows all three as 0.
        return "AgreeEntity{"
                + "commentid=" + commentid
                + ", detailid=" + detailid
                + ", rootid=" + rootid
                + '}';
    }
}
