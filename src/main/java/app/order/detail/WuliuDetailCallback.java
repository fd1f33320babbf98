/*
 * Handles the order-detail response requested by WuliuPresenter.loadOrderDetail. The JSON data
 * string is parsed into RespData<OrderDetailWuliu>; status "0" passes the parsed data to
 * showOrderDetailWuliu, other statuses go to onFailure, and onFinish dismisses the loading dialog
 * that loadOrderDetail showed.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailWuliu;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

/**
 * 获取物流信息回调
 */
public class WuliuDetailCallback extends RxCallback<Response<Resp<String>>> {
    public final WuliuPresenter presenter;

    public WuliuDetailCallback(WuliuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // When the data string is empty or the parse returns null, the call ends with neither
        // content nor an error shown.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<OrderDetailWuliu> data = JSON.parseObject(
                    resp.getData(), new OrderDetailWuliuTypeRef(this));
            if (data != null) {
                switch (data.getStatus()) {
                    case "0":
                        WuliuPresenter.getWuliuView(presenter).showOrderDetailWuliu(data.getData());
                        break;
                    default:
                        onFailure(data.getStatus(), data.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        // WuliuPresenter's three view getters all return the same mView, so errors, data and the
        // loading dialog all use one view.
        WuliuPresenter.getLoadingView(presenter).showErrorMessage(status, msg);
    }

    @Override
    public void onFinish() {
        WuliuPresenter.getErrorView(presenter).dismissLoadingDialog();
    }
}
