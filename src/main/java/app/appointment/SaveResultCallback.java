/*
 * Processes a response for the presenter. The data string becomes a status-and-message wrapper:
 * status "0" triggers the view's onSaved, any other status is reported through showFailure, and
 * the finish hook dismisses the loading dialog.
 */
package app.appointment;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

import app.util.TextFormatUtils;

public class SaveResultCallback extends RxCallback<Response<Resp<String>>> {

    public final HomePresenter presenter;

    public SaveResultCallback(HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> result) {
        Resp<String> bodyPayload = result.body();
        // With an empty data string, nothing is parsed, and neither onSaved nor showFailure is
        // called here.
        if (!TextFormatUtils.isEmptyString(bodyPayload.getData())) {
            /**
             * 反序列化自定义类，需要RespData的返回类型变量，
             * 通过TypeRefrence在运行时将这个变量的具体类型填充进去，实现了自定义集合泛型类实现之间的反序列化
             */
            RespData<String> respData = JSON.parseObject(bodyPayload.getData(), new SaveResultType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        ((HomeView) HomePresenter.getViewForProductCancelSuccess(presenter)).onSaved();
                        break;
                    default:
                        // Statuses other than "0" go through this class's onFailure override,
                        // which shows the server's status and message through the view.
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFinish() {
        ((HomeView) HomePresenter.getViewForProductCancelFinish(presenter)).dismissLoadingDialog();
    }

    @Override
    public void onFailure(String status, String msg) {
        ((HomeView) HomePresenter.getViewForProductCancelFailure(presenter)).showFailure(status, msg);
    }
}
