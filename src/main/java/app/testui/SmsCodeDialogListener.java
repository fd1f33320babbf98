/*
 * Listener for SigningProjectSmsCodeDialog on the test screen. It keeps the dialog it serves so it
 * can reopen it: confirming a code schedules ShowSmsDialogTask to show the same dialog again.
 * Requesting a code and closing have empty bodies.
 */
package app.testui;

import android.os.Handler;

import com.share.kouxiaoer.ui.test.TestActivity;
import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog;

public class SmsCodeDialogListener implements SigningProjectSmsCodeDialog.SmsCodeListener {
    public final TestActivity activity;
    public final SigningProjectSmsCodeDialog dialog;

    public SmsCodeDialogListener(TestActivity activity, SigningProjectSmsCodeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog.SmsCodeListener
    public void onConfirm(String code) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one. After 2000 ms the task runs there and shows the dialog; the code argument
        // is not used.
        new Handler().postDelayed(new ShowSmsDialogTask(this), 2000L);
    }

    @Override // com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog.SmsCodeListener
    public void onRequestCode() {
    }

    @Override // com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog.SmsCodeListener
    public void onClose() {
    }
}
