/*
 * Logs the outcome of an asynchronous Tencent IM call, either an error with its code and
 * description or a success; neither path does anything else.
 */
package app.messaging;

import com.share.kouxiaoer.KXEApplication;
import com.tencent.imsdk.TIMCallBack;

import app.util.LogUtils;

public class BackgroundCallback implements TIMCallBack {
    /**
     * Only its application is read, to get the log tag.
     */
    public final KXEApplication.AppLifecycleCallbacks owner;

    public BackgroundCallback(KXEApplication.AppLifecycleCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String desc) {
        LogUtils.error(KXEApplication.getTag(this.owner.application), "doBackground err = " + code + ", desc = " + desc);
    }

    @Override
    public void onSuccess() {
        LogUtils.info(KXEApplication.getTag(this.owner.application), "doBackground success");
    }
}
