// Stand-in for the vivo push SDK (com.vivo.push, not served by any registry; vendor push is a host
// service not rebuilt here): push cannot be turned on here, so it answers state 101 (not supported)
// and has no registration id.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(101);
        }
    }

    public String getRegId() {
        return null;
    }
}
