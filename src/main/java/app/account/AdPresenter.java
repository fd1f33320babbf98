/*
 * Before an order paid with a family package is refunded, sends its order number to the expiry
 * check and turns the reply into one of three view calls. The loading dialog opens before the
 * request and is closed in onFinish. The request goes out only while a view is attached.
 */
package app.account;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.FamilyPackageExpireParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.HttpConfig;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Checks before refunding an order paid with a family package: on "0" the refund is confirmed with
 * the user (with the server's message, when it sends one); any other status is shown as the error.
 */
public class AdPresenter extends BasePresenter<ErrorDialogCallback> {

    public void checkRefund(Context context, String orderNo) {
        if (isViewAttached()) {
            // The dialog opens only after the attach check, so no dialog appears when nothing is
            // sent.
            mView.showLoadingDialog();
            FamilyPackageExpireParam param = new FamilyPackageExpireParam();
            param.setCode(HttpConfig.CHECK_FAMILY_PACKAGE_EXPIRE);
            param.setOrderNo(orderNo);
            addSubscription(getApiService(context).checkOrderExpire(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    // An empty data field produces no result call at all.
                    if (!TextFormatUtils.isEmptyString(response.body().getData())) {
                        RespData<String> respData = JSON.parseObject(response.body().getData(), new TypeReference<RespData<String>>() {
                        });
                        if (respData != null) {
                            // Any status except "0" goes through onFailure, so the server's
                            // message reaches onCheckError.
                            if (!"0".equals(respData.getStatus())) {
                                onFailure(respData.getStatus(), respData.getMsg());
                            } else if (TextFormatUtils.isEmptyString(respData.getData())) {
                                mView.confirmRefund();
                            } else {
                                mView.onRefundConfirm(respData.getStatus(), respData.getData());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    // Receives both statuses passed on from onSuccess and failures reported to
                    // this callback directly.
                    mView.onCheckError(code, msg);
                }

                @Override
                public void onFinish() {
                    mView.dismissLoadingDialog();
                }
            });
        }
    }
}
