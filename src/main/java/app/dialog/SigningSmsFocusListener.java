/*
 * Focus handler for an input field in SigningProjectSmsCodeDialog. When the field gains focus, it
 * lets the dialog window accept keyboard input and asks for the soft keyboard.
 */
package app.dialog;

import android.view.View;
import android.view.WindowManager;

import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog;

public class SigningSmsFocusListener implements View.OnFocusChangeListener {
    public final SigningProjectSmsCodeDialog dialog;

    public SigningSmsFocusListener(SigningProjectSmsCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus changes nothing, and the cleared flags stay cleared.
        if (hasFocus) {
            // 输入框获取到焦点，显示软键盘
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
