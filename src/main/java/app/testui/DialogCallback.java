/*
 * Confirm/cancel listener tied to the test activity. Both onClickYes and onClickNo have empty
 * bodies, so neither button choice changes anything through this class.
 */
package app.testui;

import app.dialog.ConfirmCancelListener;
import com.share.kouxiaoer.ui.test.TestActivity;

public class DialogCallback implements ConfirmCancelListener {
    public final TestActivity activity;

    public DialogCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override // app.dialog.ConfirmCancelListener
    public void onClickYes() {
    }

    @Override // app.dialog.ConfirmCancelListener
    public void onClickNo() {
    }
}
