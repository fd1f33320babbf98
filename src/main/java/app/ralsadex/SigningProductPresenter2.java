/*
 * Presenter for the bank-card signing screen. Each public request method builds a parameter object
 * and subscribes the API call with a matching callback: sendSmsCode with SmsCodeCallback,
 * verifyBankCard with VerifyBankCardCallback, signProduct with SigningProductCallback and
 * getDeductionRecordDetail with DeductionRecordDetailCallback. None of them sends anything while
 * the view is detached. The callbacks read the view through view() when the response arrives, so
 * they act on whatever view is attached then.
 */
package app.ralsadex;

import android.content.Context;

import app.util.TextFormatUtils;
import retrofit2.Response;
import io.reactivex.Observable;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.DeductionRecordDetailParam;
import com.share.kouxiaoer.entity.req.SigningProductParam;
import com.share.kouxiaoer.entity.req.SigningProductTipParam;
import com.share.kouxiaoer.entity.req.SmsCodeBankCardParam;
import com.share.kouxiaoer.entity.req.SmsCodeBankCardTipParam;
import com.share.kouxiaoer.entity.req.VerifyBankCardParam;
import com.share.kouxiaoer.entity.resp.Resp;

import java.util.List;

/**
 * 银行卡信息
 */
public class SigningProductPresenter2 extends BasePresenter<SigningBankCardView> implements SigningCallbacks {
    /**
     * No setup happens here; the view arrives later through the base presenter's attachView.
     */
    public SigningProductPresenter2() {

    }

    // 供回调访问当前视图
    SigningBankCardView view() {
        return mView;
    }

    /**
     * 发送验证码
     */
    public void sendSmsCode(Context context, String orgId, List<String> patientNos, String productId,
                            String bankCardNo, String bankCardName, String bankName, String identityCard, String phone, String bankCardId) {
        if (isViewAttached()) {
            // The loading dialog opened here is closed by SmsCodeCallback.onFinish.
            mView.showLoadingDialog();
            Observable<Response<Resp<String>>> observable;
            // An empty bankCardId selects the plain parameter type, and a non-empty one selects
            // the Tip variant, which carries it as childcareOrderId. For example, "" sends
            // SmsCodeBankCardParam, while "42" sends SmsCodeBankCardTipParam with childcareOrderId
            // "42".
            if (TextFormatUtils.isEmpty(bankCardId)) {
                SmsCodeBankCardParam param = new SmsCodeBankCardParam();
                // Both branches use the same service code and fields; only the parameter class and
                // the extra order id differ.
                param.setCode("app.payMonthlyService");
                param.setOrgId(orgId);
                param.setPatientNos(patientNos);
                param.setServiceId(productId);
                param.setCardNo(bankCardNo);
                // bankCardName fills certName and bankName fills certType, exactly as the caller
                // passes them.
                param.setCertName(bankCardName);
                param.setCertType(bankName);
                param.setCertNo(identityCard);
                param.setPhone(phone);
                observable = getApiService(context).getSmsCode(param);
            } else {
                SmsCodeBankCardTipParam param = new SmsCodeBankCardTipParam();
                param.setCode("app.payMonthlyService");
                param.setOrgId(orgId);
                param.setPatientNos(patientNos);
                param.setServiceId(productId);
                param.setCardNo(bankCardNo);
                param.setCertName(bankCardName);
                param.setCertType(bankName);
                param.setCertNo(identityCard);
                param.setPhone(phone);
                param.setChildcareOrderId(bankCardId);
                observable = getApiService(context).getSmsCode(param);
            }
            // Both parameter types go through the same observable and the same callback, so the
            // response is handled the same way in both cases.
            addSubscription(observable, new SmsCodeCallback(this));
        }
    }

    /**
     * 校验银行卡
     */
    public void verifyBankCard(Context context, String bankCardNo) {
        // Unlike sendSmsCode and signProduct, no loading dialog is opened here.
        if (isViewAttached()) {
            VerifyBankCardParam param = new VerifyBankCardParam();
            param.setCode("app.validateCard");
            param.setCardNo(bankCardNo);
            // How the result is handled is decided by VerifyBankCardCallback.
            addSubscription(getApiService(context).verifyBankCard(param), new VerifyBankCardCallback(this));
        }
    }

    /**
     * 签约服务
     */
    public void signProduct(Context context, String orgId, List<String> patientNos, String serviceId, String bankCardId,
                            String orderNo, String validateCode, String bankCardId2) {
        if (isViewAttached()) {
            // This dialog is closed by SigningProductCallback inside its status branches, because
            // its onFinish does nothing.
            mView.showLoadingDialog();
            Observable<Response<Resp<String>>> observable;
            // Same split as sendSmsCode, keyed on bankCardId2. Empty sends SigningProductParam;
            // otherwise SigningProductTipParam is sent with bankCardId2 as childcareOrderId.
            // bankCardId goes into both.
            if (TextFormatUtils.isEmpty(bankCardId2)) {
                SigningProductParam param = new SigningProductParam();
                param.setCode("app.payMonthlyService");
                param.setOrgId(orgId);
                param.setPatientNos(patientNos);
                param.setServiceId(serviceId);
                param.setBankCardId(bankCardId);
                param.setOrderNo(orderNo);
                param.setValidateCode(validateCode);
                observable = getApiService(context).signingProduct(param);
            } else {
                SigningProductTipParam param = new SigningProductTipParam();
                param.setCode("app.payMonthlyService");
                param.setOrgId(orgId);
                param.setPatientNos(patientNos);
                param.setServiceId(serviceId);
                param.setBankCardId(bankCardId);
                param.setOrderNo(orderNo);
                param.setValidateCode(validateCode);
                param.setChildcareOrderId(bankCardId2);
                observable = getApiService(context).signingProduct(param);
            }
            // The callback gets this presenter so its status branches can drive the view.
            addSubscription(observable, new SigningProductCallback(this));
        }
    }

    /**
     * 查询扣费记录
     */
    public void getDeductionRecordDetail(Context context, String orderNo) {
        if (isViewAttached()) {
            DeductionRecordDetailParam param = new DeductionRecordDetailParam();
            // The record is looked up by order number alone; the callback closes the signing
            // dialog only when the record's state is 1.
            param.setCode("app.getServicePayRecord");
            param.setOrderNo(orderNo);
            addSubscription(getApiService(context).getDeductionRecordDetail(param), new DeductionRecordDetailCallback(this));
        }
    }

    // 供回调访问当前视图
    public SigningBankCardView getView() { return mView; }
}
