/* Stand-in for codbking's date picker OnChangeLisener (not served by any registry): called while the date is being changed. */
package com.codbking.widget;

import java.util.Date;

/**
 * 滚动选择器时回调当前的时间。
 */
public interface OnChangeLisener {

    void onChanged(Date date);
}
