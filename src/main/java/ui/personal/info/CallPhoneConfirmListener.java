/*
 * When the user confirms, this places a call to the number shown in the activity's tv_phone; a no
 * answer does nothing.
 */
package ui.personal.info;

import com.share.kouxiaoer.ui.main.my.personal_info.MyWantSuggestActivity;

import app.dialog.ConfirmCancelListener;

import app.util.ActivityNavigator;

public class CallPhoneConfirmListener implements ConfirmCancelListener {

    public final MyWantSuggestActivity activity;

    public CallPhoneConfirmListener(MyWantSuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // The number is read when Yes is tapped and prefixed with the tel: scheme, so shown text
        // 123 becomes "tel:123".
        ActivityNavigator.callPhone(activity, "tel:" + activity.tv_phone.getText().toString());
    }

    @Override
    public void onClickNo() {

    }
}
