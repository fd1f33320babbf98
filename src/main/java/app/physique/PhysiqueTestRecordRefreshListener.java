/*
 * Drives paging of the record list through the activity's static page index accessors and its
 * presenter, which loads with the activity's page size.
 */
package app.physique;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.main.home.physique_test.PhysiqueTestRecordActivity;

/**
 * Pull to refresh reloads page 1; load more asks for the next page.
 */
public class PhysiqueTestRecordRefreshListener implements OnRefreshLoadMoreListener {
    public final PhysiqueTestRecordActivity activity;

    public PhysiqueTestRecordRefreshListener(PhysiqueTestRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The index is reset before the request, so a later load more continues from page 2.
        PhysiqueTestRecordActivity.setPageIndex(activity, 1);
        activity.getPresenter().loadRecords(activity, 1, PhysiqueTestRecordActivity.getPageSize(activity));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before it is read back, so from page 1 the request asks for page
        // 2.
        PhysiqueTestRecordActivity.nextPageIndex(activity);
        activity.getPresenter().loadRecords(activity, PhysiqueTestRecordActivity.getPageIndex(activity),
                PhysiqueTestRecordActivity.getPageSize(activity));
    }
}
