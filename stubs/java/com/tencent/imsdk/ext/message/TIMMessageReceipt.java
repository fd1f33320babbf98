// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): a read receipt.
package com.tencent.imsdk.ext.message;

public class TIMMessageReceipt {
    private final long timestamp;

    public TIMMessageReceipt(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
