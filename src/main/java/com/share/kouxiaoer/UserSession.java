/*
 * Static holder for the older screens' logged-in user, the saved account and the last payment
 * result. The user is read lazily from ShareCookie and cached in a static field. setUser writes
 * both the cache and ShareCookie, while the login flag lives only in ShareCookie.
 * setUser(UserInfo) turns a new-style login into a UserBean, stores it, sets the flag and signs
 * the Easemob chat client in again.
 */
package com.share.kouxiaoer;

import android.app.Activity;
import android.os.Environment;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.model.UserBean;

import java.io.File;

/**
 * 当前登录用户、账号与支付结果（旧版页面共用）。用户与登录状态存在 ShareCookie 里：两代页面同一个登录。
 */
public class UserSession {
    /**
     * Fixed when the class loads, from the external storage path at that moment.
     */
    public static final String APP_DIR = Environment.getExternalStorageDirectory() + File.separator + "KouXiaoEr" + File.separator;
    public static final String IMAGE_DIR = APP_DIR + "images" + File.separator;

    private static UserBean user;
    private static String account;
    private static String password;
    private static Activity previousActivity;
    private static String payId = "";
    private static String payOrderId = "";
    /**
     * Before any payment result the ids are empty and the result is -1, distinct from 0 (success).
     */
    private static int payResult = -1;

    public static String getUserImDir() {
        // With no user or no id the path ends in the im folder itself, for example APP_DIR +
        // "im/".
        String id = user() == null || user().getUserid() == null ? "" : user().getUserid();
        return APP_DIR + "im" + File.separator + id;
    }

    public static UserBean getUser() {
        return user();
    }

    public static UserBean getUserInfo() {
        return user();
    }

    public static UserBean getInstance() {
        return user();
    }

    public static UserBean getCurrentUser() {
        return user();
    }

    public static UserBean getCurrent() {
        return user();
    }

    public static UserBean getCurrLoginVo() {
        return user();
    }

    /**
     * Filled from ShareCookie only while null. If ShareCookie also returns null, every later call
     * asks it again.
     */
    private static UserBean user() {
        if (user == null) {
            user = ShareCookie.getUserBean();
        }
        return user;
    }

    public static void setUser(UserBean userBean) {
        user = userBean;
        // Both are written so that after a process restart, when the static field is empty, user()
        // reloads this same user.
        ShareCookie.setUserBean(userBean);
    }

    public static void saveUser(UserBean userBean) {
        setUser(userBean);
    }

    /** 新版登录的用户（第一张就诊卡，含其性别、生日与密码）也是旧版页面的用户；null 为退出登录。 */
    public static void setUser(UserInfo info) {
        // A bean is built even for null info, so logging out stores an empty UserBean rather than
        // null.
        UserBean bean = new UserBean();
        if (info != null) {
            bean.setUserid(info.getUserId());
            bean.setUsername(info.getPhone());
            bean.setYs_card_info_lxdh(info.getPhone());
            bean.setYs_card_info_ylzh(info.getPatientNo());
            bean.setYs_card_info_xm(info.getPatientName());
            bean.setYs_card_info_imid(info.getChatU());
            bean.setYs_card_info_impwd(info.getChatP());
            bean.setYs_card_info_pass(info.getPass());
            // Sex and birth date come only from the first card; with no cards they stay unset.
            if (info.getInfos() != null && !info.getInfos().isEmpty()) {
                bean.setYs_card_info_xb(info.getInfos().get(0).getXb());
                bean.setYs_card_info_csrq(info.getInfos().get(0).getCsrq());
            }
        }
        setUser(bean);
        setLoggedIn(info != null);
        // The previous chat user is logged out on both login and logout before any new chat login.
        EMChatManager.getInstance().logout();
        if (info != null) {
            EMChatManager.getInstance().login(info.getChatU(), info.getChatP(), new EMCallBack() {
                public void onSuccess() {
                }

                public void onError(int code, String message) {
                }

                public void onProgress(int progress, String status) {
                }
            });
        }
    }

    /**
     * Held in memory only; not written to ShareCookie.
     */
    public static void saveAccount(String name, String pass) {
        account = name;
        password = pass;
    }

    /**
     * Read from ShareCookie on every call, never cached here.
     */
    public static boolean isLoggedIn() {
        return ShareCookie.isLogin();
    }

    public static void setLoggedIn(boolean value) {
        ShareCookie.setIsLogin(value);
    }

    public static boolean isSavePassword() {
        return ShareCookie.isSavePassword();
    }

    public static void setSavePassword(boolean value) {
        ShareCookie.setSavePassword(value);
    }

    public static Activity getPreviousActivity() {
        return previousActivity;
    }

    /** 支付结果回调记下的订单与结果（0 为成功） */
    public static String getPayId() {
        return payId;
    }

    public static String getLastPayId() {
        return payId;
    }

    public static String getPayOrderId() {
        return payOrderId;
    }

    public static int getPayResult() {
        return payResult;
    }

    public static int getLastPayResult() {
        return payResult;
    }

    public static int getPayStatus() {
        return payResult;
    }
}
