/*
 * Click handler on a YuBao tip that marks its banner item as current and passes the first order
 * number to TipDialog's listener.
 */
package app.dialog;

import android.view.View;

import com.share.kouxiaoer.entity.resp.main.home.TipYuBao;
import com.share.kouxiaoer.view.dialog.TipDialog;

public class TipYuBaoOrderClickListener implements View.OnClickListener {
    public final TipBannerAdapter adapter;
    public final int position;
    public final TipYuBao yubao;

    public TipYuBaoOrderClickListener(TipBannerAdapter adapter, int position, TipYuBao yubao) {
        this.adapter = adapter;
        this.position = position;
        this.yubao = yubao;
    }

    @Override
    public void onClick(View v) {
        TipDialog.setCurrentPosition(adapter.dialog, position);
        // A null or empty order list, or no listener, leaves only the position change; order
        // numbers after the first are never passed.
        if (yubao.getOrderNos() != null && yubao.getOrderNos().size() > 0 && TipDialog.getListener(adapter.dialog) != null) {
            TipDialog.getListener(adapter.dialog).onIdSelected(yubao.getOrderNos().get(0));
        }
    }
}
