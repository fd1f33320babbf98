/*
 * Receives the result of downloading an ad image and records where the image now lives. The ad's
 * local image URL is set, and the ad is stored on the app object reached through the fragment.
 */
package app.appointment;

import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.ui.main.HomeFragment;

import app.util.DownloadUtils;
import app.util.TextFormatUtils;

public class AdImageCallback implements DownloadUtils.DownloadCallback {

    public final HomeFragment fragment;

    public final AdInfo adInfo;

    public AdImageCallback(HomeFragment fragment, AdInfo adInfo) {
        this.fragment = fragment;
        this.adInfo = adInfo;
    }

    @Override
    public void onSuccess(String ossUrl) {
        // Skip when the host activity is gone.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }

        if (adInfo != null) {
            // An empty result falls back to the ad's remote image URL.
            adInfo.setLocalImageUrl(
                    TextFormatUtils.isEmptyString(ossUrl) ? adInfo.getImg() : ossUrl);
            fragment.getApp().setAdInfo(adInfo);
        }
    }
}
