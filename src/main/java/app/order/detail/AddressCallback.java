/*
 * Handles the reply to the address-list request that OrderDetailPresenter.requestAddressList
 * sends. The body's data string is parsed with fastjson through AddressListType into a status,
 * message and list of Address. Status "0" picks the default address and passes it to the view's
 * showAddress, together with the cancel flag given at construction. Any other status goes to
 * onFailure, which shows the status and message as an error. onFinish dismisses the loading dialog
 * that the presenter opened before subscribing.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.Address;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class AddressCallback extends RxCallback<Response<Resp<String>>> {
    public final OrderDetailPresenter presenter;
    /**
     * This is the same flag the caller gave requestAddressList. It is only handed back through
     * showAddress, so the view can tell which kind of request the address answers.
     */
    public final boolean cancel;

    public AddressCallback(OrderDetailPresenter presenter, boolean cancel) {
        this.presenter = presenter;
        this.cancel = cancel;
    }

    @Override
    public void onSuccess(Response<Resp<String>> tApiResponse) {
        Resp<String> resp = tApiResponse.body();
        // An empty data string skips every view call in this method. So does a parse that yields
        // null.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String content = resp.getData();
            RespData<List<Address>> respData = JSON.parseObject(content, new AddressListType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        // The value stays null when the list is null or empty, or when no entry is
                        // marked default, and showAddress then receives null. Example: for the
                        // list [A def=false, B def=true, C def=true], the break stops at B, so the
                        // first default wins.
                        Address myAddress = null;
                        if (respData.getData() != null && respData.getData().size() > 0) {
                            for (Address address : respData.getData()) {
                                if (address.isDef()) {
                                    myAddress = address;
                                    break;
                                }
                            }
                        }
                        OrderDetailPresenter.getAddressView(presenter).showAddress(myAddress, cancel);
                        break;
                    default:
                        // A non-zero server status goes through this class's own onFailure, so
                        // server errors reach the view by the same showErrorMessage path as
                        // request failures.
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String message) {
        OrderDetailPresenter.getAddressFailureView(presenter).showErrorMessage(status, message);
    }

    @Override
    public void onFinish() {
        OrderDetailPresenter.getAddressFinishView(presenter).dismissLoadingDialog();
    }
}
