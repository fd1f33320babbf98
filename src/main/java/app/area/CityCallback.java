/*
 * Hands the city-list response started by CityPresenter to its view: area data goes to showAreas,
 * failures go to showError, and onFinish dismisses the loading dialog the presenter opened.
 */
package app.area;

import retrofit2.Response;

import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.main.Area;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

public class CityCallback extends RxCallback<Response<Resp<List<Area>>>> {
  public final CityPresenter presenter;

  public CityCallback(CityPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Response<Resp<List<Area>>> listApiResponse) {
    if (CityPresenter.viewOf(presenter) != null) {

      // A null data list is skipped, so the view keeps whatever list it showed before.
      if (listApiResponse.body().getData() != null) {

        CityPresenter.viewOf(presenter).showAreas(listApiResponse.body().getData());


      }
    }
  }

  @Override
  public void onFailure(String code, String message) {
    CityPresenter.viewOf(presenter).showError(code, message);
  }

  @Override
  public void onFinish() {
    CityPresenter.viewOf(presenter).dismissLoadingDialog();
  }
}
