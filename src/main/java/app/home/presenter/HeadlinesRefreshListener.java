/*
 * Pull to refresh resets the fragment's page to 1. Load more advances it by one. Both then request
 * that page for the fragment's category through its presenter.
 */
package app.home.presenter;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.main.home.HealthHeadlinesContentFragment;

/**
 * Pull to refresh reloads page 1 of the category; loading more asks for the next page.
 */
public class HeadlinesRefreshListener implements OnRefreshLoadMoreListener {
    public final HealthHeadlinesContentFragment fragment;

    public HeadlinesRefreshListener(HealthHeadlinesContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HealthHeadlinesContentFragment.setPage(fragment, 1);
        load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page counter is raised before load(), so the request asks for the next page.
        HealthHeadlinesContentFragment.incrementPage(fragment);
        load();
    }

    private void load() {
        // The page is read after it was changed, so it reflects the reset or the increment just
        // made.
        fragment.getPresenter().loadHeadlines(fragment.getContext(), HealthHeadlinesContentFragment.getPage(fragment),
                HealthHeadlinesContentFragment.getPageSize(fragment), HealthHeadlinesContentFragment.getCategoryId(fragment));
    }
}
