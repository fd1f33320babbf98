/*
 * Handles the order list reply requested by OrderPresenter.loadOrderList. The body's data string
 * is parsed with fastjson into a RespData<OrderContent>. Status "0" shows the content on the
 * MergePayView; any other status is reported as an error.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderContent;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

import app.util.TextFormatUtils;

public class OrderContentCallback extends RxCallback<Response<Resp<String>>> {
    public final OrderPresenter presenter;

    public OrderContentCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Response<Resp<String>> respObjectApiResponse) {
        Resp<String> resp = respObjectApiResponse.body();
        // An empty data string, or a parse that gives null, ends here without calling the view, so
        // the screen receives neither content nor an error.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String json = resp.getData();
            RespData<OrderContent> respData = JSON.parseObject(json, new OrderContentTypeRef(this));
            if (respData != null) {
                // For example, status "0" calls showOrderContent with the parsed data, while
                // status "1" goes to onFailure("1", msg), which calls showError.
                switch (respData.getStatus()) {
                    case "0":
                        ((MergePayView) OrderPresenter.getLoadSuccessView(presenter)).showOrderContent(respData.getData());
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String message) {
        ((MergePayView) OrderPresenter.getLoadFailureView(presenter)).showError(code, message);
    }

    @Override
    public void onFinish() {
    }
}
