/*
 * Confirm/cancel dialog listener for the consultation record fragment. Choosing yes asks the
 * fragment's presenter to load condition page types for the fragment's current record id, using
 * the fragment's context. Choosing no does nothing.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_Appbar;

import app.dialog.ConfirmCancelListener;

public class CancelConsultationListener implements ConfirmCancelListener {
    public final ConsultationRecordFragment_Appbar fragment;

    public CancelConsultationListener(ConsultationRecordFragment_Appbar fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickYes() {
        fragment.getPresenter().loadConditionPageTypes(fragment.getContext(), ConsultationRecordFragment_Appbar.getRecordId(fragment));
    }

    @Override
    public void onClickNo() {

    }
}
