/*
 * Pairs the life home page's group section with its recommendation section as two references, each
 * null until set, and toString prints both.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * 生活首页实体
 */
public class LifePageEntity implements Serializable {
    private LifePageGroupEntity group;
    private LifePageRcmdEntity rcmd;

    public LifePageGroupEntity getGroup() {
        return group;
    }

    public void setGroup(LifePageGroupEntity group) {
        this.group = group;
    }

    public LifePageRcmdEntity getRcmd() {
        return rcmd;
    }

    public void setRcmd(LifePageRcmdEntity rcmd) {
        this.rcmd = rcmd;
    }

    @Override
    public String toString() {
        return "LifePageEntity{" +
                "group=" + group +
                ", rcmd=" + rcmd +
                '}';
    }
}
