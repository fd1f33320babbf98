/*
 * Pull-to-refresh on MyFragment reloads the patient cards through MyPresenter using the fragment's
 * context; load-more is an empty handler, so paging gestures request nothing.
 */
package app.appointment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.main.MyFragment;

/**
 * 刷新事件处理器
 */
public class MyRefreshListener implements OnRefreshLoadMoreListener {
    public final MyFragment fragment;

    public MyRefreshListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.getPresenter().loadPatientCards(fragment.getContext());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

}
