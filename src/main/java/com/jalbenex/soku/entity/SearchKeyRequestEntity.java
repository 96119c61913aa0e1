package com.jalbenex.soku.entity;

import java.util.List;

/**
 * 搜索热词返回的 data 部分：其中的 data 是热词列表。
 */
public class SearchKeyRequestEntity {

    /**
     * Inner data of the response's data: the list of hot words.
     */
    private List<SearchKeyEntity> data;

    public List<SearchKeyEntity> getData() {
        return data;
    }
}
