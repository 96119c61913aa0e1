package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * 列表项基类
 */
public abstract class BaseListEntity implements Serializable {

    /**
     * 获取唯一标识
     */
    public abstract int getId();

    /**
     * 获取唯一分享标识
     */
    public abstract int getSHARE_ID();

    /**
     * 获取种类
     */
    public abstract int getCategory_id();

}
