// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): message revocation.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

public interface TIMMessageRevokedListener {
    void onMessageRevoked(TIMMessageLocator locator);
}
