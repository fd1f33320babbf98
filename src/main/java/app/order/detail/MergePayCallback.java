/*
 * Handles a merge-pay reply for OrderPresenter. Status "0" delivers the OrderMergePayResult to
 * showMergePayResult, and onFinish dismisses the loading dialog.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderMergePayResult;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class MergePayCallback extends RxCallback<Response<Resp<String>>> {
  public final OrderPresenter presenter;

  public MergePayCallback(OrderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Response<Resp<String>> value) {
    final Resp<String> result = value.body();

    // Empty data or a null parse leaves the method without showing anything.
    if (!TextFormatUtils.isEmptyString(result.getData())) {
      final RespData<OrderMergePayResult> taocanResp = JSON.parseObject(
              result.getData(),
              new MergePayTypeRef(this)
      );

      if (null != taocanResp) {
        switch (taocanResp.getStatus()) {
          case "0":
            presenter.getView().showMergePayResult(taocanResp.getData());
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
    // Each failure, including a non-"0" status from onSuccess, shows a pending notice rather than
    // an error. The code becomes the title, and the fixed text says the order is being confirmed
    // and to check its status after 5 minutes.
    presenter.getView().showPendingStatus(code, "订单确认中，请5分钟后检查订单状态!");
  }

  @Override
  public void onFinish() {
    presenter.getView().dismissLoadingDialog();
  }
}
