// Stand-in for the HeyTap (OPPO) push SDK (com.heytap.mcssdk, not served by any registry; vendor
// push is a host service not rebuilt here): registration is not possible here, so it answers a
// failure code and no register id.
package com.heytap.mcssdk;

import android.content.Context;

import com.heytap.mcssdk.callback.PushCallback;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        if (callback != null) {
            callback.onRegister(-1, "push is not supported on this device");
        }
    }
}
