/*
 * ConfirmListener that announces a finished booking on the shared event bus and then calls
 * closeActivity on the ChoosePhysiotherapistActivity it was built with.
 */
package app.physiotherapy;

import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistActivity;

import app.dialog.ConfirmListener;

import app.event.EventBusHelper;

/**
 * 理疗项目预约成功后按钮的点击事件
 */

public class AppointmentSuccessListener implements ConfirmListener {

    public final ChoosePhysiotherapistActivity activity;

    public AppointmentSuccessListener(ChoosePhysiotherapistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // The event is posted before the page closes, so subscribers hear of the booking even
        // though this screen then goes away.
        EventBusHelper.getInstance().post(new AppEvent("appointment_success"));
        ChoosePhysiotherapistActivity.closeActivity(activity);
    }
}
