/*
 * On pull-to-refresh, asks the fragment's presenter to reload three things in turn, each with the
 * fragment's context: the home data, the home info (with false as the second argument) and the
 * ads.
 */
package app.appointment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.kouxiaoer.ui.main.HomeFragment;

public class HomeRefreshListener implements OnRefreshListener {

    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.getPresenter().loadHome(fragment.getContext());
        fragment.getPresenter().loadHomeInfo(fragment.getContext(), false);
        fragment.getPresenter().loadAds(fragment.getContext());
    }
}
