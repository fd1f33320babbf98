/*
 * Starts the street-list request for a province, city and county. Only while a view is attached
 * does it show the loading dialog and subscribe a StreetCallback, which later fills that view or
 * reports the failure to it.
 */
package app.area;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;

public class StreetPresenter extends BasePresenter<StreetView> implements IStreetPresenter{

  // Lets the callback reach the view held by the base presenter.
  public static StreetView viewOf(StreetPresenter presenter) {
    return presenter.mView;
  }

  public void loadStreetData(Context context, String provinceId, String cityId, String countyId) {
    if (isViewAttached()) {

      mView.showLoadingDialog();
      addSubscription(getApiService(context).getStreetData("area", provinceId, cityId, countyId, "0"),
          new StreetCallback(this));
    }
  }


}
