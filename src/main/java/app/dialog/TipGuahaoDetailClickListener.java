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
    public final TipBannerAdapter holder;
    public final int position;

    public TipGuahaoDetailClickListener(TipBannerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The view is guarded first so a fast second tap does not open the detail screen twice.
        ViewClickGuard.disableTemporarily(v);
        TipDialog.setCurrentPosition(holder.dialog, position);
        Bundle bundle = new Bundle();
        // Empty tip data sends an empty bundle, and parsing is skipped.
        if (!TextFormatUtils.isEmpty(holder.dialog.tips.get(position).getData())) {
            // The tip data is JSON; only patientNo is read from it.
            TipGuahao guahao = JSON.parseObject(holder.dialog.tips.get(position).getData(), TipGuahao.class);
            if (guahao != null) {
                bundle.putString("patientNo", guahao.getPatientNo());
            }
        }
        if (TipDialog.getHostFragment(holder.dialog) != null && !TipDialog.getHostActivity(holder.dialog).isFinishing()) {
            // Request code is selected index plus 10, so it stays apart from the 20, 30 and 40
            // families only while the index is below 10.
            ActivityNavigator.navigate(TipDialog.getHostFragment(holder.dialog), TipGuahaoDetailActivity.class, TipDialog.getSelectedIndex(holder.dialog) + 10, bundle);
        } else {
            ActivityNavigator.navigate(TipDialog.getHostContext(holder.dialog), TipGuahaoDetailActivity.class, TipDialog.getSelectedIndex(holder.dialog) + 10, bundle);
        }
    }
}
