/* Stand-in for codbking's date picker OnSureLisener (not served by any registry): called with the chosen date. */
package com.codbking.widget;

import java.util.Date;

/**
 * 点“确定”后回调选中的时间。
 */
public interface OnSureLisener {

    void onSure(Date date);
}
