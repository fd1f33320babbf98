/*
 * Drives the appointment screen's pull-to-refresh. A refresh calls the presenter's
 * fetchTipGuahaoList with the fragment's context, and load-more gestures do nothing.
 */
package app.appointment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.main.AppointmentFragment_V2;

public class AppointmentRefreshListener implements OnRefreshLoadMoreListener {

    public final AppointmentFragment_V2 fragment;

    public AppointmentRefreshListener(AppointmentFragment_V2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.getPresenter().fetchTipGuahaoList(fragment.getContext());
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {

    }
}
