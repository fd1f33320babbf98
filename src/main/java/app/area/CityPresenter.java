package app.area;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;

public class CityPresenter extends BasePresenter<CityView> implements ICityPresenter{

  // Lets the callback reach the view held by the base presenter.
  public static CityView viewOf(CityPresenter presenter) {
    return presenter.mView;
  }

  public void loadCityData(Context context, String provinceId) {
    if (isViewAttached()) {

      // Opened before the request and closed in CityCallback.onFinish. Nothing is requested while
      // no view is attached.
      mView.showLoadingDialog();
      addSubscription(getApiService(context).getCityData("area", provinceId, "0"),
          new CityCallback(this));
    }
  }


}
