/*
 * Loads the tip list for the home view. The response's data string is parsed into a wrapper
 * holding a list of Tip: status "0" passes that list to showTips, and the finish hook dismisses
 * the loading dialog.
 */
package app.appointment;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.Tip;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;

import app.util.TextFormatUtils;

public class TipListCallback extends RxCallback<Response<Resp<String>>> {

    public final HomePresenter presenter;

    public TipListCallback(HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> result) {
        Resp<String> bodyPayload = result.body();
        // Nothing is parsed or shown when the data string is empty.
        if (!TextFormatUtils.isEmptyString(bodyPayload.getData())) {
            /**
             * 反序列化自定义类，需要RespData的返回类型变量，
             * 通过TypeRefrence在运行时将这个变量的具体类型填充进去，实现了自定义集合泛型类实现之间的反序列化
             */
            RespData<List<Tip>> respData = JSON.parseObject(bodyPayload.getData(), new TipListType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        ((HomeView) HomePresenter.getViewForTipListSuccess(presenter)).showTips(respData.getData());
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
        ((HomeView) HomePresenter.getViewForTipListFinish(presenter)).dismissLoadingDialog();
    }

    @Override
    public void onFailure(String status, String msg) {
    }
}
