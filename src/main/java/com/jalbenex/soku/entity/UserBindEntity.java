/*
 * Pairs an EMAIL string with an int EMAIL_STATUS, both stored as given with no checks. Unlike most
 * entities in this package it does not implement Serializable, so it cannot go through Java
 * serialization.
 */
package com.jalbenex.soku.entity;

public class UserBindEntity {

    private String EMAIL;

    private int EMAIL_STATUS;

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public int getEMAIL_STATUS() {
        return EMAIL_STATUS;
    }

    public void setEMAIL_STATUS(int EMAIL_STATUS) {
        this.EMAIL_STATUS = EMAIL_STATUS;
    }

    @Override
    public String toString() {
        return "UserBindEntity{" +
                "EMAIL='" + EMAIL + '\'' +
                ", EMAIL_STATUS=" + EMAIL_STATUS +
                '}';
    }
}
