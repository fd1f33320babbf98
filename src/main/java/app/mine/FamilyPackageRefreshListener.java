/*
 * Pull-to-refresh handler that reloads the family packages through the activity's presenter, using
 * the activity as the context.
 */
package app.mine;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.kouxiaoer.ui.main.my.MyFamilyPackageActivity;

public class FamilyPackageRefreshListener implements OnRefreshListener {
  public final MyFamilyPackageActivity activity;

  public FamilyPackageRefreshListener(MyFamilyPackageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout layout) {
    // A refresh always reloads the whole list, because no paging state is kept here.
    activity
        .getPresenter()
        .loadFamilyPackages(activity);
  }
}
