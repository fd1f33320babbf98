/*
 * Click handler on a YuBao tip that opens OrderDetailYanghuActivity with the first order number
 * and first patient name of the YuBao object it was built with. It starts the screen from the host
 * fragment or the host context.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import app.util.ActivityNavigator;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.entity.resp.main.home.TipYuBao;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;
import com.share.kouxiaoer.view.dialog.TipDialog;

public class TipYuBaoOrderDetailClickListener implements View.OnClickListener {
    public final TipBannerAdapter adapter;
    public final int position;
    public final TipYuBao yubao;

    public TipYuBaoOrderDetailClickListener(TipBannerAdapter adapter, int position, TipYuBao yubao) {
        this.adapter = adapter;
        this.position = position;
        this.yubao = yubao;
    }

    @Override
    public void onClick(View v) {
        TipDialog.setCurrentPosition(adapter.dialog, position);
        Bundle bundle = new Bundle();
        // The tip's data string only gates the bundle: when it is empty, nothing is added even if
        // yubao holds values, and the values come from yubao, not from parsing the data.
        if (!TextFormatUtils.isEmpty(adapter.dialog.tips.get(position).getData())) {
            if (yubao != null) {
                // Each key is added only when its list is non-null and non-empty, so the bundle
                // can carry one, both or neither.
                if (yubao.getOrderNos() != null && yubao.getOrderNos().size() > 0) {
                    bundle.putString("orderNo", yubao.getOrderNos().get(0));
                }
                if (yubao.getPatientNames() != null && yubao.getPatientNames().size() > 0) {
                    bundle.putString("patientName", yubao.getPatientNames().get(0));
                }
            }
        }
        if (TipDialog.getHostFragment(adapter.dialog) != null && !TipDialog.getHostActivity(adapter.dialog).isFinishing()) {
            // The request code is the selected index plus 30; index 0 gives 30.
            ActivityNavigator.navigate(TipDialog.getHostFragment(adapter.dialog), OrderDetailYanghuActivity.class, TipDialog.getSelectedIndex(adapter.dialog) + 30, bundle);
        } else {
            ActivityNavigator.navigate(TipDialog.getHostContext(adapter.dialog), OrderDetailYanghuActivity.class, TipDialog.getSelectedIndex(adapter.dialog) + 30, bundle);
        }
    }
}
