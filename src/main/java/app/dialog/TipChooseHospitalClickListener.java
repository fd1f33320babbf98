package app.dialog;

import android.os.Bundle;
import android.view.View;

import app.util.ActivityNavigator;
import com.share.kouxiaoer.ui.main.home.ChooseHospitalActivity;
import com.share.kouxiaoer.view.dialog.TipDialog;

public class TipChooseHospitalClickListener implements View.OnClickListener {
    public final TipBannerAdapter holder;
    public final int position;

    public TipChooseHospitalClickListener(TipBannerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TipDialog.setCurrentPosition(holder.dialog, position);
        Bundle bundle = new Bundle();
        // The hospital picker is always opened with fromType 3 from this tip.
        bundle.putInt("fromType", 3);
        if (TipDialog.getHostFragment(holder.dialog) != null && !TipDialog.getHostActivity(holder.dialog).isFinishing()) {
            // Request code is selected index plus 40, for example index 0 gives 40. No tip data is
            // passed, only fromType.
            ActivityNavigator.navigate(TipDialog.getHostFragment(holder.dialog), ChooseHospitalActivity.class, TipDialog.getSelectedIndex(holder.dialog) + 40, bundle);
        } else {
            ActivityNavigator.navigate(TipDialog.getHostContext(holder.dialog), ChooseHospitalActivity.class, TipDialog.getSelectedIndex(holder.dialog) + 40, bundle);
        }
    }
}
