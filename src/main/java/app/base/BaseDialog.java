package app.base;

import android.app.Dialog;
import android.content.Context;

/**
 * 应用内对话框的基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
