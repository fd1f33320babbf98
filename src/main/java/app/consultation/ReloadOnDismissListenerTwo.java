/*
 * Behaves the same as ReloadOnDismissListener. A no answer calls the record fragment's
 * callOpenFollowingSymptom, and a yes answer does nothing, so either class can serve a dialog
 * needing this reaction.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_Appbar;

import app.dialog.ConfirmCancelListener;

public class ReloadOnDismissListenerTwo implements ConfirmCancelListener {

    public final ConsultationRecordFragment_Appbar fragment;

    public ReloadOnDismissListenerTwo(ConsultationRecordFragment_Appbar fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickYes() {

    }

    @Override
    public void onClickNo() {
        ConsultationRecordFragment_Appbar.callOpenFollowingSymptom(fragment);
    }
}
