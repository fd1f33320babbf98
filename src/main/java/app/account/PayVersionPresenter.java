/*
 * Pays an order with a family package. It sends the order number and the package's itemId to the
 * server while a loading dialog is shown. Status "0" leads to onPayCompleted. Any other status,
 * and any failure, is shown to the user as an error message. The request goes out only while a
 * view is attached.
 */
package app.account;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.UseFamilyPackageParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.HttpConfig;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Pays an order with a family package (the pay type's itemId). The view is told on success; a
 * refusal is shown as an error.
 */
public class PayVersionPresenter extends BasePresenter<PayOrderCallback2> {

    public void payWithFamilyPackage(Context context, String orderNo, String itemId) {
        if (isViewAttached()) {
            // The dialog opens only once the attach check has passed; onFinish closes it.
            mView.showLoadingDialog();
            UseFamilyPackageParam param = new UseFamilyPackageParam();
            param.setCode(HttpConfig.USE_FAMILY_PACKAGE);
            param.setOrderNo(orderNo);
            // itemId picks which family package pays; it comes from the pay type the user chose.
            param.setItemId(itemId);
            addSubscription(getApiService(context).useFamilyPackage(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    // An empty data field produces neither onPayCompleted nor an error.
                    if (!TextFormatUtils.isEmptyString(response.body().getData())) {
                        RespData<String> respData = JSON.parseObject(response.body().getData(), new TypeReference<RespData<String>>() {
                        });
                        if (respData != null) {
                            if ("0".equals(respData.getStatus())) {
                                mView.onPayCompleted();
                            } else {
                                // A refusal takes the same path as other failures, so the user
                                // sees the server's message.
                                onFailure(respData.getStatus(), respData.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    // Only the message is shown; the status code is not passed to the view.
                    mView.showErrorMsg(msg);
                }

                @Override
                public void onFinish() {
                    mView.dismissLoadingDialog();
                }
            });
        }
    }
}
