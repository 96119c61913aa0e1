/*
 * Callbacks for an advert ImageView: failure to show it, and clicks with srcUrl.
 */
package com.application.my.sokuadvert;

import android.widget.ImageView;

/**
 * 页面回调
 */

public interface AdvertViewListener {

    void failure(ImageView view);

    void onImageClick(String srcUrl, ImageView imageView);
}
