// Stand-in for the AMap location SDK (com.amap.api.location; location is a host service not rebuilt here): receives locations.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
