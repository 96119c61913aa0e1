package com.jalbenex.soku.entity;

/**
 * 发布成功后返回的 data：新发布信息的ID，批量上传其余图片时用作 id 参数。
 */
public class UploadEntity {

    /**
     * Pass this as the id parameter when batch-uploading the remaining images.
     */
    private int pub_id;

    public int getPub_id() {
        return pub_id;
    }
}
