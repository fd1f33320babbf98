/*
 * Receives the QR decode result. When text was found, it adds the scan-QR entry to the activity's
 * image menu and refreshes the list.
 */
package app.detail;

import io.reactivex.functions.Consumer;

import com.share.kouxiaoer.ui.web.AdDetailActivity;

public class QrCodeScanConsumer implements Consumer<Boolean> {

    public final AdDetailActivity activity;

    public QrCodeScanConsumer(AdDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void accept(Boolean result) {
        if (result) {
            if (AdDetailActivity.getImageMenuAdapter(activity) != null) {
                AdDetailActivity.getImageMenuAdapter(activity).add("识别图中二维码");
            }
            AdDetailActivity.getImageMenuAdapter(activity).notifyDataSetChanged();
        }
    }
}
