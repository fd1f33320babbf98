/*
 * Holds a signature string and its expiry as a long, with plain accessors; both stay null and 0
 * until set.
 */
package com.share.kouxiaoer.entity.resp;

public class ImSig {

    public String sig;
    public long sigExpire;

    public String getSig() {
        return sig;
    }

    public long getSigExpire() {
        return sigExpire;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setSigExpire(long sigExpire) {
        this.sigExpire = sigExpire;
    }
}
