/*
 * Turns scroll offsets into a title bar opacity between 0 and 1 and passes it to the activity.
 */
package app.ralsadex;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;

public class SigningScrollListener implements MyScrollView.OnScrollChangedListener {
    public final SigningProductActivity activity;
    public SigningScrollListener(SigningProductActivity activity){
        this.activity=activity;
    }
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // t minus oldl is divided by the activity's scroll distance and then clamped. For example,
        // t 300, oldl 0 and a distance of 200 give 1.5, which becomes 1, and a negative result
        // becomes 0.
        float alpha = (float) (t - oldl) / SigningProductActivity.getScrollDistance(activity);
        if (alpha <= 0f) {
            alpha = 0f;
        } else if (alpha > 1f) {
            alpha = 1f;
        }
        activity.updateTitleBar(alpha);
    }
}
