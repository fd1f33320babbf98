// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): connection state.
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
