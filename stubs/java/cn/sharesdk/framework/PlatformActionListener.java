// Stand-in for ShareSDK (cn.sharesdk, not served by any registry; sharing and social sign-in are host services not rebuilt here): the result of a platform action.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
