/*
 * Routes SwitchButton changes on the test screen to TestPresenter.setPushSwitch. It passes the new
 * state and the activity as Context, so each toggle starts a server update.
 */
package app.testui;

import com.share.kouxiaoer.ui.test.TestActivity;
import com.share.kouxiaoer.view.SwitchButton;

public class SwitchCallback implements SwitchButton.OnSwitchChangedListener {
    public final TestActivity activity;

    public SwitchCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override // com.share.kouxiaoer.view.SwitchButton.OnSwitchChangedListener
    public void onSwitchChanged(SwitchButton button, boolean allPush) {
        this.activity.getPresenter().setPushSwitch(this.activity, allPush);
    }
}
