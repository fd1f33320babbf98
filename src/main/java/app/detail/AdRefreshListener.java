/*
 * Reloads the ad's comment list when the refresh layout fires. Load-more advances the activity's
 * page index and refresh resets it to 1. Both then ask the presenter for that page, using the
 * activity's ad id and page size.
 */
package app.detail;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.web.AdDetailActivity;

public class AdRefreshListener implements OnRefreshLoadMoreListener {
    public final AdDetailActivity activity;

    public AdRefreshListener(AdDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // This must run before getPageIndex below, so the request uses the updated index.
        AdDetailActivity.nextPageIndex(activity);
        activity.getPresenter().loadComments(activity,
                AdDetailActivity.getAdId(activity), AdDetailActivity.getPageIndex(activity), AdDetailActivity.getPageSize(activity));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        AdDetailActivity.setPageIndex(activity, 1);
        activity.getPresenter().loadComments(activity,
                AdDetailActivity.getAdId(activity), AdDetailActivity.getPageIndex(activity), AdDetailActivity.getPageSize(activity));
    }
}
