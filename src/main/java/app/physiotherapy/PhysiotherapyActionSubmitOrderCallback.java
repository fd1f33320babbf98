/*
 * Handles the reply to an order submission for PhysiotherapyOrderPresenter. The data string is
 * parsed into a RespData holding one PhysiotherapyActionSubmitOrder. Status "0" hands that object
 * to showSubmitOrder, and any other status passes the server's status and message through
 * onFailure to showError. onFinish dismisses the loading dialog through another presenter
 * accessor.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionSubmitOrder;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class PhysiotherapyActionSubmitOrderCallback extends RxCallback<Response<Resp<String>>> {
  public final PhysiotherapyOrderPresenter presenter;

  public PhysiotherapyActionSubmitOrderCallback(final PhysiotherapyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(final Response<Resp<String>> response) {
    final Resp<String> resp;
    resp = response.body();
    // When the data string is empty nothing further happens: no parse, no showSubmitOrder and no
    // showError.
    if (!TextFormatUtils.isEmptyString(resp.getData())) {
      final String data;
      data = resp.getData();
      final RespData<PhysiotherapyActionSubmitOrder> respData;
      respData = JSON.parseObject(data, new SubmitOrderTypeRef(this));
      if (respData != null) {
        final String status;
        status = respData.getStatus();
        // a status of "0" marks success
        int statusIndex = -1;
        // Success needs the exact status "0". For example, "-1" passes neither test, statusIndex
        // stays -1, and the submission is reported as an error.
        if (status.hashCode() == 48 && status.equals("0")) {
          statusIndex = 0;
        }
        if (statusIndex != 0) {
          this.onFailure(respData.getStatus(), respData.getMsg());
        }
        else {
          ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getSubmitView(this.presenter)).showSubmitOrder(respData.getData());
        }
      }
    }
  }

  @Override
  public void onFailure(final String code, final String msg) {
    ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getCreateView(this.presenter)).showError(code, msg);
  }

  @Override
  public void onFinish() {
    ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getProjectView(this.presenter)).dismissLoadingDialog();
  }
}
