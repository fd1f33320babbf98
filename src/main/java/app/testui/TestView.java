/*
 * Callbacks that the test presenter's response handlers invoke on the screen: failures, end of
 * loading, push-switch result and patient list data.
 */
package app.testui;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;

import java.util.List;

public interface TestView extends IBaseView {
    void showFailure(String status, String msg);

    void dismissLoading();

    void onPushSwitchChanged(boolean allPush);

    void showPatientList(List<ValvoBex> list);
}
