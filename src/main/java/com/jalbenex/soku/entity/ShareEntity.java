/*
 * Wraps a single IdEntity under the field id; unlike the neighbouring entity classes, it is not
 * Serializable.
 */
package com.jalbenex.soku.entity;

public class ShareEntity {

    private IdEntity id;


    public ShareEntity() {
    }

    public IdEntity getId() {
        return id;
    }

    public void setId(IdEntity id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "ShareEntity{" +
                "id=" + id +
                '}';
    }
}
