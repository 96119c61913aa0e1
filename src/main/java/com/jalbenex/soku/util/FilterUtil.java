/*
 * Appends a price input filter to an EditText's existing filters.
 */
package com.jalbenex.soku.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 输入框过滤
 */
public class FilterUtil {

    /**
     * 小数点后最多允许的位数（金额到分）
     */
    private static final int DECIMAL_DIGITS = 2;

    /**
     * 价格输入：小数点后最多两位，只能有一个小数点，开头输入 "." 时补成 "0."
     */
    public static void setDecimalLengthFilter(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                // Rebuilds the text as it would read after this edit, so typing, pasting and
                // deleting are all checked on the final string.
                String result = dest.subSequence(0, dstart) + input
                        + dest.subSequence(dend, dest.length());
                if (result.length() == 0) {
                    // Returning null accepts the edit unchanged; returning "" drops it.
                    return null;
                }
                // Example: "12.3" plus "4" gives "12.34", which is accepted; adding "5" gives
                // "12.345", three decimals, which is rejected.
                int dot = result.indexOf('.');
                if (dot >= 0) {
                    // 只能有一个小数点
                    if (result.indexOf('.', dot + 1) >= 0) {
                        return "";
                    }
                    // 小数部分超长则拒绝本次输入
                    if (result.length() - dot - 1 > DECIMAL_DIGITS) {
                        return "";
                    }
                    if (dot == 0 && ".".equals(input) && dstart == 0) {
                        // Example: typing "." into an empty field gives "0.", and typing it before
                        // "5" gives "0.5".
                        return "0.";
                    }
                }
                return null;
            }
        };
        // Existing filters, such as a length limit, are kept by copying them into a longer array.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
