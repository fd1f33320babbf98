package app.appointment;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.ui.main.HomeFragment;

public class HomeScrollListener implements MyScrollView.OnScrollChangedListener {

    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Scroll position as a fraction of the title bar height, clamped to 0..1: t=100,
        // height 200 gives 0.5.
        float f = (float) t / HomeFragment.getTitleBarHeight(fragment);
        if (f <= 0) {
            f = 0;
        } else if (f > 1) {
            f = 1;
        }
        fragment.onScrollAlphaChanged(f);
    }
}
