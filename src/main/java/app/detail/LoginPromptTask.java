package app.detail;

import app.helper.DialogUtils;

import com.share.kouxiaoer.ui.web.WebActivity;

public class LoginPromptTask implements Runnable {

    public final WebActivity.JsBridge activity;

    public LoginPromptTask(WebActivity.JsBridge activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // Asks the user to log in; both buttons are handled by LoginConfirmCallback.
        DialogUtils.showYesNoDialog(activity.outer, "提示", "当前功能需要登录之后才能正常使用。", "取消", "立即登录", new LoginConfirmCallback(this));
    }
}
