/*
 * Collects toasts, one shared loading dialog and small helpers for the older pages: confirm and
 * full-screen image dialogs, list height sizing, phone checks, numeric codes, money text and a
 * visit-expiry test. The loading dialog is held in a static field, so at most one is open at a
 * time through showLoading and dismissLoading.
 */
package com.share.kouxiaoer.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 提示、加载框及旧版页面的小工具
 */
public class ToastUtil {
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits. For example
     * "13812345678" matches and "12812345678" does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Random RANDOM = new Random();
    /**
     * Shared by all callers of showLoading and dismissLoading.
     */
    private static ProgressDialog loading;

    public interface ConfirmCallback {
        void onConfirm();

        void cancel();
    }

    public static void show(Context context, String text) {
        app.util.ToastUtil.showToast(context, text);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showLoading(Context context, String msg) {
        // Closes any earlier loading dialog first so the static reference never loses track of one
        // that is still showing.
        dismissLoading();
        loading = new ProgressDialog(context);
        loading.setMessage(msg);
        // The user can cancel it with the back key, which leaves the reference set until the next
        // dismissLoading or showLoading.
        loading.setCancelable(true);
        loading.show();
    }

    public static void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            try {
                // Exceptions from dismiss are ignored, so the reference below is still cleared.
                loading.dismiss();
            } catch (Exception ignored) {
            }
        }
        loading = null;
    }

    public static void showProgress(Context context, String msg) {
        showLoading(context, msg);
    }

    public static void dismissProgress() {
        dismissLoading();
    }

    public static void showConfirmDialog(Context context, String msg, final ConfirmCallback callback) {
        // Shown directly and not returned, so the caller cannot dismiss it. Closing by the back
        // key calls neither callback method.
        new AlertDialog.Builder(context).setMessage(msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.cancel();
                    }
                }).show();
    }

    /**
     * 全屏显示大图，点击关闭；placeholder 为加载前显示的图
     */
    public static void showBigPicture(Context context, String url, Drawable placeholder) {
        // Fullscreen dialog with no title bar. Tapping the image closes it.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(placeholder);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        // A null or empty URL leaves only the placeholder.
        if (url != null && url.length() > 0) {
            Glide.with(context).load(url).apply(RequestOptions.placeholderOf(placeholder)).into(imageView);
        }
        dialog.show();
    }

    public static void showImage(Context context, String url, Drawable placeholder) {
        showBigPicture(context, url, placeholder);
    }

    /**
     * ListView 嵌在滚动容器中时，按全部条目设定高度
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural height.
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Three rows of 40 px with 1 px dividers give 120 + 1 * 2 = 122 px. An empty adapter gives
        // 0.
        params.height = total + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    public static void adjustListViewHeight(ListView listView) {
        setListViewHeight(listView);
    }

    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isMobileNumber(phone);
    }

    /**
     * length 位数字验证码
     */
    public static String randomCode(int length) {
        StringBuilder sb = new StringBuilder();
        // Each position is a digit from 0 to 9, so leading zeros are kept. A length of zero or
        // less gives "".
        for (int i = 0; i < length; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    public static String generateCode(int length) {
        return randomCode(length);
    }

    public static String formatMoney(double money) {
        // Always two decimal places, for example 12.5 gives "12.50".
        return String.format(Locale.CHINA, "%.2f", money);
    }

    /**
     * 就诊日期的结束时间（yyyy-MM-dd HH:mm:ss，或就诊日当天结束）已过
     */
    public static boolean isExpired(String date, String endTime) {
        Date end = null;
        try {
            // Any exception, including a null endTime, moves on to the end of the visit day.
            end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(endTime);
        } catch (Exception e) {
            try {
                // With date "2024-05-01", the visit is treated as ending at 2024-05-01 23:59:59.
                end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date + " 23:59:59");
            } catch (ParseException ignored) {
            }
        }
        // If neither value parses, the visit counts as not expired.
        return end != null && end.getTime() < System.currentTimeMillis();
    }
}
