/*
 * Handles a reply for PhysiotherapyOrderPresenter that holds a PhysiotherapyProjectOrder. The data
 * string is parsed with ProjectOrderTypeRef. Status "0" sends the parsed order to
 * showProjectOrder, and any other status sends the server's status and message through onFailure
 * to showError. onFinish dismisses the loading dialog on the view.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyProjectOrder;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class ProjectOrderCallback extends RxCallback<Response<Resp<String>>> {
  public final PhysiotherapyOrderPresenter presenter;

  public ProjectOrderCallback(final PhysiotherapyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(final Response<Resp<String>> response) {
    final Resp<String> resp;
    resp = response.body();
    // Empty data ends handling at once, so the view gets no order and no error message.
    if (!TextFormatUtils.isEmptyString(resp.getData())) {
      final String data;
      data = resp.getData();
      final RespData<PhysiotherapyProjectOrder> respData;
      respData = JSON.parseObject(data, new ProjectOrderTypeRef(this));
      if (respData != null) {
        final String status;
        status = respData.getStatus();
        // a status of "0" marks success
        int statusIndex = -1;
        // The hash check is just a fast filter and equals settles it. Status "0" shows the order,
        // while "0 " or "1" stay at -1 and are treated as failure.
        if (status.hashCode() == 48 && status.equals("0")) {
          statusIndex = 0;
        }
        if (statusIndex != 0) {
          this.onFailure(respData.getStatus(), respData.getMsg());
        }
        else {
          ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getActionView(this.presenter)).showProjectOrder(respData.getData());
        }
      }
    }
  }

  @Override
  public void onFailure(final String code, final String msg) {
    ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getOrderView(this.presenter)).showError(code, msg);
  }

  @Override
  public void onFinish() {
    ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getNumberView(this.presenter)).dismissLoadingDialog();
  }
}
