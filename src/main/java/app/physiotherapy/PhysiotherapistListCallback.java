/*
 * Turns the reply to the physiotherapist list request into view calls. The body's data string is
 * parsed into a RespData of ChoosePhysiotherapist. Status "0" passes the payload to
 * showPhysiotherapists, any other status is shown through showError with the server's status and
 * message, and onFinish dismisses the loading dialog.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ChoosePhysiotherapist;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class PhysiotherapistListCallback extends RxCallback<Response<Resp<String>>> {

  public final PhysiotherapistPresenter presenter;

  public PhysiotherapistListCallback(PhysiotherapistPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Response<Resp<String>> response) {
    Resp<String> data = response.body();
    // Nothing reaches the view from here when the data string is empty or parses to null.
    if (!TextFormatUtils.isEmptyString(data.getData())) {
      String resp = data.getData();
      RespData<ChoosePhysiotherapist> respData = JSON.parseObject(resp,
          new ChoosePhysiotherapistTypeRef(PhysiotherapistListCallback.this));
      if (respData != null) {
        switch (respData.getStatus()) {
          case "0":
            ((ChoosePhysiotherapistView) PhysiotherapistPresenter.getListSuccessView(presenter))
                .showPhysiotherapists(respData.getData());
            break;
          default:
            // Routes the server status through onFailure so it uses the same showError path.
            onFailure(respData.getStatus(), respData.getMsg());
            break;
        }
      }
    }
  }

  @Override public void onFailure(final String code, final String message) {
    ((ChoosePhysiotherapistView) PhysiotherapistPresenter.getListFailureView(presenter)).showError(code, message);
  }

  @Override public void onFinish() {
    ((ChoosePhysiotherapistView) PhysiotherapistPresenter.getListFinishView(presenter)).dismissLoadingDialog();
  }
}
