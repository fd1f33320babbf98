/*
 * An AlertDialog base for the app's dialogs; both constructors hand the context, and optionally a
 * theme, to AlertDialog.
 */
package app.base;

import android.support.v7.app.AlertDialog;
import android.content.Context;

/**
 * 应用内对话框的基类
 */
public class BaseDialog extends AlertDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
