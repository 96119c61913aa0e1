/*
 * Holds one keyword entry, an int ID paired with its KEY_WORDS text, as a serializable bean with
 * plain accessors and a toString.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class SearchKeyEntity implements Serializable{


    private int ID;
    /**
     * The text is stored as given, null included, so an unset value prints as KEY_WORDS='null'.
     */
    private String KEY_WORDS;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getKEY_WORDS() {
        return KEY_WORDS;
    }

    public void setKEY_WORDS(String KEY_WORDS) {
        this.KEY_WORDS = KEY_WORDS;
    }

    @Override
    public String toString() {
        return "SearchKeyEntity{" +
                "ID=" + ID +
                ", KEY_WORDS='" + KEY_WORDS + '\'' +
                '}';
    }
}
