/** Stand-in for AMap's obfuscated mapcore.util.ft (not served by any registry): the exception a map service request throws. */
package com.amap.api.mapcore.util;

public class ft extends Exception {
    public ft(String message) {
        super(message);
    }

    public ft(String message, Throwable cause) {
        super(message, cause);
    }
}
