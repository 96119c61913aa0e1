/*
 * Wraps a list of GroupEntity objects. The list is null until setGroup runs, and toString prints
 * it through the list's own toString.
 */
package com.jalbenex.soku.entity;

import java.util.ArrayList;

public class GroupListEntity {
    ArrayList<GroupEntity> group;

    public ArrayList<GroupEntity> getGroup() {
        return group;
    }

    public void setGroup(ArrayList<GroupEntity> group) {
        this.group = group;
    }

    @Override
    public String toString() {
        return "GroupListEntity{" +
                "group=" + group +
                '}';
    }
}
