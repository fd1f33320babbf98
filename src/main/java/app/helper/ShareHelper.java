/*
 * Wraps the share SDK. shareOneKey fills the SDK's one-key share panel and shows it. shareContent
 * checks the arguments required by the share type, fills Platform.ShareParams and shares directly
 * to a named platform; the two WeChat methods supply the friends or moments platform name.
 * shareContent reports rejected input and a missing platform through UploadCallback.onError with
 * code -1. The SDK's own results go through ShareListenerAdapter, and account lookups through
 * ShareListenerProxy. Each share call stores its context in the static appContext.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.share.kouxiaoer.R;

import app.util.ActivityNavigator;
import app.util.Base64Helper;
import app.util.TextFormatUtils;

public class ShareHelper {
    public static Context appContext;
    public static final String PREFIX = "L";

    public static void shareOneKeyFromActivity(Activity activity, String title, String content,
            String imgUrl, String url) {
        // No listener and no hidden platforms, so the panel shows its full platform list and no
        // result callback is registered.
        shareOneKey(activity, title, content, imgUrl, url, null, null);
    }

    public static boolean shareToWechatMoments(Context context, int shareType, String title,
            String content, String imgUrl, String url, UploadCallback callback) {
        return shareContent(context, WechatMoments.NAME, shareType, title, content, imgUrl, url, callback);
    }

    public static void shareOneKey(Context context, String title, String content,
            String imgUrl, String url, PlatformActionListener listener, String[] filteredTexts) {
        appContext = context;
        // A null context ends the call without showing the panel.
        if (appContext == null) {
            return;
        }

        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.disableSSOWhenAuthorize();
        if (filteredTexts != null && filteredTexts.length > 0) {
            for (String filteredText : filteredTexts) {
                // Each given platform name is hidden from the panel.
                onekeyShare.addHiddenPlatform(filteredText);
            }
        }
        onekeyShare.setTitle(title);
        onekeyShare.setTitleUrl(url);
        onekeyShare.setText(content);
        onekeyShare.setUrl(url);
        // The image source depends on its form. Text passing isUrl is used as a URL, text starting
        // with "/" as a local file path, and text containing "base64," is decoded into bytes.
        // Anything else is shared without an image.
        if (!TextFormatUtils.isEmptyString(imgUrl)) {
            if (ActivityNavigator.isUrl(imgUrl)) {
                onekeyShare.setImageUrl(imgUrl);
            } else if (imgUrl.startsWith("/")) {
                onekeyShare.setImagePath(imgUrl);
            } else if (imgUrl.contains("base64,")) {
                onekeyShare.setImageData(Base64Helper.decode(imgUrl));
            }
        }
        // The site name comes from string resources; the page address doubles as the site address.
        onekeyShare.setSite(appContext.getResources().getString(R.string.share_site));
        onekeyShare.setSiteUrl(url);
        if (listener != null) {
            onekeyShare.setCallback(listener);
        }
        onekeyShare.show(appContext.getApplicationContext());
    }

    public static boolean shareToWechat(Context context, int shareType, String title, String content,
            String imgUrl, String url, UploadCallback callback) {
        return shareContent(context, Wechat.NAME, shareType, title, content, imgUrl, url, callback);
    }

    public static boolean shareContent(Context context, String platformName, int shareType, String title,
            String content, String imgUrl, String url, UploadCallback callback) {
        appContext = context;
        if (appContext == null) {
            return true;
        }
        if (TextFormatUtils.isEmptyString(platformName)) {
            if (callback != null) {
                callback.onError(-1, "分享：分享平台 参数为null");
            }
            return false;
        }

        Platform.ShareParams shareParams = new Platform.ShareParams();
        // Judging by the checks and messages, shareType 1 is text, 2 is an image and 4 is a web
        // page. Any other value skips validation and sends the params with nothing but that type
        // set.
        switch (shareType) {
            case 1:
                if (TextFormatUtils.isEmpty(content)) {
                    if (callback != null) {
                        callback.onError(-1, "分享文本：content 参数为null");
                    }
                    return false;
                }
                shareParams.setText(content);
                break;
            case 2:
                if (TextFormatUtils.isEmpty(imgUrl)) {
                    if (callback != null) {
                        callback.onError(-1, "分享图片：imgUrl 参数为null");
                    }
                    return false;
                }
                // Same image-source rule as shareOneKey. An image string matching none of the
                // forms passes validation but sets no image.
                if (ActivityNavigator.isUrl(imgUrl)) {
                    shareParams.setImageUrl(imgUrl);
                } else if (imgUrl.startsWith("/")) {
                    shareParams.setImagePath(imgUrl);
                } else if (imgUrl.contains("base64,")) {
                    shareParams.setImageData(Base64Helper.decode(imgUrl));
                }
                break;
            case 4:
                if (TextFormatUtils.isEmpty(title)) {
                    if (callback != null) {
                        callback.onError(-1, "分享网页：title 参数为null");
                    }
                    return false;
                }
                if (TextFormatUtils.isEmpty(content)) {
                    if (callback != null) {
                        callback.onError(-1, "分享网页：content 参数为null");
                    }
                    return false;
                }
                if (TextFormatUtils.isEmpty(url)) {
                    if (callback != null) {
                        callback.onError(-1, "分享网页：url 参数为null");
                    }
                    return false;
                }
                shareParams.setTitle(title);
                shareParams.setTitleUrl(url);
                shareParams.setText(content);
                // In a web share the image is optional and is always passed as a URL, even when it
                // is a local path.
                if (!TextFormatUtils.isEmptyString(imgUrl)) {
                    shareParams.setImageUrl(imgUrl);
                }
                shareParams.setUrl(url);
                break;
        }
        shareParams.setShareType(shareType);
        // The platform is looked up only after the params are built.
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            if (callback != null) {
                callback.onError(-1, "分享：未检测到分享平台");
            }
            return false;
        }
        // The adapter forwards the platform's results to callback. Returning true means only that
        // the share was handed to the SDK, not that it succeeded.
        platform.setPlatformActionListener(new ShareListenerAdapter(callback));
        platform.share(shareParams);
        return true;
    }

    public static void initSdk(Context context) {
        MobSDK.init(context);
    }

    public static void showUserInfo(String platformName, PlatformActionListener listener) {
        // Passes removeCache false, then requests the current user's info for listener.
        logoutAndShowUser(platformName, false, listener);
    }

    public static void logoutAndShowUser(String platformName, boolean removeCache,
            PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.removeAccount(removeCache);
        // The account is removed before the listener is set and showUser is called. showUser(null)
        // asks for the signed-in account's own profile.
        platform.setPlatformActionListener(new ShareListenerProxy(listener));
        platform.showUser(null);
    }
}
