// Stand-in for the HeyTap (OPPO) push SDK (com.heytap.mcssdk, not served by any registry): push events.
package com.heytap.mcssdk.callback;

public interface PushCallback {
    void onRegister(int responseCode, String registerId);

    void onUnRegister(int responseCode);
}
