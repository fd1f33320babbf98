/*
 * Runnable that starts the switch button's animation when run, but only if the button does not yet
 * report isReady.
 */
package chat.input.listeners;

import com.share.kouxiaoer.view.SwitchButton;

/**
 * 开关按钮检查任务
 */
public class SwitchButtonCheckTask implements Runnable {
    public final SwitchButton button;

    public SwitchButtonCheckTask(SwitchButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        if (!com.share.kouxiaoer.view.SwitchButton.isReady(button)) {
            com.share.kouxiaoer.view.SwitchButton.startAnimation(button);
        }
    }
}
