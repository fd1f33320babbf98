/*
 * Interprets the reply to a signing order request. The body's data string is parsed as
 * RespData<String>, and its status decides what the SigningProductPresenter's view does next. "0"
 * reports signing success, "100" carries JSON parsed as SmsCodeBankCard, "101" carries JSON parsed
 * as SigningProductOrderNo, and any other status is shown as an error. Because onFinish is empty,
 * each branch closes the loading dialog itself.
 */
package app.ralsadex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.SmsCodeBankCard;
import com.share.kouxiaoer.entity.resp.main.my.SigningProductOrderNo;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class OrderStatusCallback extends RxCallback<Response<Resp<String>>> {
    public final SigningProductPresenter presenter;

    public OrderStatusCallback(SigningProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> apiResponse) {
        Resp<String> respResp = apiResponse.body();
        if (!TextFormatUtils.isEmptyString(respResp.getData())) {
            RespData<String> respData = JSON.parseObject(respResp.getData(), new ServiceStatusTypeRef(this));
            if (respData != null) {
                // For "100" and "101" the inner data is a second JSON string, which is parsed
                // again against a plain class.
                switch (respData.getStatus()) {
                    case "0":
                        // Success is shown first, and the dialog is closed after it.
                        SigningProductPresenter.getViewForSigningSuccess(presenter).showSigningSuccess();

                        SigningProductPresenter.getViewForOrderDismiss(presenter).dismissLoadingDialog();
                        break;
                    case "100":
                        // The dialog closes before the card is parsed, so it is gone even when the
                        // card data is empty or parses to null.
                        SigningProductPresenter.getViewForSmsDismiss(presenter).dismissLoadingDialog();

                        if (!TextFormatUtils.isEmpty(respData.getData())) {
                            SmsCodeBankCard card = JSON.parseObject(respData.getData(), SmsCodeBankCard.class);
                            if (card != null) {
                                SigningProductPresenter.getViewForSmsCard(presenter).showSmsCodeBankCard(card);
                            }
                        }
                        break;
                    case "101":
                        if (!TextFormatUtils.isEmpty(respData.getData())) {
                            SigningProductOrderNo orderNumber = JSON.parseObject(respData.getData(), SigningProductOrderNo.class);
                            if (orderNumber != null) {
                                // A parsed order number is the only path in this class that does
                                // not dismiss the loading dialog.
                                SigningProductPresenter.getViewForOrderNo(presenter).showOrderNo(orderNumber.getOrderNo());
                            } else {
                                SigningProductPresenter.getViewForOrderParseEmpty(presenter).dismissLoadingDialog();
                            }
                        } else {
                            SigningProductPresenter.getViewForOrderEmpty(presenter).dismissLoadingDialog();
                        }
                        break;
                    default:
                        // Any other status, for example "1", goes through onFailure, which shows
                        // the message and then closes the dialog.
                        onFailure(respData.getStatus(), respData.getMsg());
                }
            } else {
                // A null parse result closes the dialog without any error message.
                SigningProductPresenter.getViewForOrderNull(presenter).dismissLoadingDialog();
            }
        } else {
            // An empty data string also only closes the dialog.
            SigningProductPresenter.getViewForOrderRespEmpty(presenter).dismissLoadingDialog();
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        SigningProductPresenter.getViewForOrderError(presenter).showError(status, msg);
        SigningProductPresenter.getViewForOrderFailure(presenter).dismissLoadingDialog();
    }

    @Override
    public void onFinish() {
        // nothing to do
    }
}
