package app.ui.listeners;

import com.share.kouxiaoer.ui.MainActivity;
import com.share.kouxiaoer.util.tencent_im.event.TencentIMCallBack;

import app.util.LogUtils;

/**
 * Tencent IM login from the main screen: on success the vendor push channels are registered.
 */
public class TencentLoginCallback implements TencentIMCallBack {
    public final MainActivity activity;

    public TencentLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        MainActivity.initPushServices(activity);
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        LogUtils.e(activity.TAG, "tencent im login " + module + " err = " + errCode + ", " + errMsg);
    }
}
