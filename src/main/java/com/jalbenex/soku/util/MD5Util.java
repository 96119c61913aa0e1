/*
 * Hashes a string with MD5 and returns 32 lowercase hex characters, or null if anything throws.
 */
package com.jalbenex.soku.util;

import java.security.MessageDigest;

public class MD5Util {

    public static final String MD5(String s) {

        try {

            byte[] strTemp = s.getBytes();

            MessageDigest mdTemp = MessageDigest.getInstance("MD5");

            mdTemp.update(strTemp);

            byte[] b = mdTemp.digest();

            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < b.length; i++) {

                // Masking gives 0-255 (byte -1 prints ff); values below 16 get a leading 0, so
                // 0x0A prints 0a.
                if ((b[i] & 0xFF) < 0x10)
                    sb.append("0");

                sb.append(Integer.toHexString(b[i] & 0xFF));

            }

            return sb.toString();

        } catch (Exception e) {
            return null;
        }
    }
}
