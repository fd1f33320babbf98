package ui.personal.info;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity;

/**
 * Pull to refresh reloads the whole list; the list comes in one answer, so there is no more to
 * load.
 */
public class AddressRefreshListener implements OnRefreshLoadMoreListener {
    public final AddressManagementActivity activity;

    public AddressRefreshListener(AddressManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.getPresenter().loadAddresses(activity);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }
}
