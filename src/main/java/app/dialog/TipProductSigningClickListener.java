/*
 * Click handler on a product tip. It parses the tip's JSON data into a TipProduct, copies its
 * service id, organisation id and patient numbers into a bundle, and opens SigningProductActivity
 * from the host fragment or host context.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import app.util.ActivityNavigator;
import app.util.TextFormatUtils;
import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.main.home.TipProduct;
import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;
import com.share.kouxiaoer.view.dialog.TipDialog;

import java.util.ArrayList;

public class TipProductSigningClickListener implements View.OnClickListener {
    public final TipBannerAdapter adapter;
    public final int position;

    public TipProductSigningClickListener(TipBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TipDialog.setCurrentPosition(adapter.dialog, position);
        Bundle bundle = new Bundle();
        // With empty data or a null parse result, the bundle stays empty, so isTip is not set
        // either.
        if (!TextFormatUtils.isEmpty(adapter.dialog.tips.get(position).getData())) {
            TipProduct product = JSON.parseObject(adapter.dialog.tips.get(position).getData(), TipProduct.class);
            if (product != null) {
                bundle.putBoolean("isTip", true);
                bundle.putString("productId", product.getServiceId());
                bundle.putString("orgId", product.getOrgId());
                // The cast needs getPatientNos to return an ArrayList or null; any other List type
                // throws ClassCastException.
                bundle.putStringArrayList("patientNos", (ArrayList<String>) product.getPatientNos());
            }
        }
        if (TipDialog.getHostFragment(adapter.dialog) != null && !TipDialog.getHostActivity(adapter.dialog).isFinishing()) {
            // The request code is the selected index plus 20, the same offset
            // TipYuBaoSigningClickListener uses for this screen; index 3 gives 23.
            ActivityNavigator.navigate(TipDialog.getHostFragment(adapter.dialog), SigningProductActivity.class, TipDialog.getSelectedIndex(adapter.dialog) + 20, bundle);
        } else {
            ActivityNavigator.navigate(TipDialog.getHostContext(adapter.dialog), SigningProductActivity.class, TipDialog.getSelectedIndex(adapter.dialog) + 20, bundle);
        }
    }
}
