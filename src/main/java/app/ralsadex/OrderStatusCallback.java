package app.ralsadex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.SmsCodeBankCard;
import com.share.kouxiaoer.entity.resp.main.my.SigningProductOrderNo;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

/**
 * Handles the signing-order reply. Data is decoded twice: first into RespData<String>, then, based
 * on status, into a card or order-number object.
 */
public class OrderStatusCallback extends RxCallback<Response<Resp<String>>> {
    public final SigningProductPresenter presenter;

    public OrderStatusCallback(SigningProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> apiResponse) {
        Resp<String> respResp = apiResponse.body();
        if (!TextFormatUtils.isEmptyString(respResp.getData())) {
            String data = respResp.getData();
            RespData<String> respData = JSON.parseObject(data, new ServiceStatusTypeRef(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    // Success: report that signing is done, then close the loading dialog.
                    case "0":
                        SigningProductView view0 = SigningProductPresenter.getViewForSigningSuccess(presenter);
                        view0.showSigningSuccess();

                        SigningProductView view = SigningProductPresenter.getViewForOrderDismiss(presenter);
                        view.dismissLoadingDialog();
                        break;
                    // Status "100": close the dialog first, then show the SMS card if data parses.
                    // If data is empty or parses to null, nothing more is shown.
                    case "100":
                        SigningProductView viewSms = SigningProductPresenter.getViewForSmsDismiss(presenter);
                        viewSms.dismissLoadingDialog();

                        if (!TextFormatUtils.isEmpty(respData.getData())) {
                            SmsCodeBankCard card = JSON.parseObject(respData.getData(), SmsCodeBankCard.class);
                            if (card != null) {
                                SigningProductView viewSmsCard = SigningProductPresenter.getViewForSmsCard(presenter);
                                viewSmsCard.showSmsCodeBankCard(card);
                            }
                        }
                        break;
                    // Status "101" carries an order number. The dialog is closed here only when
                    // data is empty or parses to null. A parsed number goes to showOrderNo with no
                    // dismiss.
                    case "101":
                        if (!TextFormatUtils.isEmpty(respData.getData())) {
                            SigningProductOrderNo orderNumber = JSON.parseObject(respData.getData(), SigningProductOrderNo.class);
                            if (orderNumber != null) {
                                SigningProductView viewOrderNumber = SigningProductPresenter.getViewForOrderNo(presenter);
                                viewOrderNumber.showOrderNo(orderNumber.getOrderNo());
                            } else {
                                SigningProductView view1 = SigningProductPresenter.getViewForOrderParseEmpty(presenter);
                                view1.dismissLoadingDialog();
                            }
                        } else {
                            SigningProductView view1 = SigningProductPresenter.getViewForOrderEmpty(presenter);
                            view1.dismissLoadingDialog();
                        }
                        break;
                    // Any other status goes to onFailure, which shows the error and then closes
                    // the dialog.
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                }
            } else {
                // JSON that parses to null closes the dialog without showing an error.
                SigningProductView view = SigningProductPresenter.getViewForOrderNull(presenter);
                view.dismissLoadingDialog();
            }
        } else {
            // An empty data string is handled the same way: the dialog closes and no error is
            // shown.
            SigningProductView view = SigningProductPresenter.getViewForOrderRespEmpty(presenter);
            view.dismissLoadingDialog();
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        SigningProductView viewOrderError = SigningProductPresenter.getViewForOrderError(presenter);
        viewOrderError.showError(status, msg);
        SigningProductView view = SigningProductPresenter.getViewForOrderFailure(presenter);
        view.dismissLoadingDialog();
    }

    @Override
    public void onFinish() {
        // nothing to do
    }
}
