/*
 * Builds, shows and returns AlertDialogs so callers can keep and dismiss them. One kind shows a
 * text message with only an OK button. The other shows a WebView loading a url, with Cancel and OK
 * buttons. showDialog only forwards to the WebView variant.
 */
package com.share.kouxiaoer.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

/**
 * 确认对话框：内容为文字，或为服务端说明页（协议、须知）
 */
public class ConfirmDialogUtil {

    public static AlertDialog show(Context context, String title, String message,
                                   DialogInterface.OnClickListener onConfirm) {
        // There is only an OK button, and the dialog keeps the builder's default cancelable
        // setting, so it can close without onConfirm running.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, onConfirm).show();
    }

    /**
     * url 的页面作内容；onCancel 为取消按钮，onConfirm 为确定按钮
     */
    public static AlertDialog show(Context context, int titleRes, String url,
                                   DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        WebView webView = new WebView(context);
        // loadUrl starts loading in the background, so the dialog can appear before the page
        // content does.
        webView.loadUrl(url);
        return new AlertDialog.Builder(context).setTitle(titleRes).setView(webView)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .setPositiveButton(android.R.string.ok, onConfirm).show();
    }

    public static AlertDialog showDialog(Context context, int titleRes, String url,
                                         DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        return show(context, titleRes, url, onCancel, onConfirm);
    }
}
