/*
 * Holds one app-version record: two integer version codes and six strings, each with a matching
 * getter and setter. No field is initialised, so the codes start at 0 and every string starts as
 * null until it is set.
 */
package com.jalbenex.soku.entity;

public class AppVersionEntity {

    /**
     * VERSION_CODE and MIN_VERSION_CODE are kept side by side. This class does not compare them or
     * require one to be greater than the other.
     */
    private int VERSION_CODE;
    private int MIN_VERSION_CODE;
    private String VERSION_NAME;
    private String URL;
    private String NEW_FEATURE;
    private String UPDATE_RATIO;
    /**
     * APPSIZE and UPDATE_RATIO are strings, so the class never parses them as numbers.
     */
    private String APPSIZE;
    private String URL_GOOGLE;

    public int getMIN_VERSION_CODE() {
        return MIN_VERSION_CODE;
    }

    public void setMIN_VERSION_CODE(int MIN_VERSION_CODE) {
        this.MIN_VERSION_CODE = MIN_VERSION_CODE;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public int getVERSION_CODE() {
        return VERSION_CODE;
    }

    public void setVERSION_CODE(int VERSION_CODE) {
        this.VERSION_CODE = VERSION_CODE;
    }

    public String getVERSION_NAME() {
        return VERSION_NAME;
    }

    public void setVERSION_NAME(String VERSION_NAME) {
        this.VERSION_NAME = VERSION_NAME;
    }

    public String getNEW_FEATURE() {
        return NEW_FEATURE;
    }

    public void setNEW_FEATURE(String NEW_FEATURE) {
        this.NEW_FEATURE = NEW_FEATURE;
    }

    public String getUPDATE_RATIO() {
        return UPDATE_RATIO;
    }

    public void setUPDATE_RATIO(String UPDATE_RATIO) {
        this.UPDATE_RATIO = UPDATE_RATIO;
    }

    public String getAPPSIZE() {
        return APPSIZE;
    }

    public void setAPPSIZE(String APPSIZE) {
        this.APPSIZE = APPSIZE;
    }

    public String getURL_GOOGLE() {
        return URL_GOOGLE;
    }

    public void setURL_GOOGLE(String URL_GOOGLE) {
        this.URL_GOOGLE = URL_GOOGLE;
    }

    @Override
    public String toString() {
        // Unset strings appear as the word null, because string concatenation turns a null
        // reference into "null". An empty bean therefore prints VERSION_CODE=0,
        // MIN_VERSION_CODE=0, VERSION_NAME='null', and the same for the other strings.
        return "AppVersionEntity{" +
                "VERSION_CODE=" + VERSION_CODE +
                ", MIN_VERSION_CODE=" + MIN_VERSION_CODE +
                ", VERSION_NAME='" + VERSION_NAME + '\'' +
                ", URL='" + URL + '\'' +
                ", NEW_FEATURE='" + NEW_FEATURE + '\'' +
                ", UPDATE_RATIO='" + UPDATE_RATIO + '\'' +
                ", APPSIZE='" + APPSIZE + '\'' +
                ", URL_GOOGLE='" + URL_GOOGLE + '\'' +
                '}';
    }
}
