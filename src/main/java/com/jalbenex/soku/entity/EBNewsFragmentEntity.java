package com.jalbenex.soku.entity;

/**
 * Pairs the int channelid with the String channeltxt. The constructor sets both, and the setters
 * can replace either later.
 */
public class EBNewsFragmentEntity {
    private int channelid;
    private String channeltxt;

    /**
     * There is no no-argument constructor, so every instance starts with both values supplied.
     */
    public EBNewsFragmentEntity(int channelid, String channeltxt) {
        this.channelid = channelid;
        this.channeltxt = channeltxt;
    }

    public int getChannelid() {
        return channelid;
    }

    public void setChannelid(int channelid) {
        this.channelid = channelid;
    }

    public String getChanneltxt() {
        return channeltxt;
    }

    public void setChanneltxt(String channeltxt) {
        this.channeltxt = channeltxt;
    }
}
