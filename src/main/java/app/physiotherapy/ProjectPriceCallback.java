/*
 * Turns the package-price reply into a PhysiotherapyActionContent for the order view. On status
 * "0" it copies the name and unit price from the first package in the list and derives the
 * discounted money. It then passes the content to showActionContent. Other statuses are shown
 * through showError, and onFinish dismisses the loading dialog.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionContent;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyProject;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class ProjectPriceCallback extends RxCallback<Response<Resp<String>>> {

  public final PhysiotherapyOrderPresenter presenter;

  public ProjectPriceCallback(PhysiotherapyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Response<Resp<String>> response) {
    Resp<String> data = response.body();
    if (!TextFormatUtils.isEmptyString(data.getData())) {
      String resp = data.getData();
      RespData<List<PhysiotherapyProject>> respData = JSON.parseObject(resp,
          new PhysiotherapyProjectListTypeRef(ProjectPriceCallback.this));
      if (respData != null) {
        switch (respData.getStatus()) {
          case "0":
            // Sent to the view even when the list is null or empty, with no fields set.
            PhysiotherapyActionContent info = new PhysiotherapyActionContent();
            if (null != respData.getData() && respData.getData().size() > 0) {
              // Flagged false for content built from a package.
              info.setAction(false);
              info.setName(respData.getData().get(0).getName());
              info.setInitialMoney(respData.getData().get(0).getFydj());
              // Discounted price: unit price times discount rate, two decimals
              String money = new BigDecimal(respData.getData().get(0).getFydj()).multiply(
                  new BigDecimal(respData.getData().get(0).getZkl()))
                  .setScale(2, BigDecimal.ROUND_HALF_DOWN)
                  .toString();
              info.setMoney(money);
            }
            ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getSuccessView(presenter))
                .showActionContent(info);
            break;
          default:
            onFailure(respData.getStatus(), respData.getMsg());
            break;
        }
      }
    }
  }

  @Override public void onFailure(final String code, final String message) {
    ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getFailureView(presenter)).showError(code, message);
  }

  @Override public void onFinish() {
    ((PhysiotherapyActionView) PhysiotherapyOrderPresenter.getFinishView(presenter)).dismissLoadingDialog();
  }
}
