/*
 * A dialog listener for the consultation record fragment in which only the decline button acts: it
 * calls the fragment's static onDialogCancelled. Confirming runs no code.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment;

import app.dialog.ConfirmCancelListener;

public class RecordFragmentRefreshListenerAlt implements ConfirmCancelListener {
    public final ConsultationRecordFragment fragment;

    public RecordFragmentRefreshListenerAlt(ConsultationRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Empty, so confirming causes no action from this listener.
     */
    @Override
    public void onClickYes() {
    }

    @Override
    public void onClickNo() {
        ConsultationRecordFragment.onDialogCancelled(fragment);
    }
}
