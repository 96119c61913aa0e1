/*
 * Getter-only holder for one page of members: all.size() counts only this page while count is the
 * total, so the two can differ and neither should stand in for the other.
 */
package com.jalbenex.soku.entity;

import java.util.List;

/**
 * 活动报名人员列表（info 41303）：data.all 为本页的报名人员，data.count 为总人数。
 */
public class ListEnrollMemberEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<EnrollMemberActvBean> all;
        private int count;

        public List<EnrollMemberActvBean> getAll() {
            return all;
        }

        public int getCount() {
            return count;
        }
    }
}
