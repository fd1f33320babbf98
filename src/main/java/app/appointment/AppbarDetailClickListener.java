/*
 * Opens TipGuahaoDetailActivity for one entry of the appbar fragment's tipGuahaoList. The click
 * stores its position as the fragment's selected position. It then reads that entry's patient
 * number back through the selected position and starts the activity for result with request code
 * 1, so the fragment can react when the detail screen returns.
 */
package app.appointment;

import android.os.Bundle;
import android.view.View;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2_Appbar;
import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

/*
 * 跳转预约详情的点击事件处理器
 */
public class AppbarDetailClickListener implements View.OnClickListener {
    public final AppointmentBannerAdapter2 adapter;
    public final int position;

    public AppbarDetailClickListener(AppointmentBannerAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);

        // 跳转到预约详情界面
        AppointmentFragment_V2_Appbar.setSelectedPosition(adapter.fragment, position);
        Bundle options = new Bundle();
        options.putString("patientNo", adapter.fragment.tipGuahaoList
              .get(AppointmentFragment_V2_Appbar.getSelectedPosition(adapter.fragment)).getPatientNo());
        ActivityNavigator.startActivityForResult(adapter.fragment, TipGuahaoDetailActivity.class, 1, options);
    }
}
