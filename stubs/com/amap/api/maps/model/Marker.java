/** Stand-in for AMap's Marker (not served by any registry): a marker kept as an object on the map. */
package com.amap.api.maps.model;

/**
 * 地图上的标记。remove() 把它从所属地图上拿掉。
 */
public class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final Runnable onRemove;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        onRemove.run();
    }
}
