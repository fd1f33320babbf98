package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

public class LoginCheckRunnable implements Runnable {
    public final WebActivity.JsBridge owner;

    public LoginCheckRunnable(WebActivity.JsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // When logged in with no patients known, calls the presenter's loadAllPatients; otherwise
        // it shows the patient dialog. When logged out, the callback receives -4.
        if (owner.activity.getApp().isLogin()) {
            if (!WebActivity.isHasPatients(owner.activity)) {
                owner.activity.getPresenter().loadAllPatients(owner.activity);
            } else {
                WebActivity.callShowPatientDialog(owner.activity);
            }
        } else {
            if (WebActivity.getPatientCallback(owner.activity) != null) {
                WebActivity.getPatientCallback(owner.activity).complete(WebActivity.buildErrorFor(owner.activity, -4, "未登录"));
            }
        }
    }
}
