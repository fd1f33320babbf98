/*
 * Hands the county-list response started by CountyPresenter to its view: area data goes to
 * showAreas, failures go to showError, and onFinish dismisses the loading dialog the presenter
 * opened.
 */
package app.area;

import retrofit2.Response;

import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.main.Area;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

public class CountyCallback extends RxCallback<Response<Resp<List<Area>>>> {
  public final CountyPresenter presenter;

  public CountyCallback(CountyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Response<Resp<List<Area>>> listApiResponse) {
    // Skips the update when the presenter holds no view.
    if (CountyPresenter.viewOf(presenter) != null) {

      // A null data list is ignored, so the previous list stays shown.
      if (listApiResponse.body().getData() != null) {

        CountyPresenter.viewOf(presenter).showAreas(listApiResponse.body().getData());


      }
    }
  }

  @Override
  public void onFailure(String code, String message) {
    CountyPresenter.viewOf(presenter).showError(code, message);
  }

  @Override
  public void onFinish() {
    CountyPresenter.viewOf(presenter).dismissLoadingDialog();
  }
}
