/*
 * XBanner adapter that loads each page's ad image into that page's view.
 */
package app.home.presenter;

import android.view.View;
import android.widget.ImageView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.ui.main.home.PhysiotherapyActivity;
import com.stx.xhb.xbanner.XBanner;

import app.helper.ImageLoader;

/**
 * Loads each ad's image into the physiotherapy screen's banner page.
 */
public class BannerLoader implements XBanner.XBannerAdapter {
    public final PhysiotherapyActivity activity;

    public BannerLoader(PhysiotherapyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The image view is looked up inside each page view. If either the view or the model is
        // missing, that page is skipped and no image loads.
        ImageView image = (ImageView) view.findViewById(R.id.iv_img);
        AdInfo info = (AdInfo) model;
        if (info != null && image != null) {
            ImageLoader.loadImageWithDefaults(activity, info.getImg(), image);
        }
    }
}
