/*
 * Opens the ad behind a tapped banner page, together with the app's current user id.
 */
package app.home.presenter;

import android.view.View;

import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.ui.main.home.PhysiotherapyActivity;
import com.stx.xhb.xbanner.XBanner;

import app.helper.AdNavigator;

/**
 * Opens the tapped ad of the physiotherapy screen's banner.
 */
public class BannerItemClickListener implements XBanner.OnItemClickListener {
    public final PhysiotherapyActivity activity;

    public BannerItemClickListener(PhysiotherapyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        // XBanner passes the page model as an Object, so it is cast back to AdInfo. A null model
        // does nothing.
        AdInfo adInfo = (AdInfo) model;
        if (adInfo != null) {
            AdNavigator.openAdInActivity(activity, activity.getApp().getCurrentUserId(), adInfo);
        }
    }
}
