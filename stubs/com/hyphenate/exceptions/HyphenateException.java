// Stand-in for the Hyphenate chat SDK (not served by any registry): checked exception of the blocking calls.
package com.hyphenate.exceptions;

/**
 * Thrown by blocking chat calls such as EMClient.createAccount; the code is one of EMError's.
 */
public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
