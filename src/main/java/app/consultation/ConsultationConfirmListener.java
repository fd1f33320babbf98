/*
 * On confirm, asks the fragment's presenter to cancel the consultation for the fragment's current
 * record id, using the fragment's context. Declining changes nothing.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2;

import app.dialog.ConfirmCancelListener;

public class ConsultationConfirmListener implements ConfirmCancelListener {

    public final OnlineConsultationFragmentV2 fragment;

    public ConsultationConfirmListener(OnlineConsultationFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickYes() {
        fragment.getPresenter().cancelConsultation(fragment.getContext(), OnlineConsultationFragmentV2.getRecordId(fragment));
    }

    @Override
    public void onClickNo() {

    }
}
