/*
 * Starts the county-list request for a province and city. Only while a view is attached does it
 * show the loading dialog and subscribe a CountyCallback, which later fills that view or reports
 * the failure to it.
 */
package app.area;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;

public class CountyPresenter extends BasePresenter<CountyView> implements ICountyPresenter{

  // Lets the callback reach the view held by the base presenter.
  public static CountyView viewOf(CountyPresenter presenter) {
    return presenter.mView;
  }

  public void loadCountyData(Context context, String provinceId, String cityId) {
    if (isViewAttached()) {

      mView.showLoadingDialog();
      addSubscription(getApiService(context).getCountyData("area", provinceId, cityId, "0"),
          new CountyCallback(this));
    }
  }


}
