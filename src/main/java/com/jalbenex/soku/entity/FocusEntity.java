/*
 * Mutable record with two constructors: an empty one, after which the setters fill it, and a full
 * one; an empty-built record has all three ints at 0.
 */
package com.jalbenex.soku.entity;

/**
 * 关注记录：栏目(rootid)下的信息ID和关注时服务器给的 shareid，存在 focus 表中（见 FocusDao）。
 */
public class FocusEntity {

    private int id;
    private int rootid;
    private int shareid;

    public FocusEntity() {
    }

    /**
     * Arguments run id, rootid, shareid, all ints, so swapping two of them still compiles.
     */
    public FocusEntity(int id, int rootid, int shareid) {
        this.id = id;
        this.rootid = rootid;
        this.shareid = shareid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRootid() {
        return rootid;
    }

    public void setRootid(int rootid) {
        this.rootid = rootid;
    }

    public int getShareid() {
        return shareid;
    }

    public void setShareid(int shareid) {
        this.shareid = shareid;
    }
}
