/*
 * Mutable city record that can be built in one step with the two-argument constructor, or built
 * empty and then filled through the setters.
 */
package com.jalbenex.soku.entity;

/**
 * 用户选择的城市：城市ID和名称，存在 city 表中（见 CityDao）。
 */
public class CityEntity {

    private int id;
    //城市名称
    private String content;

    /**
     * An empty-built city has id 0 and a null content until the setters run.
     */
    public CityEntity() {
    }

    public CityEntity(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
