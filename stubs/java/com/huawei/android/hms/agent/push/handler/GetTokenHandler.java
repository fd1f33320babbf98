// Stand-in for the Huawei HMS agent (com.huawei.android.hms.agent, not served by any registry): the token request result.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rst);
}
