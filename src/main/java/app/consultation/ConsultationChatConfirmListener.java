/*
 * Yes-handler of a confirm dialog on the online consultation fragment. It puts the fragment's
 * current record id into a Bundle and launches the chat screen for a result, with the fragment as
 * the launcher and 1 as the request argument. The no button does nothing.
 */
package app.consultation;

import android.os.Bundle;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;
import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

public class ConsultationChatConfirmListener implements ConfirmCancelListener {

    public final OnlineConsultationFragmentV2 fragment;

    public ConsultationChatConfirmListener(OnlineConsultationFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickYes() {
        Bundle bundle = new Bundle();
        bundle.putString("recordId", OnlineConsultationFragmentV2.getRecordId(fragment));
        ActivityNavigator.navigateForResult(fragment, ChatActivity.class, 1, bundle);
    }

    @Override
    public void onClickNo() {

    }
}
