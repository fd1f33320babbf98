/*
 * On a yes answer in a confirm dialog, hands the nickname activity given at construction to
 * NickNameActivity.closeActivity.
 */
package ui.personal.info;

import com.share.kouxiaoer.ui.main.my.personal_info.NickNameActivity;

import app.dialog.ConfirmListener;

public class NickNameConfirmListener implements ConfirmListener {

    public final NickNameActivity activity;

    public NickNameConfirmListener(NickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        NickNameActivity.closeActivity(activity);
    }
}
