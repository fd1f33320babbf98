/*
 * Confirming this dialog opens the condition appraisal screen for the online consultation
 * fragment's record, passing the record id and an appraisal status of 1. Declining does nothing.
 */
package app.consultation;

import android.os.Bundle;

import com.share.kouxiaoer.ui.main.home.consultation.ConditionAppraiseActivity;
import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2_Appbar;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

public class AppbarAppraiseListener implements ConfirmCancelListener {
    public final OnlineConsultationFragmentV2_Appbar appbar;

    public AppbarAppraiseListener(OnlineConsultationFragmentV2_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onClickYes() {
        Bundle bundle = new Bundle();
        // The record id is fetched when the button is clicked, not when the listener is built.
        bundle.putString("recordId", OnlineConsultationFragmentV2_Appbar.getRecordId(this.appbar));
        bundle.putInt("appraiseStatus", 1);
        ActivityNavigator.start(this.appbar.getContext(), ConditionAppraiseActivity.class, bundle);
    }

    /**
     * Left empty, so declining triggers no action here.
     */
    @Override
    public void onClickNo() {

    }
}
