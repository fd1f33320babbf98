/*
 * Connects the pull-to-refresh layout to paging on the comment screen. A refresh starts again at
 * page 1, and a load-more advances the activity's page index. Both then reload through the
 * presenter with the activity's id and page size.
 */
package app.ui.listeners;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.CommentActivity;

public class CommentRefreshListener implements OnRefreshLoadMoreListener {
    public final CommentActivity activity;

    public CommentRefreshListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        CommentActivity.setPageIndex(activity, 1);
        activity.getPresenter().loadCommentList(activity, CommentActivity.getId(activity), CommentActivity.getPageIndex(activity), CommentActivity.getPageSize(activity));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is raised before the request, so after page 1 the next load-more asks for page
        // 2.
        CommentActivity.increasePageIndex(activity);
        activity.getPresenter().loadCommentList(activity, CommentActivity.getId(activity), CommentActivity.getPageIndex(activity), CommentActivity.getPageSize(activity));
    }
}
