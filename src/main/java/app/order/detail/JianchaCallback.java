/*
 * Handles an OrderDetailJiancha reply for ClinicalLabPresenter. Status "0" passes the data to
 * showJiancha, other statuses go through onFailure to showError, and onFinish dismisses the
 * loading dialog.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailJiancha;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class JianchaCallback extends RxCallback<Response<Resp<String>>> {
  public final ClinicalLabPresenter presenter;

  public JianchaCallback(ClinicalLabPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Response<Resp<String>> value) {
    final Resp<String> result = value.body();

    // Empty data or a null parse result ends the method with nothing shown.
    if (!TextFormatUtils.isEmptyString(result.getData())) {
      final RespData<OrderDetailJiancha> taocanResp = JSON.parseObject(
              result.getData(),
              new JianchaTypeRef(this)
      );

      if (null != taocanResp) {
        switch (taocanResp.getStatus()) {
          // Each view here comes from a static ClinicalLabPresenter accessor and is cast to
          // JianchaView. That view must implement JianchaView, or the cast throws
          // ClassCastException.
          case "0":
            ((JianchaView) ClinicalLabPresenter.getRefundSuccessView(presenter)).showJiancha(taocanResp.getData());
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
    ((JianchaView) ClinicalLabPresenter.getRefundFailureView(presenter)).showError(code, msg);
  }

  @Override
  public void onFinish() {
    ((JianchaView) ClinicalLabPresenter.getRefundView(presenter)).dismissLoadingDialog();
  }
}
