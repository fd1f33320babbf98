/*
 * Runnable that shows again the dialog held by the given SmsCodeDialogListener. That listener's
 * onConfirm schedules it.
 */
package app.testui;

public class ShowSmsDialogTask implements Runnable {
    public final SmsCodeDialogListener listener;

    public ShowSmsDialogTask(SmsCodeDialogListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.dialog.show();
    }
}
