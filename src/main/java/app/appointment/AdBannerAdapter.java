/*
 * Binds each XBanner page: the model is cast to an ad, and the ad's image URL is loaded into the
 * page's image view using the fragment's context.
 */
package app.appointment;

import android.view.View;
import android.widget.ImageView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.ui.main.HomeFragment;
import com.stx.xhb.xbanner.XBanner;

import app.helper.ImageLoader;

public class AdBannerAdapter implements XBanner.XBannerAdapter {

    public final HomeFragment fragment;

    public AdBannerAdapter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        ImageView image = (ImageView) view.findViewById(R.id.iv_img);
        AdInfo info = (AdInfo) model;
        // Pages with a null model, or with a layout that lacks this image view, are left as they
        // are.
        if (info != null && image != null) {
            ImageLoader.loadImageWithDefaults(fragment.getContext(), info.getImg(), image);
        }
    }
}
