// Stand-in for the HeyTap (OPPO) push SDK (com.heytap.mcssdk, not served by any registry): a callback with empty defaults.
package com.heytap.mcssdk.callback;

public class PushAdapter implements PushCallback {
    @Override
    public void onRegister(int responseCode, String registerId) {
    }

    @Override
    public void onUnRegister(int responseCode) {
    }
}
