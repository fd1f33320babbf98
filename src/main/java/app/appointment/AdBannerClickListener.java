/*
 * Handles a tap on a banner page by casting the page model to an ad and passing it, with the app's
 * current user id, to the ad navigator, which opens it from the fragment.
 */
package app.appointment;

import android.view.View;

import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.ui.main.HomeFragment;
import com.stx.xhb.xbanner.XBanner;

import app.helper.AdNavigator;

public class AdBannerClickListener implements XBanner.OnItemClickListener {

    public final HomeFragment fragment;

    public AdBannerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        AdInfo adInfo = (AdInfo) model;
        // A null model is ignored.
        if (adInfo != null) {
            AdNavigator.openAdInFragment(fragment, fragment.getApp().getCurrentUserId(), adInfo);
        }
    }
}
