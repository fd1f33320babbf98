/*
 * Confirming this dialog asks the record fragment's presenter to load the condition page types for
 * the fragment's current record id. Declining does nothing.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment;

import app.dialog.ConfirmCancelListener;

public class RecordFragmentYesListener implements ConfirmCancelListener {
    public final ConsultationRecordFragment fragment;

    public RecordFragmentYesListener(ConsultationRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickYes() {
        // The context and record id are both read from the fragment at click time.
        fragment.getPresenter().loadConditionPageTypes(fragment.getContext(), ConsultationRecordFragment.getRecordId(fragment));
    }

    @Override
    public void onClickNo() {

    }

}
