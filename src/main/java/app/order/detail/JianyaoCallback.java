/*
 * Handles the response that carries Jianyao choices as a JSON string. The string is parsed into
 * RespData<ChooseJianyao>; status "0" shows the choices on the presenter's Jianyao view, and any
 * other status is routed to onFailure for an error message. onFinish dismisses the loading dialog.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.ChooseJianyao;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

/**
 * 获取煎药选择回调
 */
public class JianyaoCallback extends RxCallback<Response<Resp<String>>> {

    public final OrderDetailPresenter presenter;
    /**
     * isRefresh is inverted when passed to showChooseJianyao: a refresh call passes false, and a
     * first load passes true.
     */
    public final boolean isRefresh;

    public JianyaoCallback(OrderDetailPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // When isEmptyString rejects the data string, or the parse returns null, neither choices
        // nor an error are shown.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<ChooseJianyao> data = JSON.parseObject(
                    resp.getData(), new JianyaoTypeReference(this));
            if (data != null) {
                switch (data.getStatus()) {
                    case "0":
                        OrderDetailPresenter
                                .getJianyaoView(presenter)
                                .showChooseJianyao(data.getData(), !isRefresh);
                        break;
                    default:
                        onFailure(data.getStatus(), data.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        OrderDetailPresenter.getJianyaoLoadingView(presenter).showErrorMessage(status, msg);
    }

    @Override
    public void onFinish() {
        OrderDetailPresenter.getJianyaoErrorView(presenter).dismissLoadingDialog();
    }
}
