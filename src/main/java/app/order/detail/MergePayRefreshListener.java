/*
 * Drives paging of the merged-pay order list from a SmartRefreshLayout. Both gestures call
 * loadOrderList with the activity's page number and page size, read after the page number has been
 * changed.
 */
package app.order.detail;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity;

public class MergePayRefreshListener implements OnRefreshLoadMoreListener {

    public final MyOrderMergePayContentActivity activity;

    public MergePayRefreshListener(MyOrderMergePayContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page moves forward before the request so that the request asks for the next page;
        // page 2 becomes 3 and then page 3 is loaded.
        MyOrderMergePayContentActivity.nextPageNo(activity);
        activity.getPresenter().loadOrderList(activity,
                MyOrderMergePayContentActivity.getPageNo(activity),
                MyOrderMergePayContentActivity.getPageSize(activity));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull to refresh starts over from page 1.
        MyOrderMergePayContentActivity.setPageNo(activity, 1);
        activity.getPresenter().loadOrderList(activity,
                MyOrderMergePayContentActivity.getPageNo(activity),
                MyOrderMergePayContentActivity.getPageSize(activity));
    }
}
