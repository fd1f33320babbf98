package ui.personal.info;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

import com.share.kouxiaoer.ui.main.my.personal_info.AboutActivity;

/**
 * Answer to the About screen's hotline prompt: yes dials the hotline shown on screen.
 */
public class HotlineCallListener implements ConfirmCancelListener {
    public final AboutActivity activity;

    public HotlineCallListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        ActivityNavigator.callPhone(activity, "tel:" + activity.tv_hotline_phone.getText().toString());
    }

    @Override
    public void onClickNo() {
    }
}
