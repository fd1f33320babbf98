/*
 * Pull-to-refresh handler for ValvoBexActivity: a refresh reloads the card data through the
 * activity's UnbindCardPresenter, and load-more does nothing.
 */
package app.mine;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.main.my.ValvoBexActivity;

public class ValvoBexRefreshListener implements OnRefreshLoadMoreListener {
    public final ValvoBexActivity activity;

    public ValvoBexRefreshListener(ValvoBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        UnbindCardPresenter presenter = activity.getPresenter();
        // The activity serves as the context for the reload.
        presenter.loadCardData(activity);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
