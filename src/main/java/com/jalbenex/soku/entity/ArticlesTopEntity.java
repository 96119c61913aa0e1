/*
 * Describes one top-slot entry as a Serializable bean: an image source, a title, a remark, a sort
 * number, root and item category ids, a status, and start and end times. No constructor is
 * declared, so the implicit no-argument one yields null strings and zero numbers until the setters
 * fill them in.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class ArticlesTopEntity implements Serializable{

    private String IMG_SRC;
    /**
     * SORT_ID is only stored; this class does not order entries by it.
     */
    private int SORT_ID;
    private int CATEGORY_ROOT_ID;
    private int ID;
    private String REMARK;
    private int CATEGORY_ITEM_ID;
    /**
     * END_TIME and START_TIME are longs stored as given. Nothing here checks that the start comes
     * before the end, or decides whether an entry is current.
     */
    private long END_TIME;
    private long START_TIME;
    private int STATUS;
    private String TITLE;

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(final String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
    }

    public int getSORT_ID() {
        return SORT_ID;
    }

    public void setSORT_ID(final int SORT_ID) {
        this.SORT_ID = SORT_ID;
    }

    public int getCATEGORY_ROOT_ID() {
        return CATEGORY_ROOT_ID;
    }

    public void setCATEGORY_ROOT_ID(final int CATEGORY_ROOT_ID) {
        this.CATEGORY_ROOT_ID = CATEGORY_ROOT_ID;
    }

    public int getID() {
        return ID;
    }

    public void setID(final int ID) {
        this.ID = ID;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(final String REMARK) {
        this.REMARK = REMARK;
    }

    public int getCATEGORY_ITEM_ID() {
        return CATEGORY_ITEM_ID;
    }

    public void setCATEGORY_ITEM_ID(final int CATEGORY_ITEM_ID) {
        this.CATEGORY_ITEM_ID = CATEGORY_ITEM_ID;
    }

    public long getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(final long END_TIME) {
        this.END_TIME = END_TIME;
    }

    public long getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(final long START_TIME) {
        this.START_TIME = START_TIME;
    }

    /**
     * STATUS is a plain int, and any value set here is returned unchanged.
     */
    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(final int STATUS) {
        this.STATUS = STATUS;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(final String TITLE) {
        this.TITLE = TITLE;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order with strings quoted, so an unset title appears
        // as TITLE='null'.
        return "ArticlesTopEntity{"
                + "IMG_SRC='" + IMG_SRC + '\''
                + ", SORT_ID=" + SORT_ID
                + ", CATEGORY_ROOT_ID=" + CATEGORY_ROOT_ID
                + ", ID=" + ID
                + ", REMARK='" + REMARK + '\''
                + ", CATEGORY_ITEM_ID=" + CATEGORY_ITEM_ID
                + ", END_TIME=" + END_TIME
                + ", START_TIME=" + START_TIME
                + ", STATUS=" + STATUS
                + ", TITLE='" + TITLE + '\''
                + '}';
    }
}
