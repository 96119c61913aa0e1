/** Stand-in for AMap's LatLng (not served by any registry): a latitude/longitude pair in degrees. */
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 经纬度（度）。可放进 Intent 传递。
 */
public class LatLng implements Parcelable {
    public final double latitude;
    public final double longitude;

    /**
     * Values are kept as given; AMap's LatLng clamps latitude to ±90 and wraps longitude into
     * [-180, 180).
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
            return new LatLng(in.readDouble(), in.readDouble());
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
