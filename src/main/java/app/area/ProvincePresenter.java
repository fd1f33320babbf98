package app.area;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;

public class ProvincePresenter extends BasePresenter<ProvinceView> implements IProvincePresenter{

  // Lets the callback reach the view held by the base presenter.
  public static ProvinceView viewOf(ProvincePresenter presenter) {
    return presenter.mView;
  }

  public void loadProvinceData(Context context) {
    if (isViewAttached()) {

      // Opened before the request and closed in ProvinceCallback.onFinish. Unlike the other area
      // loads, this request takes no parent id.
      mView.showLoadingDialog();
      addSubscription(getApiService(context).getProvinceData("area", "0"),
          new ProvinceCallback(this));
    }
  }


}
