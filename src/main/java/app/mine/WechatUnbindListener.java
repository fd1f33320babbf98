package app.mine;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.PersonalInfoActivity;

/**
 * Answer to "unbind WeChat?": yes unbinds it for the logged-in account.
 */
public class WechatUnbindListener implements ConfirmCancelListener {
    public final PersonalInfoActivity activity;

    public WechatUnbindListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.getPresenter().infoPresenter.unbindWechat(activity);
    }

    @Override
    public void onClickNo() {
    }
}
