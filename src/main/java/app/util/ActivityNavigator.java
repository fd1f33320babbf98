/*
 * Starts the app's screens and routes link strings to whichever screen or app should handle them.
 * The class-based overloads all build an explicit Intent through buildIntent and then go through
 * startIntent or one of the startActivityForResult forms; most of the other names are aliases of
 * these. Link strings fall into three groups. Web links (http/https) open in the in-app web
 * screen. Links with this app's scheme are resolved by openNativePage, using the PAGES table or
 * the appointment shortcut. Any other link goes out as an ACTION_VIEW intent, which may be limited
 * to one package. startIntent adds FLAG_ACTIVITY_NEW_TASK for a non-Activity context and turns
 * ActivityNotFoundException into a false result.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import app.event.EventBusHelper;

import com.share.kouxiaoer.entity.event.AppEvent;

import java.io.File;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 页面跳转：按类打开页面，或按链接打开网页、本应用的原生页面（kouxiaoer://）与其他应用
 */
public class ActivityNavigator {

    /**
     * The parsed scheme is compared to this without regard to case in openNativePage.
     * openExternalApp checks for SCHEME + ":" as a prefix, so links in this app's scheme are never
     * handed to other apps.
     */
    public static final String SCHEME = "kouxiaoer";

    /**
     * These are class names as strings and are started with setClassName, so this class needs no
     * compile-time reference to those screens.
     */
    private static final String MAIN = "com.share.kouxiaoer.ui.MainActivity";
    private static final String WEB = "com.share.kouxiaoer.ui.web.WebActivity";

    /** 首页的预约挂号菜单：主界面的第 2 个页签 */
    private static final String APPOINTMENT = "appointment_guahao";

    /** kouxiaoer://名称 -> 原生页面 */
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("consultation", "com.share.kouxiaoer.ui.main.home.ConsultationActivity");
        PAGES.put("my_order", "com.share.kouxiaoer.ui.main.my.MyOrderActivity");
        PAGES.put("hospital_card", "com.share.kouxiaoer.ui.main.my.ValvoBexActivity");
    }

    // ---- 按类打开 ----

    public static Intent buildIntent(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static void startActivity(Context context, Class<?> clazz) {
        startActivity(context, clazz, null);
    }

    /**
     * Goes through startIntent, so a non-Activity context gets FLAG_ACTIVITY_NEW_TASK and a
     * missing activity is logged and swallowed.
     */
    public static void startActivity(Context context, Class<?> clazz, Bundle bundle) {
        startIntent(context, buildIntent(context, clazz, bundle));
    }

    /**
     * newTask 为 true 时在新任务中打开（如从通知或广播打开）
     */
    public static void startActivity(Context context, Class<?> clazz, boolean newTask, Bundle bundle) {
        Intent intent = buildIntent(context, clazz, bundle);
        // startIntent already adds this flag for a non-Activity context. Here the flag is also set
        // when the context is an Activity.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startIntent(context, intent);
    }

    /**
     * Goes to the Context form of startActivityForResult, which starts the screen normally when
     * the context is not an Activity.
     */
    public static void startActivity(Context context, Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(context, clazz, requestCode, bundle);
    }

    public static void startActivity(Fragment fragment, Class<?> clazz) {
        startActivity(fragment, clazz, null);
    }

    public static void startActivity(Fragment fragment, Class<?> clazz, Bundle bundle) {
        // Calls the fragment's own startActivity, so an ActivityNotFoundException is not caught
        // here as it is in startIntent.
        fragment.startActivity(buildIntent(fragment.getContext(), clazz, bundle));
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode) {
        startActivityForResult(activity, clazz, requestCode, null);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode, Bundle bundle) {
        // The result comes back to this activity's onActivityResult with requestCode. No NEW_TASK
        // flag is added and no exception is caught.
        activity.startActivityForResult(buildIntent(activity, clazz, bundle), requestCode);
    }

    /**
     * 不是 Activity 的 context 拿不到结果，按普通方式打开
     */
    public static void startActivityForResult(Context context, Class<?> clazz, int requestCode, Bundle bundle) {
        // Only an Activity can receive a result. An Application context, for example, goes to
        // startActivity and requestCode is dropped.
        if (context instanceof Activity) {
            startActivityForResult((Activity) context, clazz, requestCode, bundle);
        } else {
            startActivity(context, clazz, bundle);
        }
    }

    public static void startActivityForResult(Fragment fragment, Class<?> clazz, int requestCode) {
        startActivityForResult(fragment, clazz, requestCode, null);
    }

    public static void startActivityForResult(Fragment fragment, Class<?> clazz, int requestCode, Bundle bundle) {
        // Starting through the fragment delivers the result to the fragment's onActivityResult,
        // not only to the host activity's.
        fragment.startActivityForResult(buildIntent(fragment.getContext(), clazz, bundle), requestCode);
    }

    /**
     * Each method from here through openActivity is another name that forwards its arguments to
     * startActivity or startActivityForResult, passing a null bundle where none is given.
     */
    public static void start(Context context, Class<?> clazz) {
        startActivity(context, clazz, null);
    }

    public static void start(Context context, Class<?> clazz, Bundle bundle) {
        startActivity(context, clazz, bundle);
    }

    public static void startWithBundle(Context context, Class<?> clazz, Bundle bundle) {
        startActivity(context, clazz, bundle);
    }

    public static void startWithExtras(Context context, Class<?> clazz, Bundle bundle) {
        startActivity(context, clazz, bundle);
    }

    public static void open(Context context, Class<?> clazz) {
        startActivity(context, clazz, null);
    }

    public static void open(Context context, Class<?> clazz, Bundle bundle) {
        startActivity(context, clazz, bundle);
    }

    public static void navigate(Context context, Class<?> clazz, Bundle bundle) {
        startActivity(context, clazz, bundle);
    }

    public static void navigate(Context context, Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(context, clazz, requestCode, bundle);
    }

    public static void navigate(Fragment fragment, Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(fragment, clazz, requestCode, bundle);
    }

    public static void navigateTo(Context context, Class<?> clazz, Bundle bundle) {
        startActivity(context, clazz, bundle);
    }

    public static void startForResult(Activity activity, Class<?> clazz, int requestCode) {
        startActivityForResult(activity, clazz, requestCode, null);
    }

    public static void startForResult(Activity activity, Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(activity, clazz, requestCode, bundle);
    }

    public static void startForResult(Fragment fragment, Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(fragment, clazz, requestCode, bundle);
    }

    public static void navigateForResult(Activity activity, Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(activity, clazz, requestCode, bundle);
    }

    public static void navigateForResult(Fragment fragment, Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(fragment, clazz, requestCode, bundle);
    }

    public static void openForResult(Activity activity, Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(activity, clazz, requestCode, bundle);
    }

    public static void openActivityForResult(Context context, Class<?> clazz, int requestCode) {
        startActivityForResult(context, clazz, requestCode, null);
    }

    /**
     * 广告等入口：requestCode 小于 0 时按普通方式打开
     */
    public static void openActivity(Context context, Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(context, clazz, requestCode, bundle);
    }

    public static void openActivity(Fragment fragment, Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(fragment, clazz, requestCode, bundle);
    }

    /**
     * 已在栈中的同一页面被替换为新打开的这个
     */
    public static void openReplacing(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = buildIntent(context, clazz, bundle);
        // CLEAR_TOP finishes every activity above an existing instance of clazz in the task.
        // Because SINGLE_TOP is not set, that instance is also recreated with the new intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent(context, intent);
    }

    /**
     * 以 FLAG_ACTIVITY_NEW_TASK 打开
     */
    public static void navigateToNewTask(Context context, Class<?> clazz, Bundle bundle) {
        launchNew(context, clazz, bundle);
    }

    public static void launchNew(Context context, Class<?> clazz, Bundle bundle) {
        // Has the same effect as startActivity with newTask set to true.
        Intent intent = buildIntent(context, clazz, bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntent(context, intent);
    }

    /**
     * 回到主界面并切到第 tab 个页签（position）
     */
    public static void startMain(Context context, int tab) {
        Intent intent = new Intent().setClassName(context, MAIN);
        intent.putExtra("position", tab);
        // CLEAR_TOP together with SINGLE_TOP reuses the running main activity, which receives the
        // intent in onNewIntent, and removes the screens above it, so no second main screen is
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startIntent(context, intent);
    }

    // ---- 按链接打开 ----

    public static boolean isHttpUrl(String url) {
        if (url == null) return false;
        String lower = url.trim().toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * isWebUrl and isUrl are plain aliases of isHttpUrl. Neither checks for a host the way
     * isUrlValid does.
     */
    public static boolean isWebUrl(String url) {
        return isHttpUrl(url);
    }

    public static boolean isUrl(String url) {
        return isHttpUrl(url);
    }

    public static boolean isUrlValid(String url) {
        // A link also needs a host part here, so it can pass isHttpUrl and still fail this check.
        return isHttpUrl(url) && Uri.parse(url.trim()).getHost() != null;
    }

    public static boolean isImageUrl(String url) {
        if (!isHttpUrl(url)) return false;
        String path = Uri.parse(url.trim()).getPath();
        path = path == null ? "" : path.toLowerCase(Locale.ROOT);
        return path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png")
                || path.endsWith(".gif") || path.endsWith(".webp") || path.endsWith(".bmp");
    }

    /**
     * 本应用的链接 kouxiaoer://名称?参数 打开对应的原生页面；不是本应用的链接或没有这个页面时返回 false
     */
    public static boolean openNativePage(Context context, String url) {
        // Uses request code -1 with no fragment. From an Activity context, startActivityForResult
        // with a negative code acts like a plain start and returns no result.
        return openNativePage(context, null, url, -1);
    }

    public static boolean openNativePage(Context context, Fragment fragment, String url, int requestCode) {
        if (url == null) return false;
        Uri uri = Uri.parse(url.trim());
        // Anything in another scheme is rejected, and so is a link without a host, such as the
        // opaque form "kouxiaoer:foo".
        if (!SCHEME.equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) return false;
        String host = uri.getHost().toLowerCase(Locale.ROOT);
        // The appointment link is checked before the PAGES lookup. It opens the main screen on tab
        // 1 and returns true without checking whether startMain succeeded.
        if (APPOINTMENT.equals(host)) {
            // 与首页菜单相同：主界面收到这个链接的 AppEvent 后切到挂号页签
            startMain(context, 1);
            // The event carries the original url as it was passed in, with its case unchanged.
            EventBusHelper.getDefault().post(new AppEvent(url));
            return true;
        }
        String page = PAGES.get(host);
        // An unknown host returns false, so callers such as openUrl and openScheme can fall
        // through to other handlers.
        if (page == null) return false;
        Intent intent = new Intent().setClassName(context, page);
        // 链接的参数（如 kouxiaoer://consultation?recordId=1）作为页面的 extras
        for (String name : uri.getQueryParameterNames()) {
            // Each query value is added as a String extra. For a repeated name, getQueryParameter
            // gives only the first value: "?id=1&id=2" puts id = "1".
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        try {
            // A fragment comes first so that its onActivityResult gets the result, and an Activity
            // context comes next. Any other context cannot return a result and needs NEW_TASK to
            // start a screen.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            // Any ActivityNotFoundException becomes false, which lets openScheme go on to try the
            // package.
            return false;
        }
    }

    /**
     * 广告的应用内链接：本应用的页面，或交给 packageName 的应用打开
     */
    public static boolean openScheme(Context context, String packageName, String url, int requestCode) {
        return openNativePage(context, null, url, requestCode) || openInPackage(context, packageName, url);
    }

    public static boolean openScheme(Fragment fragment, String packageName, String url, int requestCode) {
        return openNativePage(fragment.getContext(), fragment, url, requestCode)
                || openInPackage(fragment.getContext(), packageName, url);
    }

    /**
     * 网页在应用内打开，本应用链接打开原生页面，其他链接交给能处理的应用；打开了返回 true
     */
    public static boolean openUrl(Context context, String url) {
        // A web link always opens in the in-app web screen and never goes to other apps.
        if (isHttpUrl(url)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShowClose", true);
            bundle.putString("url", url);
            // The url extra is passed untrimmed, exactly as given.
            Intent intent = new Intent().setClassName(context, WEB).putExtras(bundle);
            return startIntent(context, intent);
        }
        // A non-web link tries an app page first, then any app that can view it. A "tel:" link
        // fails the scheme check in openNativePage and opens through openExternalApp.
        return openNativePage(context, url) || openExternalApp(context, url);
    }

    /**
     * 服务端菜单的链接：本应用的页面，或交给 packageName 的应用打开
     */
    public static boolean openUrl(Context context, String packageName, String url) {
        // Web links get no special handling here: an http link goes to openInPackage and opens
        // only if a handler exists in that package.
        return openNativePage(context, url) || openInPackage(context, packageName, url);
    }

    public static boolean openUri(Context context, String packageName, String url) {
        return openUrl(context, packageName, url);
    }

    /**
     * 按链接打开（如 tel: 拨号页）
     */
    public static boolean openUri(Context context, String uri) {
        // An http link returns false here, because openNativePage rejects it and openExternalApp
        // refuses web links.
        return openNativePage(context, uri) || openExternalApp(context, uri);
    }

    public static boolean openLink(Context context, String link) {
        return openUrl(context, link);
    }

    /**
     * 不是网页也不是本应用的链接（weixin://、alipays://、tel: 等）交给其他应用；没有应用能打开时返回 false
     */
    public static boolean openExternalApp(Context context, String url) {
        // Refuses null, web links and this app's scheme, so a kouxiaoer link with no matching page
        // is never offered to other apps.
        if (url == null || isHttpUrl(url) || url.trim().toLowerCase(Locale.ROOT).startsWith(SCHEME + ":")) {
            return false;
        }
        return startIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())));
    }

    /**
     * 网页里的非 http 链接：本应用的页面或其他应用，已处理返回 true
     */
    public static boolean handleThirdPartyScheme(Context context, String url) {
        // intent: links are left to handleIntentScheme. Once this method has tried to open a link,
        // it returns true even if no app opened it.
        if (url == null || isHttpUrl(url) || url.startsWith("intent:")) return false;
        if (!openNativePage(context, url)) {
            openExternalApp(context, url);
        }
        return true;
    }

    /**
     * intent:// 链接按其中描述的 Intent 打开，已处理返回 true
     */
    public static boolean handleIntentScheme(Context context, String url) {
        if (url == null || !url.startsWith("intent:")) return false;
        try {
            // URI_INTENT_SCHEME reads the intent: form, including the action, package and extras
            // it encodes.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Adding BROWSABLE and clearing the component and selector means the link can reach
            // only activities that accept browsable intents, never a component it names directly.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startIntent(context, intent);
        } catch (URISyntaxException e) {
            LogUtils.e("ActivityNavigator", "intent url: " + e.getMessage());
        }
        // Returns true even when parsing fails; the error is only logged.
        return true;
    }

    public static void callPhone(Context context, String telUri) {
        // ACTION_DIAL only fills in the dialer screen, so no call is placed and no call permission
        // is needed.
        startIntent(context, new Intent(Intent.ACTION_DIAL, Uri.parse(telUri)));
    }

    public static void dial(Context context, String telUri) {
        callPhone(context, telUri);
    }

    /**
     * 到应用市场更新本应用
     */
    public static void goToUpdate(Context context) {
        // Opens the store page for this app's own package name. If no app handles the market
        // scheme, startIntent logs the failure and nothing opens.
        startIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static boolean isWechatInstalled(Context context) {
        try {
            // Flags of 0 ask only for basic package info. NameNotFoundException means the package
            // is not installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkPermission(Context context, String permission) {
        try {
            // Any runtime error from the check is treated as not granted.
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isFileExists(Context context, String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 用能查看的应用打开文件或链接；本地文件经KouxiaoerFileProvider以content://地址交给查看的应用读取
     */
    public static boolean openFile(Context context, String path) {
        Uri uri = path.startsWith("/") ? FileProvider.getUriForFile(context, "com.share.kouxiaoer.fileprovider", new File(path)) : Uri.parse(path.trim());
        return startIntent(context, new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private static boolean openInPackage(Context context, String packageName, String url) {
        // A blank link returns false before any intent is built.
        if (url == null || url.trim().isEmpty()) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        // setPackage limits handling to packageName. A null packageName leaves every app able to
        // handle the link.
        intent.setPackage(packageName);
        return startIntent(context, intent);
    }

    private static boolean startIntent(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires NEW_TASK. The flag is
            // added to the caller's own intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils.e("ActivityNavigator", "no activity for " + intent);
            return false;
        }
    }
}
