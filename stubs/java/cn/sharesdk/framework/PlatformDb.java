// Stand-in for ShareSDK (cn.sharesdk, not served by any registry; sharing and social sign-in are host services not rebuilt here): the stored account of a platform (none is stored, as no sign-in happens).
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;

    public String getUserId() {
        return userId;
    }

    void removeAccount() {
        userId = null;
    }
}
