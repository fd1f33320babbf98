/*
 * Forwards a tap on a hospital row to the SigningProductHospitalAdapter OnItemClickListener with
 * the row position, unless the adapter reports isDimUnchecked.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.SigningProductHospitalAdapter;

public class HospitalSigningClickListener implements View.OnClickListener {

    private final SigningProductHospitalAdapter adapter;
    private final int position;

    public HospitalSigningClickListener(SigningProductHospitalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // The gate applies to the whole adapter, not to one row: while isDimUnchecked is true,
        // taps on every hospital row are ignored.
        if (!SigningProductHospitalAdapter.isDimUnchecked(adapter)) {
            SigningProductHospitalAdapter.OnItemClickListener clickListener = SigningProductHospitalAdapter.getListener(adapter);
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        }
    }
}
