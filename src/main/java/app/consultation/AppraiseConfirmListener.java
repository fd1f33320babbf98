/*
 * Confirm-dialog handler for the online consultation fragment. The yes button opens the condition
 * appraisal screen for the fragment's current record, and the no button does nothing.
 */
package app.consultation;

import android.os.Bundle;

import com.share.kouxiaoer.ui.main.home.consultation.ConditionAppraiseActivity;
import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

public class AppraiseConfirmListener implements ConfirmCancelListener {

    public final OnlineConsultationFragmentV2 fragment;

    public AppraiseConfirmListener(OnlineConsultationFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickYes() {
        Bundle bundle = new Bundle();
        bundle.putString("recordId", OnlineConsultationFragmentV2.getRecordId(fragment));
        // The record id and the appraisal status go in one Bundle, and the status from this path
        // is always 1.
        bundle.putInt("appraiseStatus", 1);
        ActivityNavigator.navigate(fragment.getContext(), ConditionAppraiseActivity.class, bundle);
    }

    @Override
    public void onClickNo() {

    }
}
