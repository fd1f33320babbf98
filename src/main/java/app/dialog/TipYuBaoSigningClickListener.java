/*
 * Click handler on a YuBao tip that fills a bundle from the YuBao object it was given and opens
 * SigningProductActivity. It launches from the host fragment, or from the host context when no
 * usable fragment exists.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import app.util.ActivityNavigator;
import com.share.kouxiaoer.entity.resp.main.home.TipYuBao;
import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;
import com.share.kouxiaoer.view.dialog.TipDialog;

import java.util.ArrayList;

public class TipYuBaoSigningClickListener implements View.OnClickListener {
    public final TipBannerAdapter adapter;
    public final int position;
    public final TipYuBao yubao;

    public TipYuBaoSigningClickListener(TipBannerAdapter adapter, int position, TipYuBao yubao) {
        this.adapter = adapter;
        this.position = position;
        this.yubao = yubao;
    }

    @Override
    public void onClick(View v) {
        TipDialog.setCurrentPosition(adapter.dialog, position);
        Bundle bundle = new Bundle();
        // Unlike the product version, this does not check the tip's data string; a non-null yubao
        // always sets isTip, productId and orgId.
        if (yubao != null) {
            bundle.putBoolean("isTip", true);
            bundle.putString("productId", yubao.getServiceId());
            bundle.putString("orgId", yubao.getOrgId());
            if (null != yubao.getIds() && yubao.getIds().size() > 0) {
                // Only the first id is sent as childcareOrderId; with null or empty ids, the key
                // is left out.
                bundle.putString("childcareOrderId", yubao.getIds().get(0));
            }
            // The cast requires getPatientNos to return an ArrayList or null.
            bundle.putStringArrayList("patientNos", (ArrayList<String>) yubao.getPatientNos());
        }
        if (TipDialog.getHostFragment(adapter.dialog) != null && !TipDialog.getHostActivity(adapter.dialog).isFinishing()) {
            ActivityNavigator.navigate(TipDialog.getHostFragment(adapter.dialog), SigningProductActivity.class, TipDialog.getSelectedIndex(adapter.dialog) + 20, bundle);
        } else {
            ActivityNavigator.navigate(TipDialog.getHostContext(adapter.dialog), SigningProductActivity.class, TipDialog.getSelectedIndex(adapter.dialog) + 20, bundle);
        }
    }
}
