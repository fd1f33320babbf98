/*
 * Handles the reply to requestSongyao. The body's data string is parsed through
 * YaopinTypeReference into a RespData holding an OrderDetailWuliuOrYaopin. Status "0" passes that
 * object to the view's showYaopinDetail, so a successful delivery request refreshes the shown
 * order detail. Other statuses go to onFailure, which shows the error. onFinish dismisses the
 * loading dialog.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailWuliuOrYaopin;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class SongyaoCallback extends RxCallback<Response<Resp<String>>> {
    public final OrderDetailPresenter presenter;

    public SongyaoCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> tApiResponse) {
        Resp<String> resp = tApiResponse.body();
        // An empty data string or a null parse result skips every view call in this method.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String content = resp.getData();
            RespData<OrderDetailWuliuOrYaopin> respData =
                    JSON.parseObject(content, new YaopinTypeReference(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        // The parsed data is passed to the view as it is, with no null check of
                        // its own.
                        OrderDetailPresenter.getYaopinView(presenter).showYaopinDetail(respData.getData());
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String message) {
        OrderDetailPresenter.getSongyaoFailureView(presenter).showErrorMessage(status, message);
    }

    @Override
    public void onFinish() {
        OrderDetailPresenter.getSongyaoFinishView(presenter).dismissLoadingDialog();
    }
}
