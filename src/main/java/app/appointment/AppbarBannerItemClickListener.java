/*
 * Item-click handler for an XBanner on the AppointmentFragment_V2_Appbar screen; it keeps a
 * reference to that fragment, but onItemClick performs no action, so banner taps are ignored.
 */
package app.appointment;

import android.view.View;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2_Appbar;
import com.stx.xhb.xbanner.XBanner;

/*
 * 预约引导条幅点击事件处理器
 */
public class AppbarBannerItemClickListener implements XBanner.OnItemClickListener {
    public final AppointmentFragment_V2_Appbar appbar;

    public AppbarBannerItemClickListener(AppointmentFragment_V2_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        // do nothing
    }

}
