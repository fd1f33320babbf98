/*
 * Routes a tapped ad to the right screen from either a Context or a Fragment. Both openAd
 * overloads follow one path. A null ad or an empty URL does nothing. A kouxiaoer scheme link opens
 * through openScheme for a logged-in user and otherwise shows the login dialog. Any other URL
 * opens AdDetailActivity with a bundle of ad fields when openType is 1, or WebActivity with the
 * bare URL. buildAdUrl adds env, adId and userId query parameters to detail URLs, and
 * appendQueryParam applies the same http and env= guards on its own.
 */
package app.helper;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.config.AgreementUrls;
import app.util.ActivityNavigator;
import app.util.TextFormatUtils;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.ui.web.AdDetailActivity;
import com.share.kouxiaoer.ui.web.WebActivity;

/**
 * 广告跳转统一处理
 */
public class AdNavigator extends ActivityNavigator {

    /**
     * 与 {@link #openAdInFragment(Fragment, String, AdInfo)} 相同，但使用 Context 跳转。
     */
    public static void openAdInActivity(Context ctx, String adPosition, AdInfo adInfo) {
        // Passes -1 as the request code, as the short Fragment overload does.
        openAdInActivity(ctx, adPosition, adInfo, -1);
    }

    /**
     * 为 http(s) 外链追加 query；已含 env= 时原样返回
     */
    public static String appendQueryParam(String url, String extraQueryWithoutLeadingAmp) {
        // An empty URL, or one that does not begin with http, is returned unchanged; https also
        // begins with http, so both schemes pass this guard.
        if (TextFormatUtils.isEmpty(url) || (!url.startsWith("http") && !url.startsWith("https"))) {
            return url;
        }
        // Any URL already containing env= comes back unchanged, whatever extra query was asked
        // for.
        if (url.contains("env=")) {
            return url;
        }
        if (url.contains("?")) {
            return url + "&" + extraQueryWithoutLeadingAmp;
        }
        return url + "?" + extraQueryWithoutLeadingAmp;
    }

    /**
     * 带 requestCode 的版本
     */
    public static void openAdInActivity(Context ctx, String adPosition, AdInfo adInfo, int requestCode) {
        // A null ad is ignored; an ad with an empty URL also opens nothing, because the next check
        // fails.
        if (adInfo == null) {
            return;
        }
        try {
            if (!TextFormatUtils.isEmpty(adInfo.getUrl())) {
                // Links starting with kouxiaoer are in-app scheme links that need a logged-in
                // user; the package name goes to openScheme together with the link.
                if (adInfo.getUrl().startsWith("kouxiaoer")) {
                    BaseApplication application = (KXEApplication) ctx.getApplicationContext();
                    if (application != null && application.isLogin()) {
                        openScheme(ctx, "com.share.kouxiaoer", adInfo.getUrl(), requestCode);
                    } else {
                        DialogUtils.showLoginRequiredDialog(ctx);
                    }
                } else {
                    // isShowClose is set for both target activities before the openType branch.
                    Bundle args = new Bundle();
                    args.putBoolean("isShowClose", true);//是否显示关闭按钮

                    // openType 1 selects the native detail page with title, id, subtitle, comment,
                    // favorite and image extras; every other value opens the plain web page.
                    if (adInfo.getOpenType() == 1) {
                        if (!TextFormatUtils.isEmpty(adInfo.getTitle())) {
                            args.putString("title", adInfo.getTitle());
                        }
                        // The id comes from adId, falling back to id and then to an empty string,
                        // and the same value goes to buildAdUrl.
                        String adIdResolved = TextFormatUtils.trimOrDefault(adInfo.getAdId(), adInfo.getId());
                        adIdResolved = TextFormatUtils.trimOrDefault(adIdResolved, "");
                        args.putString("id", adIdResolved);

                        if (!TextFormatUtils.isEmpty(adInfo.getSubtitle())) {
                            args.putString("subTitle", adInfo.getSubtitle());
                        }
                        args.putBoolean("isComment", adInfo.isComment());
                        args.putBoolean("isFavorite", adInfo.isFavorite());

                        if (!TextFormatUtils.isEmpty(adInfo.getTitleImg())) {
                            args.putString("imageUrl", adInfo.getTitleImg());
                        }
                        String detailUrl = buildAdUrl(adInfo.getUrl(), adInfo.isParam(), adIdResolved, adPosition);
                        args.putString("url", detailUrl);
                        openActivity(ctx, AdDetailActivity.class, requestCode, args);
                    } else {
                        // WebActivity gets the stored URL as is, without buildAdUrl's parameters.
                        args.putString("url", adInfo.getUrl());
                        openActivity(ctx, WebActivity.class, requestCode, args);
                    }
                }
            }
        } catch (Exception e) {

            // Any exception while reading the ad or starting the screen is printed and dropped, so
            // the caller never sees it.
            e.printStackTrace();
        }
    }

    public static void openAdInFragment(Fragment fragment, String adPosition, AdInfo adInfo) {
        openAdInFragment(fragment, adPosition, adInfo, -1);
    }

    /**
     * Mirrors the Context overload step for step with the same bundle keys, but starts screens
     * through the Fragment overloads of openScheme and openActivity; a change to one overload
     * belongs in both.
     */
    public static void openAdInFragment(Fragment fragment, String adPosition, AdInfo adInfo, int requestCode) {
        if (adInfo == null) {
            return;
        }
        try {
            if (!TextFormatUtils.isEmpty(adInfo.getUrl())) {
                if (adInfo.getUrl().startsWith("kouxiaoer")) {//app协议
                    // A fragment not attached to a host returns null from getContext, and the
                    // resulting exception is caught below.
                    BaseApplication application = (KXEApplication) fragment.getContext().getApplicationContext();
                    if (application != null && application.isLogin()) {
                        openScheme(fragment, "com.share.kouxiaoer", adInfo.getUrl(), requestCode);
                    } else {
                        DialogUtils.showLoginRequiredDialog(fragment.getContext());
                    }
                } else {
                    Bundle args = new Bundle();
                    args.putBoolean("isShowClose", true);//是否显示关闭按钮

                    if (adInfo.getOpenType() == 1) {//openType=1:原生详情
                        if (!TextFormatUtils.isEmpty(adInfo.getTitle())) {
                            args.putString("title", adInfo.getTitle());//页面标题
                        }
                        String adIdResolved = TextFormatUtils.trimOrDefault(adInfo.getAdId(), adInfo.getId());
                        adIdResolved = TextFormatUtils.trimOrDefault(adIdResolved, "");
                        args.putString("id", adIdResolved);//广告ID

                        if (!TextFormatUtils.isEmpty(adInfo.getSubtitle())) {
                            args.putString("subTitle", adInfo.getSubtitle());//简介
                        }
                        args.putBoolean("isComment", adInfo.isComment());//是否评论
                        args.putBoolean("isFavorite", adInfo.isFavorite());//是否收藏

                        if (!TextFormatUtils.isEmpty(adInfo.getTitleImg())) {
                            args.putString("imageUrl", adInfo.getTitleImg());//标题图
                        }
                        String detailUrl = buildAdUrl(adInfo.getUrl(), adInfo.isParam(), adIdResolved, adPosition);
                        args.putString("url", detailUrl);//广告详情的URL地址
                        openActivity(fragment, AdDetailActivity.class, requestCode, args);//开启原生详情
                    } else {
                        args.putString("url", adInfo.getUrl());
                        openActivity(fragment, WebActivity.class, requestCode, args);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decorates the URL only when isParam is true, it starts with http and it has no env= yet; in
     * every other case the input comes back as given.
     */
    public static String buildAdUrl(String adUrl, boolean isParam, String adIdResolved, String adPosition) {
        if (isParam && !TextFormatUtils.isEmpty(adUrl) && (adUrl.startsWith("http") || adUrl.startsWith("https")) && !adUrl.contains("env=")) {
            StringBuilder urlBuilder = new StringBuilder(adUrl);
            if (adUrl.contains("?")) {
                urlBuilder.append("&").append("env=")
                        .append(AgreementUrls.BASE_URL)
                        .append("/main")
                        .append("&").append("adId=").append(adIdResolved)
                        .append("&").append("userId=").append(adPosition);
            } else {
                urlBuilder.append("?").append("env=")
                        .append(AgreementUrls.BASE_URL)
                        .append("/main")
                        .append("&").append("adId=").append(adIdResolved)
                        .append("&").append("userId=").append(adPosition);
            }
            adUrl = urlBuilder.toString();
        }
        return adUrl;
    }
}
