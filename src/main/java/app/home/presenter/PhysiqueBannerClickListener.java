/*
 * XBanner item click listener for the physique test screen. onItemClick casts the clicked model to
 * ConstitutionTestResult, so a model of any other type throws ClassCastException.
 */
package app.home.presenter;

import android.view.View;

import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;
import com.share.kouxiaoer.ui.main.home.PhysiqueTestActivity;
import com.stx.xhb.xbanner.XBanner;

public class PhysiqueBannerClickListener implements XBanner.OnItemClickListener {

   public final PhysiqueTestActivity activity;

   public PhysiqueBannerClickListener(PhysiqueTestActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(XBanner banner, Object model, View view, int position) {
      // A null model passes this cast.
      ConstitutionTestResult constitutionResult = (ConstitutionTestResult) model;
   }
}
