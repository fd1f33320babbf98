/*
 * Answers a yes/no dialog about ending a signed service. Yes asks the activity's presenter to
 * cancel the service forcibly with the signing id and bind flag captured when the dialog was
 * built; No does nothing.
 */
package app.ralsadex;

import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity;

import app.dialog.ConfirmCancelListener;

public class ServiceDetailSignListener implements ConfirmCancelListener {
    public final ServiceDetailActivity activity;
    public final String signId;
    public final boolean forceBind;

    public ServiceDetailSignListener(ServiceDetailActivity activity, String signId, boolean forceBind) {
        this.activity = activity;
        this.signId = signId;
        this.forceBind = forceBind;
    }

    @Override
    public void onClickYes() {
        // The final argument is always true here. forceBind is passed through exactly as it was
        // given to the constructor.
        activity.getPresenter().cancelServiceForced(activity, signId, forceBind, true);
    }

    @Override
    public void onClickNo() {

    }
}
