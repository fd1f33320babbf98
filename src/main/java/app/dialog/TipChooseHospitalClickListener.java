/*
 * Click handler on a tip banner item. It records the item as TipDialog's current position and
 * opens ChooseHospitalActivity with fromType 3, starting it from the host fragment when possible
 * and otherwise from the host context.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import app.util.ActivityNavigator;
import com.share.kouxiaoer.ui.main.home.ChooseHospitalActivity;
import com.share.kouxiaoer.view.dialog.TipDialog;

public class TipChooseHospitalClickListener implements View.OnClickListener {
    public final TipBannerAdapter adapter;
    public final int position;

    public TipChooseHospitalClickListener(TipBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TipDialog.setCurrentPosition(adapter.dialog, position);
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", 3);
        // The fragment route needs a host fragment and a host activity that is not finishing; with
        // no fragment, the activity is not checked.
        if (TipDialog.getHostFragment(adapter.dialog) != null && !TipDialog.getHostActivity(adapter.dialog).isFinishing()) {
            // The request code is the selected index plus 40 (index 2 gives 42), kept apart from
            // the +10, +20 and +30 codes of the other tip listeners.
            ActivityNavigator.navigate(TipDialog.getHostFragment(adapter.dialog), ChooseHospitalActivity.class, TipDialog.getSelectedIndex(adapter.dialog) + 40, bundle);
        } else {
            ActivityNavigator.navigate(TipDialog.getHostContext(adapter.dialog), ChooseHospitalActivity.class, TipDialog.getSelectedIndex(adapter.dialog) + 40, bundle);
        }
    }
}
