/*
 * Listener interface with one no-argument onClick callback.
 */
package com.application.my.sokuadvert;

public interface AdvertOpenScreenListener {
    void onClick();
}
