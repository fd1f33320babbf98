/*
 * Pull-to-refresh handler for the waiting-appointment fragment: a refresh asks the fragment's
 * presenter to reload the wait list, and load-more does nothing.
 */
package app.mine;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.main.my.MyAppointmentWaitFragment;

public class AppointmentWaitRefreshListener implements OnRefreshLoadMoreListener {

    public final MyAppointmentWaitFragment fragment;

    public AppointmentWaitRefreshListener(MyAppointmentWaitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The fragment's context goes to the presenter; the refresh indicator is hidden later by
        // AppointmentWaitCallback.onFinish.
        fragment.getPresenter().loadWaitList(fragment.getContext());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
