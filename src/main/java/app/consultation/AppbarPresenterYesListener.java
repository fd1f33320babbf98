/*
 * Confirming this dialog asks the online consultation fragment's presenter to cancel the
 * consultation for the current record id, using the fragment's context. Declining does nothing.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2_Appbar;

import app.dialog.ConfirmCancelListener;

public class AppbarPresenterYesListener implements ConfirmCancelListener {
    public final OnlineConsultationFragmentV2_Appbar appbar;

    public AppbarPresenterYesListener(OnlineConsultationFragmentV2_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onClickYes() {
        // The context and record id are both read from the fragment at click time.
        appbar.getPresenter().cancelConsultation(appbar.getContext(), OnlineConsultationFragmentV2_Appbar.getRecordId(appbar));
    }

    @Override
    public void onClickNo() {

    }
}
