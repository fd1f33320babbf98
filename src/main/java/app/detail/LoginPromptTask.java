/*
 * A Runnable that shows a yes/no dialog on the web activity saying the feature needs login, and
 * lets LoginConfirmCallback act on the answer.
 */
package app.detail;

import app.helper.DialogUtils;

import com.share.kouxiaoer.ui.web.WebActivity;

public class LoginPromptTask implements Runnable {

    public final WebActivity.JsBridge jsBridge;

    public LoginPromptTask(WebActivity.JsBridge jsBridge) {
        super();
        this.jsBridge = jsBridge;
    }

    @Override
    public void run() {
        DialogUtils.showYesNoDialog(jsBridge.outer, "提示", "当前功能需要登录之后才能正常使用。", "取消", "立即登录", new LoginConfirmCallback(this));
    }
}
