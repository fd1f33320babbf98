/*
 * Handles a tap on a preview banner page only by briefly disabling the tapped view through
 * ViewClickGuard; nothing else is done with the item.
 */
package app.appointment;

import android.view.View;

import com.share.kouxiaoer.ui.main.ShowPreviewImageActivity;
import com.stx.xhb.xbanner.XBanner;

import app.util.ViewClickGuard;

public class PreviewBannerClickListener implements XBanner.OnItemClickListener{
    public final ShowPreviewImageActivity activity;

    public PreviewBannerClickListener(ShowPreviewImageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position){
        ViewClickGuard.disableTemporarily(view);
    }
}
