// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): points at a revoked message.
package com.tencent.imsdk.ext.message;

public class TIMMessageLocator {
    private final long seq;
    private final boolean revokedMsg;

    public TIMMessageLocator(long seq, boolean revokedMsg) {
        this.seq = seq;
        this.revokedMsg = revokedMsg;
    }

    public long getSeq() {
        return seq;
    }

    public boolean isRevokedMsg() {
        return revokedMsg;
    }
}
