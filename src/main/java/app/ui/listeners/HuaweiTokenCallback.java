package app.ui.listeners;

import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.share.kouxiaoer.ui.MainActivity;

import app.util.LogUtils;

/**
 * Only logs the result code of the HMS push token request; the token arrives by broadcast.
 */
public class HuaweiTokenCallback implements GetTokenHandler {
    public final MainActivity activity;

    public HuaweiTokenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int rtnCode) {
        LogUtils.i(activity.TAG, "huawei push get token result code: " + rtnCode);
    }
}
