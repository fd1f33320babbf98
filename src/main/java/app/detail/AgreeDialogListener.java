/*
 * Answers the web page's pending agreement request when either dialog button is clicked. Both
 * buttons reply with code 0, refusal carrying false and acceptance carrying true.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

import app.dialog.ConfirmCancelListener;

public class AgreeDialogListener implements ConfirmCancelListener {
    public final WebActivity activity;

    public AgreeDialogListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickNo() {
        // Nothing is sent when no agreement callback is pending.
        if (WebActivity.getAgreementCallback(activity) != null) {
            WebActivity.getAgreementCallback(activity).complete(WebActivity.buildResponseFor(activity, 0, "不同意", false));
        }
    }

    @Override
    public void onClickYes() {
        if (WebActivity.getAgreementCallback(activity) != null) {
            WebActivity.getAgreementCallback(activity).complete(WebActivity.buildResponseFor(activity, 0, "同意", true));
        }
    }
}
