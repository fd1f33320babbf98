/*
 * Item click listener for the XBanner on the result screen. It passes the clicked view to
 * ViewClickGuard.disableTemporarily and then casts the item model to ConstitutionTestResult.
 */
package app.physique;

import android.view.View;

import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;
import com.share.kouxiaoer.ui.main.home.physique_test.PhysiqueResultActivity;
import com.stx.xhb.xbanner.XBanner;

import app.util.ViewClickGuard;

public class PhysiqueResultBannerClickListener implements XBanner.OnItemClickListener {
    public final PhysiqueResultActivity activity;

    public PhysiqueResultBannerClickListener(PhysiqueResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        ViewClickGuard.disableTemporarily(view);
        // The cast requires the banner's models to be ConstitutionTestResult; any other model type
        // throws ClassCastException.
        ConstitutionTestResult result = (ConstitutionTestResult) model;
    }
}
