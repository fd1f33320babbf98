package location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位: runs the location client for a screen. The listener gets locations between start and
 * pause; startLocation asks for one, stopLocation and destroy end it.
 */
public class LocationHelper {
    public final AMapLocationListener listener;
    public AMapLocationClient client;

    public LocationHelper(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        if (client == null) {
            client = new AMapLocationClient(context);
        }
        client.setLocationListener(listener);
    }

    public void pause(Context context) {
        if (client != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void startLocation() {
        if (client != null) {
            client.startLocation();
        }
    }

    public void stopLocation() {
        if (client != null) {
            client.stopLocation();
        }
    }

    public void destroy() {
        if (client != null) {
            client.onDestroy();
            client = null;
        }
    }
}
