/*
 * Checks email format with one regular expression, applied after trimming the input.
 */
package com.jalbenex.soku.util;

import java.util.regex.Pattern;

/**
 * 邮箱格式校验
 */
public class EmailUtil {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * 是否为合法邮箱地址，例如 "name@mail.example" 返回 true，"name@" 返回 false
     */
    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
