/*
 * Click handler on a tip banner item that opens TipGuahaoDetailActivity for that tip. It passes
 * the patient number read from the tip's JSON data and launches from the host fragment or, failing
 * that, from the host context.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import app.util.ActivityNavigator;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;
import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.main.home.TipGuahao;
import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;
import com.share.kouxiaoer.view.dialog.TipDialog;

public class TipGuahaoDetailClickListener implements View.OnClickListener {
    public final TipBannerAdapter adapter;
    public final int position;

    public TipGuahaoDetailClickListener(TipBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The clicked view goes to ViewClickGuard before anything else, ahead of changing the
        // position or starting the screen.
        ViewClickGuard.disableTemporarily(v);
        TipDialog.setCurrentPosition(adapter.dialog, position);
        Bundle bundle = new Bundle();
        // Empty data means the bundle goes out with no patientNo, but the screen still opens.
        if (!TextFormatUtils.isEmpty(adapter.dialog.tips.get(position).getData())) {
            TipGuahao guahao = JSON.parseObject(adapter.dialog.tips.get(position).getData(), TipGuahao.class);
            if (guahao != null) {
                bundle.putString("patientNo", guahao.getPatientNo());
            }
        }
        if (TipDialog.getHostFragment(adapter.dialog) != null && !TipDialog.getHostActivity(adapter.dialog).isFinishing()) {
            // The request code is the selected index plus 10; for example, index 1 gives 11.
            ActivityNavigator.navigate(TipDialog.getHostFragment(adapter.dialog), TipGuahaoDetailActivity.class, TipDialog.getSelectedIndex(adapter.dialog) + 10, bundle);
        } else {
            ActivityNavigator.navigate(TipDialog.getHostContext(adapter.dialog), TipGuahaoDetailActivity.class, TipDialog.getSelectedIndex(adapter.dialog) + 10, bundle);
        }
    }
}
