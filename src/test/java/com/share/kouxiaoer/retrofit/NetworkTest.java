package com.share.kouxiaoer.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.share.kouxiaoer.entity.req.MenuParam;
import com.share.kouxiaoer.entity.resp.Menu;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.account.MenuCallback;
import app.account.MenuPresenter;
import app.account.MenuView;
import app.account.SmsPresenter;
import app.account.SmsView;
import app.mine.PhoneLoginPresenter;
import app.mine.PhoneLoginView;
import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** Presenters' calls through RetrofitClient to the backend stand-in, and the failure codes. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.shared();
    }

    /** A view that writes down what its presenter tells it. */
    static class Recorder implements MenuView, SmsView, PhoneLoginView {
        /**
         * Calls are kept in arrival order. await takes them from the front, so each await uses up
         * exactly one reply. Error entries carry their code after a colon.
         */
        final List<String> calls = new ArrayList<>();
        List<Menu> menus;
        UserInfo user;

        @Override public void showMenus(List<Menu> menus) { this.menus = menus; calls.add("menus"); }
        @Override public void onMenuError(String code, String message) { calls.add("menuError:" + code); }
        @Override public void showSms(SendSms sms) { calls.add("sms"); }
        @Override public void showSmsError(String status, String msg) { calls.add("smsError:" + status); }
        @Override public void showUserInfo(UserInfo userInfo) { user = userInfo; calls.add("user"); }
        @Override public void showLoginError(String status, String message) { calls.add("loginError:" + status); }
        @Override public void showLoadingDialog() { }
        @Override public void showLoadingDialog(String message) { }
        @Override public void dismissLoadingDialog() { }
        @Override public void updateLoading(String text) { }
        @Override public void showErrorMsg(String msg) { }

        /** Runs the main looper until the reply has been handed to the view. */
        String await() throws InterruptedException {
            // Up to 1000 rounds of 10 ms, about ten seconds in all. The sleep gives the network
            // thread time to answer between idles of the looper.
            for (int i = 0; i < 1000 && calls.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no reply", !calls.isEmpty());
            // Removing the oldest entry means the next await waits for the next reply rather than
            // seeing this one again.
            return calls.remove(0);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadMenuShowsTheMenusTheServerHolds() throws Exception {
        Recorder view = new Recorder();
        MenuPresenter presenter = new MenuPresenter();
        presenter.attachView(view);
        presenter.loadMenu(context, "home", false);

        assertEquals("menus", view.await());
        List<String> expected = new ArrayList<>();
        for (JsonElement e : server.store.seed.getAsJsonObject("menus").getAsJsonArray("home")) {
            expected.add(e.getAsJsonObject().get("name").getAsString());
        }
        List<String> shown = new ArrayList<>();
        for (Menu m : view.menus) {
            shown.add(m.getName());
        }
        assertEquals(expected, shown);
        assertTrue(view.menus.get(0).getImgUrl().startsWith(server.url() + "/ntfs/"));
    }

    @Test
    public void loginWithTheSmsCodeSentAndNotWithAnother() throws Exception {
        String phone = "13912345678";
        Recorder view = new Recorder();
        SmsPresenter sms = new SmsPresenter();
        sms.attachView(view);
        sms.sendSms(context, null, phone);
        assertEquals("sms", view.await());
        String code = server.store.smsCodes.get(phone);
        assertNotNull(code);

        PhoneLoginPresenter login = new PhoneLoginPresenter();
        login.attachView(view);
        // Clears anything left from the SMS step, so the next await returns the login reply.
        view.calls.clear();
        // The wrong code is chosen so that it can never equal the real one: 111111 if the real
        // code is 000000, and 000000 otherwise.
        login.loginWithPhone(context, phone, code.equals("000000") ? "111111" : "000000");
        assertEquals("loginError:" + HttpConfig.CODE_TO_VERIFY_SMS_CODE_ERROR, view.await());

        // The same view is used again, so this await gets the user from the successful login.
        login.loginWithPhone(context, phone, code);
        assertEquals("user", view.await());
        assertEquals(phone, view.user.getPhone());
    }

    @Test
    public void serverErrorCodeReachesOnFailure() throws Exception {
        Recorder view = new Recorder();
        MenuPresenter presenter = new MenuPresenter();
        presenter.attachView(view);
        MenuParam param = new MenuParam();
        param.setPage("home");
        param.setCode("app.noSuchMethod");
        presenter.addSubscription(presenter.getApiService(context).getMenuList(param), new MenuCallback(presenter, false, context));

        assertEquals("menuError:404", view.await());
    }

    @Test
    public void retrofitCallbackMapsHttpStatusesToLocalCodes() {
        // Codes are collected in call order, so the expected list lines up with the statuses 404,
        // 502 and 504.
        final List<String> codes = new ArrayList<>();
        RetrofitCallback<Object> callback = new RetrofitCallback<Object>() {
            @Override public void onFailure(String code, String error) { codes.add(code); }
            @Override public void onSuccess(Object data) { codes.add("success"); }
            @Override public void onFinish() { }
        };
        for (int status : new int[]{404, 502, 504}) {
            // No Call is passed, only an error Response. 404 and 502 both give CODE_ERR_LOCAL_3,
            // and 504 gives CODE_ERR_LOCAL_2.
            callback.onResponse(null, Response.error(status, ResponseBody.create(MediaType.parse("text/plain"), "")));
        }
        List<String> expected = new ArrayList<>();
        expected.add(HttpConfig.CODE_ERR_LOCAL_3);
        expected.add(HttpConfig.CODE_ERR_LOCAL_3);
        expected.add(HttpConfig.CODE_ERR_LOCAL_2);
        assertEquals(expected, codes);
    }
}
