/*
 * Handles the reply to the consult template page-type request. The body's data string is parsed
 * into a RespData list. Status "0" sends the list to the presenter's view, and any other status
 * goes through onFailure to showError. onFinish closes the loading dialog that
 * loadConditionPageTypes opened.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

import java.util.List;

public class ConditionPageTypeCallback extends RxCallback<Response<Resp<String>>> {
  public final ConsultOrderPresenter presenter;

  public ConditionPageTypeCallback(ConsultOrderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Response<Resp<String>> value) {
    final Resp<String> result = value.body();

    // An empty data string, or a parse that yields null, ends the method without showing anything
    // on the view.
    if (!TextFormatUtils.isEmptyString(result.getData())) {
      // ConditionPageTypeRef carries the full generic type, so fastjson builds
      // ConditionConllectPageType elements inside the list.
      final RespData<List<ConditionConllectPageType>> taocanResp = JSON.parseObject(
              result.getData(),
              new ConditionPageTypeRef(this)
      );

      if (null != taocanResp) {
        switch (taocanResp.getStatus()) {
          case "0":
            presenter.getView().showConditionTypes(taocanResp.getData());
            break;

          default:
            onFailure(taocanResp.getStatus(), taocanResp.getMsg());
            break;
        }
      }
    }
  }

  @Override
  public void onFailure(String code, String msg) {
    presenter.getView().showError(code, msg);
  }

  @Override
  public void onFinish() {
    presenter.getView().dismissLoadingDialog();
  }
}
