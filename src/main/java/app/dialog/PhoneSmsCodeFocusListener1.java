/*
 * When the watched field gains focus, it makes the dialog window able to take input and asks for
 * the soft keyboard to be shown; losing focus changes nothing.
 */
package app.dialog;

import android.view.View;
import android.view.WindowManager;

import com.share.kouxiaoer.view.dialog.PhoneSmsCodeDialog;

public class PhoneSmsCodeFocusListener1 implements View.OnFocusChangeListener {
    public final PhoneSmsCodeDialog dialog;

    public PhoneSmsCodeFocusListener1(PhoneSmsCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // FLAG_NOT_FOCUSABLE keeps a window from taking key input focus, so it is cleared
            // together with FLAG_ALT_FOCUSABLE_IM before the keyboard is requested.
            dialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.
                    SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
