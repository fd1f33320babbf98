// Stand-in for the Huawei HMS agent (com.huawei.android.hms.agent, not served by any registry;
// vendor push is a host service not rebuilt here): HMS is not available here, so connect and the
// token request answer a failure code and no token is delivered.
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public class HMSAgent {
    public static final int HMS_UNAVAILABLE = -1000;

    public static void connect(Activity activity, ConnectHandler handler) {
        if (handler != null) {
            handler.onConnect(HMS_UNAVAILABLE);
        }
    }

    public static class Push {
        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(HMS_UNAVAILABLE);
            }
        }
    }
}
