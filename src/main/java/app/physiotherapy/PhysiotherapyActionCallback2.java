/*
 * Handles the reply to the action list request from PhysiotherapyActionPresenter3. The data string
 * is parsed into a RespData of PhysiotherapyAction. Status "0" hands the payload to showAction,
 * and other statuses go through onFailure to showFailure with the server's status and message.
 * onFinish dismisses the loading dialog through the presenter's view accessors.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAction;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class PhysiotherapyActionCallback2 extends RxCallback<Response<Resp<String>>> {

  public final PhysiotherapyActionPresenter3 presenter;

  public PhysiotherapyActionCallback2(PhysiotherapyActionPresenter3 presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Response<Resp<String>> response) {
    Resp<String> data = response.body();
    // An empty data string or a null parse result leaves the view untouched here.
    if (!TextFormatUtils.isEmptyString(data.getData())) {
      String resp = data.getData();
      RespData<PhysiotherapyAction> respData = JSON.parseObject(resp,
          new PhysiotherapyActionTypeRef2(PhysiotherapyActionCallback2.this));
      if (respData != null) {
        switch (respData.getStatus()) {
          case "0":
            ((PhysiotherapyActionView2) PhysiotherapyActionPresenter3.getSuccessView(presenter))
                .showAction(respData.getData());
            break;
          default:
            // Server-reported errors share the showFailure path.
            onFailure(respData.getStatus(), respData.getMsg());
            break;
        }
      }
    }
  }

  @Override public void onFailure(final String code, final String message) {
    ((PhysiotherapyActionView2) PhysiotherapyActionPresenter3.getFailureView(presenter)).showFailure(code, message);
  }

  @Override public void onFinish() {
    ((PhysiotherapyActionView2) PhysiotherapyActionPresenter3.getFinishView(presenter)).dismissLoadingDialog();
  }
}
