/*
 * Handles the reply to the self-help question list request. The data string is parsed into a raw
 * RespData, and status "0" sends the payload, cast to a raw List, to showQuestions. Other statuses
 * reach showFailure with the server's status and message, and onFinish dismisses the loading
 * dialog.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class SelfHelpQuestionListCallback extends RxCallback<Response<Resp<String>>> {

  public final SelfHelpQuestionPresenter presenter;

  public SelfHelpQuestionListCallback(SelfHelpQuestionPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Response<Resp<String>> response) {
    Resp<String> data = response.body();
    if (!TextFormatUtils.isEmptyString(data.getData())) {
      String resp = data.getData();
      // The raw RespData drops the element type, so the payload reaches the view as an unchecked
      // List.
      RespData respData = JSON.parseObject(resp,
          new SelfHelpYuzhenQuestionTypeRef(SelfHelpQuestionListCallback.this));
      // A null parse result, like an empty data string, leaves the view untouched here.
      if (respData != null) {
        switch (respData.getStatus()) {
          case "0":
            ((SelfHelpYuzhenView) SelfHelpQuestionPresenter.getSuccessView(presenter)).showQuestions(
                (List) respData.getData());
            break;
          default:
            onFailure(respData.getStatus(), respData.getMsg());
            break;
        }
      }
    }
  }

  @Override public void onFailure(final String code, final String message) {
    ((SelfHelpYuzhenView) SelfHelpQuestionPresenter.getFailureView(presenter)).showFailure(code, message);
  }

  @Override public void onFinish() {
    ((SelfHelpYuzhenView) SelfHelpQuestionPresenter.getFinishView(presenter)).dismissLoadingDialog();
  }
}
