// Stand-in for MobSDK (com.mob, not served by any registry; the base of ShareSDK, a host service not rebuilt here).
package com.mob;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

public class MobSDK {
    public static void init(Context context) {
        ShareSDK.initSDK(context);
    }
}
