/* Stand-in for codbking's date picker DateType (not served by any registry): which fields the picker shows. */
package com.codbking.widget.bean;

/**
 * 选择器显示哪些字段。TYPE_ALL：年月日 + 时分。
 */
public enum DateType {
    TYPE_ALL
}
