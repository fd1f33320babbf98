// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): receives read receipts.
package com.tencent.imsdk.ext.message;

import java.util.List;

public interface TIMMessageReceiptListener {
    void onRecvReceipt(List<TIMMessageReceipt> receipts);
}
