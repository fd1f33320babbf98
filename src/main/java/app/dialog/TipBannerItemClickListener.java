/*
 * Banner item click handler for TipDialog. It indexes the dialog's tips list with the banner
 * position, so the banner and the list must share order and size.
 */
package app.dialog;

import android.view.View;

import com.share.kouxiaoer.view.dialog.TipDialog;
import com.stx.xhb.xbanner.XBanner;

public class TipBannerItemClickListener implements XBanner.OnItemClickListener {
    public final TipDialog dialog;

    public TipBannerItemClickListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        dialog.tips.get(position).getType();
    }
}
