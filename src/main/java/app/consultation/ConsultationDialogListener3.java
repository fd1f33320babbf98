/*
 * Dialog handler with an empty yes button. Choosing no starts the consultation fragment's
 * follow-up symptom flow through the fragment's static trigger.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2;

import app.dialog.ConfirmCancelListener;

public class ConsultationDialogListener3 implements ConfirmCancelListener {

    public final OnlineConsultationFragmentV2 fragment;

    public ConsultationDialogListener3(OnlineConsultationFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickYes() {

    }

    @Override
    public void onClickNo() {
        // 触发追问
        OnlineConsultationFragmentV2.triggerFollowingSymptom(fragment);
    }
}
