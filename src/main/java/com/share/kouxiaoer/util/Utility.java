/*
 * Static helpers for older list and appointment screens: a toast, an OK/cancel dialog, a currency
 * prefix, a string hash and a check on whether a visit's cut-off time has passed. They share no
 * state, so each can be called on its own.
 */
package com.share.kouxiaoer.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 旧版列表与挂号页面的小工具
 */
public class Utility {

    public interface IDialogListener {
        void sure();

        void cancel();
    }

    public static void showToast(Context context, String text) {
        app.util.ToastUtil.showToast(context, text);
    }

    /**
     * Builds, shows and returns the dialog. OK calls sure() and cancel calls cancel(); with a null
     * listener either button just closes it. Closing by the back key or an outside tap calls
     * neither method.
     */
    public static AlertDialog showDialog(Context context, String message, final IDialogListener listener) {
        return new AlertDialog.Builder(context).setMessage(message)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.cancel();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.sure();
                    }
                }).show();
    }

    public static void showBigPhoto(Context context, String url, Drawable placeholder) {
        ToastUtil.showBigPicture(context, url, placeholder);
    }

    /**
     * 金额前加人民币符号，如 "12.00" 给出 "¥12.00"
     */
    public static String getCurrencySymbol(Context context, String money) {
        return "¥" + money;
    }

    /**
     * 字符串的 BKDR 哈希，用作列表选中状态的键
     */
    public static long BKDRHash(String str) {
        long hash = 0;
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                // Long arithmetic wraps on overflow. Example: "ab" gives 97 * 131 + 98 = 12805,
                // and null or empty gives 0.
                hash = hash * 131 + str.charAt(i);
            }
        }
        // Clearing the sign bit keeps the key non-negative even after wrap-around.
        return hash & 0x7FFFFFFFFFFFFFFFL;
    }

    /**
     * 就诊日 date 的截止时间 time（完整日期时间，或当天的 HH:mm[:ss]）已过
     */
    public static boolean isOverAddTime(String date, String time) {
        if (time == null || time.length() == 0) return false;
        // A time of up to eight characters is joined to the first ten characters of date, and
        // "HH:mm" gains ":00", so "08:30" becomes "<date> 08:30:00". With a null or short date the
        // bare time is parsed, which fails, so the method returns false.
        String full = time.length() <= 8 && date != null && date.length() >= 10
                ? date.substring(0, 10) + " " + (time.length() == 5 ? time + ":00" : time) : time;
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(full);
            return end.getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
