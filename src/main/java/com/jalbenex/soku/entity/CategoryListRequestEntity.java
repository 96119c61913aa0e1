package com.jalbenex.soku.entity;

import java.util.List;

/**
 * 分类商家列表返回的 data 部分（info 21104）：其中的 data 是商家列表。
 */
public class CategoryListRequestEntity {

    /**
     * Callers reach this list as the response's data, then this inner data.
     */
    private List<CategoryEntity> data;

    public List<CategoryEntity> getData() {
        return data;
    }
}
