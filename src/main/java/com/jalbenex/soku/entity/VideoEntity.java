/*
 * A plain holder with public mutable fields and no accessors or behaviour; its ints read 0 until
 * assigned.
 */
package com.jalbenex.soku.entity;

public class VideoEntity {

    public String filePath;
    public String title;
    public int size;
    public int duration;

    /** 唯一标识 */
    public int ID;
}
