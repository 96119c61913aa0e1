/*
 * Wraps a single int ID that defaults to 0 when unset, with a getter, a setter and a toString
 * printing IdEntity{ID=...}.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class IdEntity implements Serializable {
    int ID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    @Override
    public String toString() {
        return "IdEntity{" +
                "ID=" + ID +
                '}';
    }
}
