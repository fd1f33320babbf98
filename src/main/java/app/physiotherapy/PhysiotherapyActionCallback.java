/*
 * Handles a reply for PhysiotherapyOrderPresenter that carries one PhysiotherapyAction. The data
 * string is parsed with PhysiotherapyActionTypeRef. Status "0" passes the parsed object to
 * showAction, and any other status routes the server's status and message through onFailure to
 * showError. onFinish always goes to dismissLoadingDialog on the view.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAction;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class PhysiotherapyActionCallback extends RxCallback<Response<Resp<String>>> {
  public final PhysiotherapyOrderPresenter presenter;

  public PhysiotherapyActionCallback(final PhysiotherapyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(final Response<Resp<String>> response) {
    final Resp<String> resp;
    resp = response.body();
    // An empty data string skips parsing entirely, so the view is left without an action or an
    // error.
    if (!TextFormatUtils.isEmptyString(resp.getData())) {
      final String data;
      data = resp.getData();
      final RespData<PhysiotherapyAction> respData;
      respData = JSON.parseObject(data, new PhysiotherapyActionTypeRef(this));
      if (respData != null) {
        final String status;
        status = respData.getStatus();
        // a status of "0" marks success
        int statusIndex = -1;
        // The hash comparison only filters early and equals makes the call. Status "0" gives
        // statusIndex 0 and shows the action, while "2" leaves -1 and reports failure.
        if (status.hashCode() == 48 && status.equals("0")) {
          statusIndex = 0;
        }
        if (statusIndex != 0) {
          this.onFailure(respData.getStatus(), respData.getMsg());
        }
        else {
          ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getTicketView(this.presenter)).showAction(respData.getData());
        }
      }
    }
  }

  @Override
  public void onFailure(final String code, final String msg) {
    ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getPriceView(this.presenter)).showError(code, msg);
  }

  @Override
  public void onFinish() {
    ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getPatientView(this.presenter)).dismissLoadingDialog();
  }
}
