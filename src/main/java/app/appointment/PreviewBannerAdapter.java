/*
 * Fills each page of the image preview banner. The page's progress bar is shown first. The image
 * URL at the same position in the activity's list is then loaded into the page's PhotoView, and a
 * PreviewImageLoadListener hides the progress bar when loading ends. Position must index that URL
 * list.
 */
package app.appointment;

import android.view.View;
import android.widget.ProgressBar;

import app.helper.ImageLoader;
import com.luck.picture.lib.photoview.PhotoView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.main.ShowPreviewImageActivity;
import com.stx.xhb.xbanner.XBanner;

public class PreviewBannerAdapter implements XBanner.XBannerAdapter{
    public final ShowPreviewImageActivity activity;

    public PreviewBannerAdapter(ShowPreviewImageActivity activity){
        this.activity = activity;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position){
        ProgressBar pb = view.findViewById(R.id.pb_loading);
        PhotoView iv = view.findViewById(R.id.iv_image);
        pb.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(activity, ShowPreviewImageActivity.getImageUrls(activity).get(position), 2131623989,
                iv, new PreviewImageLoadListener(this, pb));
    }
}
