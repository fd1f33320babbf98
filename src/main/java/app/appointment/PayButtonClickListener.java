/*
 * Handles the pay button on one appointment banner page. It marks the page's position as the
 * fragment's selected position and reads that entry's patient number from tipGuahaoList. It then
 * starts TipGuahaoDetailActivity for result with request code 1, passing the number under
 * patientNo, the same flow AppbarDetailClickListener uses on the appbar screen.
 */
package app.appointment;

import android.os.Bundle;
import android.view.View;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2;
import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

public class PayButtonClickListener implements View.OnClickListener {
    public final AppointmentBannerAdapter adapter;
    public final int position;

    public PayButtonClickListener(AppointmentBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        AppointmentFragment_V2.setSelectedPosition(adapter.fragment, position);
        Bundle options = new Bundle();
        options.putString("patientNo", adapter.fragment.tipGuahaoList
                .get(AppointmentFragment_V2.getSelectedPosition(adapter.fragment)).getPatientNo());
        ActivityNavigator.startActivityForResult(adapter.fragment, TipGuahaoDetailActivity.class, 1, options);
    }
}
