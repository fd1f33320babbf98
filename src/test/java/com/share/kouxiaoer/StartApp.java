package com.share.kouxiaoer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.share.kouxiaoer.ui.MainActivity;
import com.share.kouxiaoer.ui.SplashActivity;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The start command (not part of the test suite): run with {@code -Dtest=StartApp}. Starts the
 * backend stand-in, launches SplashActivity and follows the screens the app opens, tapping the
 * guide's last page and the main tabs as a user would; each screen is saved as a PNG under
 * target/screens and its visible texts are printed. {@code -Dscreen=<class>} (and
 * {@code -Dextras=key=value,...}) opens that screen instead; {@code -Dlog} prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class StartApp {
    int shots;

    @Test
    public void start() throws Exception {
        if (System.getProperty("log") != null) ShadowLog.stream = System.out;
        System.out.println("backend stand-in at " + BackendServer.shared().url());
        String screen = System.getProperty("screen", "");
        Class<?> first = screen.isEmpty() ? SplashActivity.class : screenClass(screen);
        Intent next = new Intent(RuntimeEnvironment.getApplication(), first);
        for (String kv : System.getProperty("extras", "").split(",")) {
            if (kv.contains("=")) next.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        settle(); // what the app loads at its start (the hospitals and departments) arrives first
        for (int i = 0; i < 10 && next != null; i++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
            settle();
            show(activity);
            next = started();
            if (next == null) next = tap(activity);
        }
    }

    /** A screen named in full, or under com.share.kouxiaoer or com.share.kouxiaoer.ui. */
    static Class<?> screenClass(String name) throws ClassNotFoundException {
        for (String prefix : new String[]{"com.share.kouxiaoer.ui.", "com.share.kouxiaoer."}) {
            try {
                return Class.forName(prefix + name);
            } catch (ClassNotFoundException e) {
                // the next prefix, then the name as given
            }
        }
        return Class.forName(name);
    }

    /** What a user does on a screen that opens nothing by itself: the guide's last page, the main tabs. */
    Intent tap(Activity activity) throws Exception {
        enableClicks();
        if (activity instanceof MainActivity) {
            CommonTabLayout tabs = ((MainActivity) activity).layout_tab;
            for (int i = 1; i < tabs.getChildCount(); i++) {
                enableClicks();
                tabs.getChildAt(i).performClick();
                settle();
                Intent next = started();
                if (next != null) return next;
                show(activity);
            }
            return null;
        }
        XBanner banner = find(activity.getWindow().getDecorView(), XBanner.class);
        if (banner != null && banner.getViewPager().getAdapter() != null) {
            ViewPager pager = banner.getViewPager();
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).performClick();
            settle();
            return started();
        }
        return null;
    }

    /** ButterKnife's shared debounce flag, which only a posted runnable resets. */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logs in on the app's login screen (LoginActivity) with the SMS code the stand-in sent to the phone. */
    public static void login(String phone) throws Exception {
        com.share.kouxiaoer.ui.main.my.LoginActivity login = Robolectric.buildActivity(com.share.kouxiaoer.ui.main.my.LoginActivity.class).setup().visible().get();
        login.et_phone.setText(phone);
        enableClicks();
        login.timer_btn_get_sms_code.performClick();
        settle();
        login.et_sms_code.setText(BackendServer.shared().store.smsCodes.get(phone));
        enableClicks();
        login.findViewById(R.id.btn_login).performClick();
        settle();
        while (started() != null) ; // the screens the login opens
    }

    /** Logs in on the older login screen (ActLogin) with a phone or card number and the password. */
    public static com.share.kouxiaoer.ui.ActLogin oldLogin(String name, String pass) throws Exception {
        com.share.kouxiaoer.ui.ActLogin login = Robolectric.buildActivity(com.share.kouxiaoer.ui.ActLogin.class).setup().visible().get();
        ((TextView) login.findViewById(R.id.username)).setText(name);
        ((TextView) login.findViewById(R.id.pwd)).setText(pass);
        enableClicks();
        login.findViewById(R.id.btn_login).performClick();
        settle();
        while (started() != null) ; // the screens the login opens
        return login;
    }

    /** Logs the stand-in's account in on the app's login screen (a phone is given to an account without one). */
    public static void loginAs(String userId) throws Exception {
        com.google.gson.JsonObject user = BackendServer.shared().store.users.get(userId);
        if (!user.has("phone")) {
            user.addProperty("phone", "137" + String.format("%08d", Math.abs(userId.hashCode()) % 100000000));
        }
        login(BackendServer.str(user, "phone"));
    }

    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper (delays included) while the network answers arrive. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screens", "target/screens"), String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        System.out.println("== " + activity.getClass().getName() + " -> " + file + "\n" + texts);
    }

    public static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
