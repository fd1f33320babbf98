/*
 * Reacts to the countdown button: ticks are ignored, and when the countdown ends the dialog's
 * phone lock is lifted and the phone field becomes editable again.
 */
package app.dialog;

import com.peldevex.lib_common.view.TimerButton;
import com.share.kouxiaoer.view.dialog.PhoneSmsCodeDialog;

public class PhoneSmsCodeTimerListener implements TimerButton.OnTimerListener {
    public final PhoneSmsCodeDialog dialog;

    public PhoneSmsCodeTimerListener(PhoneSmsCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onTick(long millis) {

    }

    @Override public void onComplete() {
        PhoneSmsCodeDialog.setPhoneLocked(dialog, false);
        dialog.et_phone.setEnabled(true);
    }
}
