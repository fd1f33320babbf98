/*
 * Handles the home-info response. The data string is parsed into a wrapper holding a HomeInfo:
 * status "0" hands that object to the view's showHomeInfo, other statuses go to showHomeInfoError,
 * and the finish hook dismisses the loading dialog.
 */
package app.appointment;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.HomeInfo;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

import app.util.TextFormatUtils;

public class HomeInfoCallback extends RxCallback<Response<Resp<String>>> {

    public final HomePresenter presenter;

    public HomeInfoCallback(HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> result) {
        Resp<String> bodyPayload = result.body();
        // When the data string is empty, nothing runs, so neither showHomeInfo nor an error
        // reaches the view from this method.
        if (!TextFormatUtils.isEmptyString(bodyPayload.getData())) {
            /**
             * 反序列化自定义类，需要RespData的返回类型变量，
             * 通过TypeRefrence在运行时将这个变量的具体类型填充进去，实现了自定义集合泛型类实现之间的反序列化
             */
            RespData<HomeInfo> respData = JSON.parseObject(bodyPayload.getData(), new HomeInfoType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        ((HomeView) HomePresenter.getViewForHomeInfoSuccess(presenter)).showHomeInfo(respData.getData());
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFinish() {
        ((HomeView) HomePresenter.getViewForHomeInfoFinish(presenter)).dismissLoadingDialog();
    }

    @Override
    public void onFailure(String status, String msg) {
        ((HomeView) HomePresenter.getViewForHomeInfoFailure(presenter)).showHomeInfoError(status, msg);
    }
}
