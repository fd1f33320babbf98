package app.mine;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.main.my.MyOrderContentFragment;

/**
 * Pull to refresh loads page 1 again, pulling up loads the next page; both with the tab's order
 * types and the chosen patients.
 */
public class MyOrderRefreshListener implements OnRefreshLoadMoreListener {
    public final MyOrderContentFragment fragment;

    public MyOrderRefreshListener(MyOrderContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pageIndex = 1;
        load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.pageIndex++;
        load();
    }

    public void load() {
        fragment.getPresenter().loadOrders(fragment.getContext(), fragment.getArguments().getString("typeList"),
                fragment.patientNos, fragment.pageIndex, fragment.pageSize);
    }
}
