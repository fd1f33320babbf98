// Stand-in for ShareSDK (cn.sharesdk, not served by any registry; sharing and social sign-in are host services not rebuilt here): the WechatMoments platform.
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
