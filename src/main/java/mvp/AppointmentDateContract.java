/*
 * Resets the fragment's page counter to 1 on pull to refresh and raises it by one on pull up, then
 * asks the presenter for that page with the fragment's page size.
 */
package mvp;


import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.main.my.MyAppointmentAlreadyFragment;

/**
 * Pull to refresh loads the first page of booked appointments again, pulling up the next one.
 */
public class AppointmentDateContract implements OnRefreshLoadMoreListener {
    public final MyAppointmentAlreadyFragment fragment;

    public AppointmentDateContract(MyAppointmentAlreadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.page = 1;
        fragment.getPresenter().loadAppointments(fragment.getContext(), fragment.page, fragment.pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves before the request, so from page 1 the request asks for page 2.
        fragment.page += 1;
        fragment.getPresenter().loadAppointments(fragment.getContext(), fragment.page, fragment.pageSize);
    }
}
