/*
 * Confirming this dialog opens the chat screen for the online consultation fragment's current
 * record. The fragment itself is passed as the caller, with request code 1. Declining does
 * nothing.
 */
package app.consultation;

import android.os.Bundle;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;
import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2_Appbar;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

public class AppbarChatListener implements ConfirmCancelListener {
    public final OnlineConsultationFragmentV2_Appbar appbar;

    public AppbarChatListener(OnlineConsultationFragmentV2_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onClickYes() {
        Bundle bundle = new Bundle();
        bundle.putString("recordId", OnlineConsultationFragmentV2_Appbar.getRecordId(this.appbar));
        // Unlike the appraisal listener, which passes only a context, this starts the activity for
        // a result with request code 1.
        ActivityNavigator.startForResult(this.appbar, ChatActivity.class, 1, bundle);
    }

    @Override
    public void onClickNo() {

    }
}
