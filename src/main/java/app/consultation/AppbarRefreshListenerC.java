/*
 * A dialog listener in which only the decline button acts: it calls the fragment's static
 * openFollowingSymptom with the fragment. Confirming runs no code.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2_Appbar;

import app.dialog.ConfirmCancelListener;

public class AppbarRefreshListenerC implements ConfirmCancelListener {
    public final OnlineConsultationFragmentV2_Appbar appbar;

    public AppbarRefreshListenerC(OnlineConsultationFragmentV2_Appbar appbar) {
        this.appbar = appbar;
    }

    /**
     * Empty, so confirming causes no action from this listener.
     */
    @Override
    public void onClickYes() {
    }

    @Override
    public void onClickNo() {
        OnlineConsultationFragmentV2_Appbar.openFollowingSymptom(appbar);
    }
}
