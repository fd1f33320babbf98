/*
 * Fades the title of the doctor schedule screen as its scroll view moves. A ratio is computed from
 * the scroll coordinates divided by the activity's item width. The ratio is clamped to 0 through 1
 * and passed to updateTitleAlpha. The scroll values and the ratio are written to the debug log.
 */
package app.appointment2;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.ui.main.appointment.DoctorSchedulingDetailActivity_V2;

import app.util.DensityUtils;
import app.util.LogUtils;

public class TipGuahaoDetailScrollListener
        implements MyScrollView.OnScrollChangedListener {

    public final DoctorSchedulingDetailActivity_V2 activity;

    public TipGuahaoDetailScrollListener(
            DoctorSchedulingDetailActivity_V2 activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int currentX,
                                int currentY,
                                int oldX,
                                int oldY) {
        LogUtils.debug(activity.TAG, "top:" + currentY + ";oldTop:" + oldY +
                DensityUtils.dpToPx(activity, 72f));
        float alpha = (currentY - oldX) * 1f /
                DoctorSchedulingDetailActivity_V2.getItemWidth(activity);
        LogUtils.debug(activity.TAG, "alpha:" + alpha);

        // Example: a ratio of -0.3 becomes 0 and 1.4 becomes 1, so updateTitleAlpha only ever gets
        // a value from 0 to 1.
        if (alpha <= 0) {
            alpha = 0;
        } else if (alpha > 1) {
            alpha = 1;
        }
        activity.updateTitleAlpha(alpha);
    }
}
