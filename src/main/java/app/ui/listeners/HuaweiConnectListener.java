/*
 * Callback for the push service connect attempt made from the main screen. It only logs the return
 * code under the activity's tag and changes no state.
 */
package app.ui.listeners;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.share.kouxiaoer.ui.MainActivity;

import app.util.LogUtils;

public class HuaweiConnectListener implements ConnectHandler {
    public final MainActivity activity;

    public HuaweiConnectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnect(int retCode) {
        LogUtils.i(activity.TAG, "huawei push HMS connect end:" + retCode);
    }
}
