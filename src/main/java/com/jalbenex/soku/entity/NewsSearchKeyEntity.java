/*
 * Getter-only holder two levels deep: data holds a list of WordBean items, each with one word, so
 * the text of item i is getData().getWord().get(i).getWord().
 */
package com.jalbenex.soku.entity;

import java.util.List;

/**
 * 新闻搜索热词：data.word 是热词列表，每项的 word 为热词。
 */
public class NewsSearchKeyEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<WordBean> word;

        public List<WordBean> getWord() {
            return word;
        }

        public static class WordBean {
            //热词
            private String word;

            public String getWord() {
                return word;
            }
        }
    }
}
