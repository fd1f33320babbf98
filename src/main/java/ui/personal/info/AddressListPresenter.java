/*
 * Loads the current user's address list and deletes one address. Each request is sent only while a
 * view is attached, and attachment is checked again before each view callback because the view may
 * detach while the request runs. Both answers go through parse, which unwraps the JSON inside the
 * body's data field and reports a non-zero status to the view itself. The success callbacks
 * therefore act only on a non-null result.
 */
package ui.personal.info;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.AddressManagementParam;
import com.share.kouxiaoer.entity.req.DeleteAddressParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.Address;
import com.share.kouxiaoer.retrofit.HttpConfig;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Loads the user's addresses and deletes one; each answer goes to the attached view.
 */
public class AddressListPresenter extends BasePresenter<AddressListView> {

    public void loadAddresses(Context context) {
        if (isViewAttached()) {
            AddressManagementParam param = new AddressManagementParam();
            param.setCode("app.getUserAddr");
            param.setGetDefault(false);
            param.setUserId(((KXEApplication) context.getApplicationContext()).getStoredUserId());
            addSubscription(getApiService(context).getAddressList(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> value) {
                    RespData<List<Address>> data = parse(value, new TypeReference<RespData<List<Address>>>() {
                    });
                    // A null here has either been reported already by parse or came from an empty
                    // body, so nothing more is shown.
                    if (data != null && isViewAttached()) mView.showAddressList(data.getData());
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (isViewAttached()) mView.showFailure(code, msg);
                }

                @Override
                public void onFinish() {
                    if (isViewAttached()) mView.onRefreshFinished();
                }
            });
        }
    }

    /**
     * addressId is final so the callback can hand the same id to onRemoveAddressSuccess.
     */
    public void removeAddress(Context context, final String addressId) {
        if (isViewAttached()) {
            // The dialog opened here is closed in onFinish.
            mView.showLoadingDialog();
            DeleteAddressParam param = new DeleteAddressParam();
            param.setCode(HttpConfig.DELETE_ADDRESS);
            param.setId(addressId);
            addSubscription(getApiService(context).deleteAddress(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> value) {
                    RespData<String> data = parse(value, new TypeReference<RespData<String>>() {
                    });
                    // A successful delete only checks the status; the content of data is not read.
                    if (data != null && isViewAttached()) mView.onRemoveAddressSuccess(addressId);
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (isViewAttached()) mView.showFailure(code, msg);
                }

                @Override
                public void onFinish() {
                    if (isViewAttached()) mView.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * The body's data is itself JSON; status "0" gives the parsed answer, any other status goes
     * to the view's showFailure and gives null.
     */
    public <T> RespData<T> parse(Response<Resp<String>> value, TypeReference<RespData<T>> type) {
        Resp<String> resp = value.body();
        // A missing body or an empty data string gives null without telling the view.
        if (resp == null || TextFormatUtils.isEmptyString(resp.getData())) return null;
        RespData<T> data = JSON.parseObject(resp.getData(), type);
        if (data == null) return null;
        // For example, status "2" with message "x" calls showFailure("2", "x") and returns null;
        // only the exact string "0" passes.
        if (!"0".equals(data.getStatus())) {
            if (isViewAttached()) mView.showFailure(data.getStatus(), data.getMsg());
            return null;
        }
        return data;
    }
}
