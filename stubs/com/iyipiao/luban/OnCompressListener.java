/* Stand-in for the Luban image compressor's OnCompressListener (iyipiao fork, not served by any registry). */
package com.iyipiao.luban;

import java.io.File;

/**
 * 压缩结果回调，在主线程调用。
 */
public interface OnCompressListener {

    /** 压缩成功，file 是缓存目录里的新 JPEG */
    void onSuccess(File file);

    /** 压缩失败（读不出图片、写文件出错等） */
    void onError(Exception e);
}
