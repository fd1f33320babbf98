// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): user status.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
