/*
 * Handles a reply for PhysiotherapyOrderPresenter whose payload is a plain string. The data field
 * is parsed with SubmitTypeRef into RespData<String>. Status "0" calls showEmpty and does not use
 * the payload, and any other status goes through onFailure to showError. onFinish dismisses the
 * loading dialog on the view.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class SubmitCallback extends RxCallback<Response<Resp<String>>> {
  public final PhysiotherapyOrderPresenter presenter;

  public SubmitCallback(final PhysiotherapyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(final Response<Resp<String>> response) {
    final Resp<String> resp;
    resp = response.body();
    // Empty data means no parse and no view update on either the success or the failure side.
    if (!TextFormatUtils.isEmptyString(resp.getData())) {
      final String data;
      data = resp.getData();
      final RespData<String> respData;
      respData = JSON.parseObject(data, new SubmitTypeRef(this));
      if (respData != null) {
        final String status;
        status = respData.getStatus();
        // a status of "0" marks success
        int statusIndex = -1;
        // Only "0" reaches showEmpty. For example, status "3" leaves statusIndex at -1, so its
        // code and message go to showError.
        if (status.hashCode() == 48 && status.equals("0")) {
          statusIndex = 0;
        }
        if (statusIndex != 0) {
          this.onFailure(respData.getStatus(), respData.getMsg());
        }
        else {
          ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getTrackView(this.presenter)).showEmpty();
        }
      }
    }
  }

  @Override
  public void onFailure(final String code, final String msg) {
    ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getSurplusView(this.presenter)).showError(code, msg);
  }

  @Override
  public void onFinish() {
    ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getPayView(this.presenter)).dismissLoadingDialog();
  }
}
