/*
 * Wraps a single int result code, ret, which reads 0 when it was never set.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class OrderMergePayResult {

    public int ret;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
