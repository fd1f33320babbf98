/*
 * Drives paged loading of favorites. A refresh resets the activity's page number to 1 and a
 * load-more advances it; both then fetch that page using the activity's page size.
 */
package app.mine;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.share.kouxiaoer.ui.main.my.MyFavoriteActivity;

public class FavoriteRefreshListener implements OnRefreshLoadMoreListener {
  public final MyFavoriteActivity activity;

  public FavoriteRefreshListener(MyFavoriteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(RefreshLayout layout) {
    // The page is advanced before the fetch, so when page 1 is loaded, load-more requests page 2.
    MyFavoriteActivity.nextPageNum(activity);
    activity
        .getPresenter()
        .fetchFavoriteList(activity,
        MyFavoriteActivity.getPageNum(activity),
            MyFavoriteActivity.getPageSize(activity));
  }

  @Override
  public void onRefresh(RefreshLayout layout) {
    MyFavoriteActivity.setPageNum(activity, 1);
    activity.getPresenter().fetchFavoriteList(
        activity,
        MyFavoriteActivity.getPageNum(activity),
        MyFavoriteActivity.getPageSize(activity));
  }
}
