/*
 * Request model that keeps a url, assigned through setUrl, for subclasses.
 */
package com.jalbenex.soku.model;

public abstract class BaseUrlModel extends BaseRequestModel {
    protected String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
