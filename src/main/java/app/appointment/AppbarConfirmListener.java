/*
 * Confirm-dialog listener for the appbar appointment screen: when the user answers yes, it asks
 * AppointmentFragment_V2_Appbar to remove the currently selected tip.
 */
package app.appointment;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2_Appbar;

import app.dialog.ConfirmListener;

// dialog返回结果“删除提示”处理器
public class AppbarConfirmListener implements ConfirmListener {
    public final AppointmentFragment_V2_Appbar appbar;

    public AppbarConfirmListener(AppointmentFragment_V2_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onClickYes() {
        AppointmentFragment_V2_Appbar.removeSelectedTip(appbar);
    }

}
