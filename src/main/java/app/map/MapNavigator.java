/*
 * Starts navigation to a named place in a phone map app through ThirdMaputil, and gives the
 * great-circle distance in metres between two points by the haversine formula.
 */
package app.map;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.easemob.easeui.navigation.ThirdMaputil;

import app.util.TextFormatUtils;

/**
 * 地图：到医院的导航（交给手机上的地图应用）和两点间的直线距离（米）
 */
public class MapNavigator {
    /**
     * Earth's equatorial radius in metres, so distances come out in metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    public static void navigate(Context context, String latitude, String longitude, String name) {
        ThirdMaputil.startMap(context, name, TextFormatUtils.parseDoubleSafe(latitude), TextFormatUtils.parseDoubleSafe(longitude));
    }

    public static float calculateDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double a = Math.sin((lat2 - lat1) / 2);
        double b = Math.sin(Math.toRadians(to.longitude - from.longitude) / 2);
        // 2R·asin(sqrt(a² + cos φ1·cos φ2·b²)); for example, one degree of latitude apart gives
        // about 111 km.
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.sqrt(a * a + Math.cos(lat1) * Math.cos(lat2) * b * b)));
    }

    public static float distance(LatLng from, LatLng to) {
        return calculateDistance(from, to);
    }
}
