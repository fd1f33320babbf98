/*
 * Confirm handler on the pay page: it passes MyAppointmentActivity to ActivityNavigator.open,
 * using the pay activity, and only after that calls closeActivity on that same pay activity.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyActionPayActivity;
import com.share.kouxiaoer.ui.main.my.MyAppointmentActivity;

import app.dialog.ConfirmListener;
import app.util.ActivityNavigator;

/**
 * 预约支付界面的预约跳转的点击事件
 */

public class MyAppointmentNavigationListener implements ConfirmListener {

    public final PhysiotherapyActionPayActivity activity;

    public MyAppointmentNavigationListener(PhysiotherapyActionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // 跳转到我的预约
        ActivityNavigator.open(activity, MyAppointmentActivity.class);
        PhysiotherapyActionPayActivity.closeActivity(activity);
    }
}
