/*
 * Handles a server reply for PhysiotherapyOrderPresenter whose data field carries a JSON string.
 * That string is parsed with fastjson into a RespData holding a list of
 * AlreadyBuyPhysiotherapyNumber. Status "0" sends the list to the view's showAlreadyBought, and
 * any other status goes through onFailure to showError. onFinish dismisses the loading dialog.
 * Each path fetches its view again through a static accessor on the presenter.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.AlreadyBuyPhysiotherapyNumber;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

import java.util.List;

public class AlreadyBuyListCallback extends RxCallback<Response<Resp<String>>> {
  public final PhysiotherapyOrderPresenter presenter;

  public AlreadyBuyListCallback(final PhysiotherapyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(final Response<Resp<String>> response) {
    final Resp<String> resp;
    resp = response.body();
    // An empty data string ends handling here, so neither showAlreadyBought nor showError is
    // reached.
    if (!TextFormatUtils.isEmptyString(resp.getData())) {
      final String data;
      data = resp.getData();
      final RespData<List<AlreadyBuyPhysiotherapyNumber>> respData;
      respData = JSON.parseObject(data, new AlreadyBuyListTypeRef(this));
      if (respData != null) {
        final String status;
        status = respData.getStatus();
        // a status of "0" marks success
        int statusIndex = -1;
        // The hash test is only a quick pre-check and equals decides. "0" sets statusIndex to 0,
        // while "00" or "1" leave it at -1 and are reported as failures.
        if (status.hashCode() == 48 && status.equals("0")) {
          statusIndex = 0;
        }
        if (statusIndex != 0) {
          this.onFailure(respData.getStatus(), respData.getMsg());
        }
        else {
          ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getCheckView(this.presenter)).showAlreadyBought(respData.getData());
        }
      }
    }
  }

  @Override
  public void onFailure(final String code, final String msg) {
    ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getAppointmentView(this.presenter)).showError(code, msg);
  }

  @Override
  public void onFinish() {
    ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getBuyView(this.presenter)).dismissLoadingDialog();
  }
}
