/*
 * Builds the alert, confirm, choice and loading dialogs used by the older pages. Every show method
 * creates the dialog, shows it at once and returns it, so callers can dismiss it later. Callbacks
 * are optional: each listener checks for null before calling. The two single-button alerts differ
 * in when onClose fires, because one listens for cancel and the other for dismiss.
 */
package com.share.kouxiaoer.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

/**
 * 旧版页面的提示、确认、选择与加载对话框
 */
public class DialogUtils {

    /** 确定或关闭提示框时回调，按需重写其一 */
    public static abstract class DialogCallback {
        public void onConfirm() {
        }

        public void onClose() {
        }
    }

    /**
     * onCancel is tied only to the negative button. Closing by the back key calls neither method.
     */
    public interface DialogCallback2 {
        void onConfirm();

        void onCancel();
    }

    /**
     * Receives the row view and the option text of whichever of the two items was tapped.
     */
    public interface OnChoiceListener {
        void onFirstOption(View view, String option);

        void onSecondOption(View view, String option);
    }

    /**
     * Returned without being shown. It cannot be cancelled by the back key, so the caller must
     * show it and dismiss it.
     */
    public static AlertDialog createLoadingDialog(Context context, String title) {
        return new AlertDialog.Builder(context).setTitle(title).setView(new ProgressBar(context))
                .setCancelable(false).create();
    }

    /**
     * 一个按钮的提示框：按钮为 onConfirm，其他方式关闭为 onClose
     */
    public static AlertDialog showAlertDialog(Context context, String title, String message, String button,
                                              final DialogCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.onConfirm();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancel fires only for the back key or an outside touch, not when the
                        // button closes the dialog. A button tap therefore calls only onConfirm.
                        if (callback != null) callback.onClose();
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showDialog(Context context, String title, String message, String button,
                                         DialogCallback callback) {
        return showAlertDialog(context, title, message, button, callback);
    }

    /**
     * 带图标的结果提示框（如办理成功）
     */
    public static AlertDialog showDialog(Context context, int iconRes, String message, final DialogCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context).setIcon(iconRes).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.onConfirm();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismiss fires on every close, including the one after the OK button. OK
                        // therefore calls onConfirm and then onClose, and any other close calls
                        // onClose alone.
                        if (callback != null) callback.onClose();
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showIconDialog(Context context, int iconRes, String message, DialogCallback callback) {
        return showDialog(context, iconRes, message, callback);
    }

    public static AlertDialog showImageDialog(Context context, int iconRes, String message, DialogCallback callback) {
        return showDialog(context, iconRes, message, callback);
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, String cancel,
                                                String confirm, final DialogCallback2 callback) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.onCancel();
                    }
                })
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.onConfirm();
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    /**
     * 两项选择（如性别），选中项的文字交给对应回调
     */
    public static AlertDialog showSexDialog(Context context, final String first, final String second,
                                            final OnChoiceListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(new String[]{first, second}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) return;
                        // The row is taken from the list's current children by the tapped index.
                        // which 0 maps to first and any other index to second.
                        View view = ((AlertDialog) dialog).getListView().getChildAt(which);
                        if (which == 0) {
                            listener.onFirstOption(view, first);
                        } else {
                            listener.onSecondOption(view, second);
                        }
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    /**
     * 添加就诊卡：绑定已有的卡或办理新卡，结果以 requestCode 回到 activity
     */
    public static AlertDialog showAddValvoBexDialog(final Activity activity, final int requestCode) {
        // Order must match the item labels below: index 0 binds an existing card and index 1
        // registers a new one.
        final String[] screens = {"com.share.kouxiaoer.ui.BindCardAuthenticationActivity",
                "com.share.kouxiaoer.ui.RegisterValvoBexActivity"};
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"绑定已有就诊卡", "办理新就诊卡"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The screen is started by class name, so the result returns to activity
                        // under requestCode.
                        activity.startActivityForResult(new Intent().setClassName(activity, screens[which]), requestCode);
                    }
                }).create();
        dialog.show();
        return dialog;
    }
}
