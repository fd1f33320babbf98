/*
 * Handles the server reply to a registration-order detail request made through
 * OrderDetailPresenter2. The body's data is a JSON string, which is parsed into a RespData
 * wrapping OrderDetailGaohao. Status "0" hands the detail to the view, any other status goes
 * through onFailure to show an error, and onFinish dismisses the loading dialog. Each view is
 * reached through a static accessor on the presenter and is cast to GuahaoOrderView.
 */
package app.order.detail;

import app.util.TextFormatUtils;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailGaohao;
import com.share.kouxiaoer.retrofit.RxCallback;
import retrofit2.Response;

public class GuahaoOrderCallback extends RxCallback<Response<Resp<String>>> {
    public final OrderDetailPresenter2 presenter;

    public GuahaoOrderCallback(OrderDetailPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> respApiResponse) {
        // An empty data string returns before parsing, so neither a detail nor an error reaches
        // the view.
        if (TextFormatUtils.isEmptyString(respApiResponse.body().getData())) {
            return;
        }
        // The type reference carries the full generic type, so fastjson can build the nested
        // OrderDetailGaohao rather than a plain map.
        RespData<OrderDetailGaohao> respData = JSON.parseObject(respApiResponse.body().getData(), new GuahaoOrderDetailTypeRef(this));
        // A null parse result is dropped without any message.
        if (respData != null) {
            switch (respData.getStatus()) {
                case "0":
                    ((GuahaoOrderView) OrderDetailPresenter2.getFamilyView(presenter)).showOrderDetail(respData.getData());
                    break;
                // Any status other than "0" is passed on as the error code, with the server's
                // message. For example, status "1" with message m becomes onFailure("1", m).
                default:
                    onFailure(respData.getStatus(), respData.getMsg());
                    break;
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ((GuahaoOrderView) OrderDetailPresenter2.getOrderView(presenter)).showError(code, msg);
    }

    @Override
    public void onFinish() {
        ((GuahaoOrderView) OrderDetailPresenter2.getPayView(presenter)).dismissLoadingDialog();
    }
}
