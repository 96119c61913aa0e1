/** Stand-in for AMap's LocationSource (not served by any registry): what feeds the map's my-location layer. */
package com.amap.api.maps;

import android.location.Location;

/**
 * 定位源。地图打开定位层时调用 activate，关闭时调用 deactivate；定位源把位置交给 listener。
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
