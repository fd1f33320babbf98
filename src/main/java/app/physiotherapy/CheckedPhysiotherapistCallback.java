/*
 * Receives the reply to the physiotherapist check request and forwards it to the
 * choose-physiotherapist view. The data string is parsed with fastjson into a RespData of
 * CheckedPhysiotherapist. Status "0" shows the result together with the list position saved at
 * construction, other statuses are shown as errors, and onFinish dismisses the loading dialog.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.CheckedPhysiotherapist;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class CheckedPhysiotherapistCallback extends RxCallback<Response<Resp<String>>> {

  public final PhysiotherapistPresenter presenter;
  /**
   * List position passed to checkPhysiotherapistTn, handed back unchanged to the view along with
   * the checked result.
   */
  public final int index;

  public CheckedPhysiotherapistCallback(PhysiotherapistPresenter presenter, int index) {
    this.presenter = presenter;
    this.index = index;
  }

  @Override public void onSuccess(Response<Resp<String>> response) {
    Resp<String> data = response.body();
    if (!TextFormatUtils.isEmptyString(data.getData())) {
      String resp = data.getData();
      RespData<CheckedPhysiotherapist> respData = JSON.parseObject(resp,
          new CheckedPhysiotherapistTypeRef(CheckedPhysiotherapistCallback.this));
      // A null parse result is dropped silently, as is an empty data string.
      if (respData != null) {
        switch (respData.getStatus()) {
          case "0":
            ((ChoosePhysiotherapistView) PhysiotherapistPresenter.getCheckSuccessView(presenter))
                .showCheckedPhysiotherapist(respData.getData(), index);
            break;
          default:
            onFailure(respData.getStatus(), respData.getMsg());
            break;
        }
      }
    }
  }

  @Override public void onFailure(final String code, final String message) {
    ((ChoosePhysiotherapistView) PhysiotherapistPresenter.getCheckFailureView(presenter)).showError(code, message);
  }

  @Override public void onFinish() {
    ((ChoosePhysiotherapistView) PhysiotherapistPresenter.getCheckFinishView(presenter)).dismissLoadingDialog();
  }
}
