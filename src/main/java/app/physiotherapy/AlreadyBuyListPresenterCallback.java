/*
 * Handles the reply to AlreadyBuyPresenter.fetchSurplusCount. The body's data string is parsed
 * into a RespData holding a list of AlreadyBuyPhysiotherapyNumber. Status "0" passes the list to
 * showAlreadyBuyList, and any other status passes the server's status and message to showFailure.
 * onFinish dismisses the dialog that fetchSurplusCount showed. All three presenter accessors
 * return the same mView.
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

public class AlreadyBuyListPresenterCallback extends RxCallback<Response<Resp<String>>> {
  public final AlreadyBuyPresenter presenter;

  public AlreadyBuyListPresenterCallback(final AlreadyBuyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(final Response<Resp<String>> response) {
    final Resp<String> resp;
    resp = response.body();
    // With an empty data string nothing is parsed and the view gets neither a list nor a failure.
    if (!TextFormatUtils.isEmptyString(resp.getData())) {
      final String data;
      data = resp.getData();
      final RespData<List<AlreadyBuyPhysiotherapyNumber>> respData;
      respData = JSON.parseObject(data, new AlreadyBuyListPresenterTypeRef(this));
      if (respData != null) {
        final String status;
        status = respData.getStatus();
        // a status of "0" marks success
        int statusIndex = -1;
        // Only the exact string "0" counts as success. For example, "1" keeps statusIndex at -1
        // and takes the onFailure branch with that status.
        if (status.hashCode() == 48 && status.equals("0")) {
          statusIndex = 0;
        }
        if (statusIndex != 0) {
          this.onFailure(respData.getStatus(), respData.getMsg());
        }
        else {
          ((AlreadyBuyNumberView) AlreadyBuyPresenter.getDetailView(this.presenter)).showAlreadyBuyList(respData.getData());
        }
      }
    }
  }

  @Override
  public void onFailure(final String code, final String msg) {
    ((AlreadyBuyNumberView) AlreadyBuyPresenter.getSurplusView(this.presenter)).showFailure(code, msg);
  }

  @Override
  public void onFinish() {
    ((AlreadyBuyNumberView) AlreadyBuyPresenter.getListView(this.presenter)).dismissLoadingDialog();
  }
}
