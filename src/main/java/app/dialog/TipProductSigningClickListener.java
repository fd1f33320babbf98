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
    public final TipBannerAdapter holder;
    public final int position;

    public TipProductSigningClickListener(TipBannerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TipDialog.setCurrentPosition(holder.dialog, position);
        Bundle bundle = new Bundle();
        // Empty tip data skips parsing, and navigation goes ahead with an empty bundle.
        if (!TextFormatUtils.isEmpty(holder.dialog.tips.get(position).getData())) {
            // Tip data is parsed as JSON into a TipProduct; a null result adds no extras.
            TipProduct product = JSON.parseObject(holder.dialog.tips.get(position).getData(), TipProduct.class);
            if (product != null) {
                bundle.putBoolean("isTip", true);
                bundle.putString("productId", product.getServiceId());
                bundle.putString("orgId", product.getOrgId());
                // The cast needs the patient list to be an ArrayList at runtime.
                bundle.putStringArrayList("patientNos", (ArrayList<String>) product.getPatientNos());
            }
        }
        // The fragment host is used only when it exists and its activity is not finishing.
        if (TipDialog.getHostFragment(holder.dialog) != null && !TipDialog.getHostActivity(holder.dialog).isFinishing()) {
            // Uses the same plus-20 request code family as the yubao signing click, for example
            // index 3 gives 23.
            ActivityNavigator.navigate(TipDialog.getHostFragment(holder.dialog), SigningProductActivity.class, TipDialog.getSelectedIndex(holder.dialog) + 20, bundle);
        } else {
            ActivityNavigator.navigate(TipDialog.getHostContext(holder.dialog), SigningProductActivity.class, TipDialog.getSelectedIndex(holder.dialog) + 20, bundle);
        }
    }
}
