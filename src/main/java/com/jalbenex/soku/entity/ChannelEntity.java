/*
 * Plain channel record whose ordering and equality use different fields. compareTo looks only at
 * id, while equals and hashCode also compare name, flags and url but skip sort. So two channels
 * that differ only in sort are equal, and a compareTo result of 0 does not by itself mean equals
 * is true.
 */
package com.jalbenex.soku.entity;

/**
 * 新闻频道：频道ID、排序、名称、能否删除、是否显示和频道地址，存在 channel 表中（见 ChannelDao）。
 * 按频道ID排序；两个频道的各项都相同时才相等，用来判断频道列表有没有变化。
 */
public class ChannelEntity implements Comparable<ChannelEntity> {

    private int id;
    /**
     * Has a setter and appears in toString, but is left out of equals, hashCode and compareTo, so
     * reordering alone never makes channels unequal.
     */
    private int sort;
    //频道名称
    private String content;
    private boolean canDelete;
    private boolean canShow;
    private String url;

    /**
     * Leaves id at 0, both flags false and both strings null until the setters run.
     */
    public ChannelEntity() {
    }

    public ChannelEntity(int id, int sort, String content, boolean canDelete, boolean canShow, String url) {
        this.id = id;
        this.sort = sort;
        this.content = content;
        this.canDelete = canDelete;
        this.canShow = canShow;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isCanShow() {
        return canShow;
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int compareTo(ChannelEntity other) {
        // Integer.compare avoids the overflow that subtracting ids could cause; ids 3 and 7 give a
        // negative result, so id 3 sorts first.
        return Integer.compare(id, other.id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a class check, so a subclass instance with the same fields also
        // counts as equal.
        if (!(o instanceof ChannelEntity)) return false;
        ChannelEntity that = (ChannelEntity) o;
        // Objects.equals treats two null names or two null urls as equal instead of throwing.
        return id == that.id
                && canDelete == that.canDelete
                && canShow == that.canShow
                && java.util.Objects.equals(content, that.content)
                && java.util.Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal channels always get equal
        // hashes.
        return java.util.Objects.hash(id, content, canDelete, canShow, url);
    }

    @Override
    public String toString() {
        return "ChannelEntity{" +
                "id=" + id +
                ", sort=" + sort +
                ", content='" + content + '\'' +
                ", canDelete=" + canDelete +
                ", canShow=" + canShow +
                ", url='" + url + '\'' +
                '}';
    }
}
