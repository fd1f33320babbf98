/*
 * Handles the reply to an add-address request started by AddressPresenter.addAddress by decoding
 * the JSON string in the response's data field and sending the outcome to the presenter's
 * AddressView. A status of "0" reports success; any other status goes through onFailure to
 * showFailure. onFinish closes the loading dialog that addAddress opened.
 */
package ui.personal.info;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class AddAddressCallback extends RxCallback<Response<Resp<String>>> {

    public final AddressPresenter presenter;

    public AddAddressCallback(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // Empty or missing data ends the method without any view call, so neither success nor
        // failure is shown.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String str = resp.getData();
            // The data string is decoded as RespData<String>; a null result also ends without a
            // view call.
            RespData<String> info = JSON.parseObject(str, new AddAddressTypeReference(this));
            if (info != null) {
                switch (info.getStatus()) {
                    case "0":
                        ((AddressView) AddressPresenter.viewForAddSuccess(presenter)).onAddAddressSuccess();
                        break;
                    // Example: status "3" with msg "busy" calls onFailure("3", "busy"), which
                    // hands that pair to the view.
                    default:
                        onFailure(info.getStatus(), info.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ((AddressView) AddressPresenter.viewForAddFailure(presenter)).showFailure(code, msg);
    }

    @Override
    public void onFinish() {
        ((AddressView) AddressPresenter.viewForAddFinish(presenter)).dismissLoadingDialog();
    }
}
