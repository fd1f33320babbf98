/*
 * Item-click handler for the appointment XBanner on AppointmentFragment_V2; it holds the fragment,
 * but onItemClick is empty, so taps on a banner page itself trigger nothing, unlike the pay and
 * cancel buttons inside it.
 */
package app.appointment;

import android.view.View;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2;
import com.stx.xhb.xbanner.XBanner;

/*
 * 预约引导条幅点击事件处理器
 */
public class AppointmentBannerItemClickListener implements XBanner.OnItemClickListener {
    public final AppointmentFragment_V2 fragment;

    public AppointmentBannerItemClickListener(AppointmentFragment_V2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        // do nothing
    }

}
