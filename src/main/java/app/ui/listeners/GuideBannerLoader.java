/*
 * Banner adapter for the guide pages. Each item view is cast to an ImageView, and the page's model
 * object is loaded into it through ImageLoader.loadImageNoCrop.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import app.helper.ImageLoader;

import com.share.kouxiaoer.ui.GuideActivity;
import com.stx.xhb.xbanner.XBanner;

public class GuideBannerLoader implements XBanner.XBannerAdapter {
    public final GuideActivity activity;

    public GuideBannerLoader(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        ImageView image = (ImageView) view;
        ImageLoader.loadImageNoCrop(activity, model, image);
    }
}
