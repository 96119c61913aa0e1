/* Stand-in for Instacart's TrueTime (NTP-corrected clock; not served by any registry): the device clock. */
package com.instacart.library.truetime;

import java.util.Date;

/**
 * 当前时间。这里不做网络校时（应用也从未初始化它），所以 now() 直接返回设备时钟；
 * 调用方的 catch 分支本来就是用设备时钟重复同样的判断，结果一致。
 */
public class TrueTime {

    /**
     * Unlike TrueTime, which throws when it was never initialized, this always returns the device
     * clock.
     */
    public static Date now() {
        return new Date(System.currentTimeMillis());
    }
}
