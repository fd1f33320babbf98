package app.account;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.FamilyPayParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.retrofit.HttpConfig;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Asks whether the user holds a family package that can pay the order; if so its pay type goes to
 * the view, to be added to the open pay type dialog. Without one the dialog stays as it is.
 */
public class AppointmentPresenter extends BasePresenter<PayTypeCallback> {

    public void loadFamilyPayType(Context context, String orderNo) {
        if (isViewAttached()) {
            FamilyPayParam param = new FamilyPayParam();
            param.setCode(HttpConfig.FAMILY_PAY_INFO);
            param.setOrderNo(orderNo);
            addSubscription(getApiService(context).getFamilyPayInfo(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    if (!TextFormatUtils.isEmptyString(response.body().getData())) {
                        RespData<PayType> respData = JSON.parseObject(response.body().getData(), new TypeReference<RespData<PayType>>() {
                        });
                        if (respData != null && "0".equals(respData.getStatus()) && respData.getData() != null && isViewAttached()) {
                            mView.onPayTypeSelected(respData.getData());
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
