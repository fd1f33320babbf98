/*
 * Builds an order-list request from the tab's type list, the chosen patient numbers, the page and
 * the stored user id, and parses the reply's JSON string into a RespData<OrderContent>. Status "0"
 * delivers the page to the view, and any other status goes to the view's failure callback.
 */
package app.mine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.OrderListParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderContent;
import com.share.kouxiaoer.retrofit.HttpConfig;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Loads one page of the user's orders of the given types, for the chosen patients when any.
 */
public class MyOrderContentPresenter extends BasePresenter<MyOrderContentView> {

    /**
     * typeList is a comma list of type ids such as "2,3,4"; nothing is sent while the view is
     * detached.
     */
    public void loadOrders(Context context, String typeList, String patientNos, int current, int size) {
        if (isViewAttached()) {
            OrderListParam param = new OrderListParam();
            param.setCode(HttpConfig.ORDER_LIST);
            param.setTypeList(typeList);
            param.setPatientNos(patientNos);
            param.setCurrent(current);
            param.setSize(size);
            // Marks the request as coming from the Android client.
            param.setReferer("android");
            param.setUserId(((KXEApplication) context.getApplicationContext()).getStoredUserId());
            addSubscription(getApiService(context).getOrderList(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> value) {
                    Resp<String> resp = value.body();
                    // A missing body or empty data returns without calling the view at all.
                    if (resp == null || TextFormatUtils.isEmptyString(resp.getData())) return;
                    RespData<OrderContent> data = JSON.parseObject(resp.getData(), new TypeReference<RespData<OrderContent>>() {
                    });
                    if (data == null) return;
                    if ("0".equals(data.getStatus())) {
                        // Checked again because the reply may arrive after the view has detached.
                        if (isViewAttached()) mView.onOrdersLoaded(data.getData());
                    } else {
                        onFailure(data.getStatus(), data.getMsg());
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (isViewAttached()) mView.onLoadFailed(code, msg);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
