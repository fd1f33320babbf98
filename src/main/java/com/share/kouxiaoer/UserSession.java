package com.share.kouxiaoer;

import android.app.Activity;
import android.os.Environment;

import com.share.kouxiaoer.model.UserBean;

import java.io.File;

/**
 * 当前登录用户、账号与支付结果（旧版页面共用）
 */
public class UserSession {
    public static final String APP_DIR = Environment.getExternalStorageDirectory() + File.separator + "KouXiaoEr" + File.separator;
    public static final String IMAGE_DIR = APP_DIR + "images" + File.separator;

    private static UserBean user = new UserBean();
    private static boolean loggedIn;
    private static boolean savePassword;
    private static String account;
    private static String password;
    private static Activity previousActivity;
    private static String payId = "";
    private static String payOrderId = "";
    private static int payResult = -1;

    public static String getUserImDir() {
        String id = user == null || user.getUserid() == null ? "" : user.getUserid();
        return APP_DIR + "im" + File.separator + id;
    }

    public static UserBean getUser() {
        return user;
    }

    public static UserBean getUserInfo() {
        return user;
    }

    public static UserBean getInstance() {
        return user;
    }

    public static UserBean getCurrentUser() {
        return user;
    }

    public static UserBean getCurrent() {
        return user;
    }

    public static UserBean getCurrLoginVo() {
        return user;
    }

    public static UserBean c() {
        return user;
    }

    public static void setUser(UserBean userBean) {
        user = userBean;
    }

    public static void saveUser(UserBean userBean) {
        user = userBean;
    }

    public static void saveAccount(String name, String pass) {
        account = name;
        password = pass;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean value) {
        loggedIn = value;
    }

    public static boolean isSavePassword() {
        return savePassword;
    }

    public static void setSavePassword(boolean value) {
        savePassword = value;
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
