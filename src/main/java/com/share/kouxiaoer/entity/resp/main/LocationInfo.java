/*
 * Holds a latitude and longitude pair as doubles; both default to 0.0, so an unset instance reads
 * as the point 0,0 rather than as missing.
 */
package com.share.kouxiaoer.entity.resp.main;

import java.io.Serializable;

public class LocationInfo implements Serializable {

    public double latitude;
    public double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
