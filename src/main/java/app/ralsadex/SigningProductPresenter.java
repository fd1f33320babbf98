/*
 * Presenter for the signing product page. It loads hospitals, patients already paid for a service,
 * product detail, bound bank cards and deduction records, and submits the monthly-service signing
 * in one or two steps. Each method returns at once when no view is attached. The hospital,
 * patient, product and signing calls open the loading dialog first, while the bank-card and
 * deduction loaders do not. Every call goes through addSubscription with a callback holding this
 * presenter, and those callbacks reach the view through the static accessors at the end. A
 * ClausePresenter on the same view handles clause text.
 */
package app.ralsadex;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.AlreadyBindBankCardParam;
import com.share.kouxiaoer.entity.req.AlreadyBindBankCardToSigningProductParam;
import com.share.kouxiaoer.entity.req.AlreadyBindBankCardToSigningProductTipParam;
import com.share.kouxiaoer.entity.req.DeductionRecordDetailParam;
import com.share.kouxiaoer.entity.req.SigningProductParam;
import com.share.kouxiaoer.entity.req.SigningProductPatientParam;
import com.share.kouxiaoer.entity.req.SigningProductTipParam;
import com.share.kouxiaoer.entity.req.TipProductDetailParam;
import com.share.kouxiaoer.entity.resp.Resp;

import java.util.List;

import retrofit2.Response;
import io.reactivex.Observable;
import app.account.ClausePresenter;
import app.util.TextFormatUtils;

public class SigningProductPresenter extends BasePresenter<SigningProductView> implements SigningProductMarker {

    /**
     * Built in attachView on the same view, so clause replies reach this page. It is null until
     * the first attach, which is why loadClause and detachView check it.
     */
    public ClausePresenter clausePresenter;

    // 供回调访问当前视图
    public SigningProductView getView() {
        return mView;
    }

    @Override
    public void attachView(IBaseView baseView) {
        super.attachView(baseView);

        // A repeated attach builds a fresh instance, and detachView then detaches only the one
        // held in this field.
        clausePresenter = new ClausePresenter();
        clausePresenter.attachView(baseView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (null != clausePresenter) {
            clausePresenter.detachView();
        }
    }

    public void loadClause(Context context, String id) {
        // Before the first attach, the clause request is dropped without any message.
        if (clausePresenter != null) {
            clausePresenter.loadClause(context, id);
        }
    }

    public void loadHospitalList(Context context) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            // is_yh is stored as the string "1" and is_mz as the number 1, so in the sent text one
            // value is quoted and the other is not. The key order of that text follows fastjson's
            // JSONObject.
            JSONObject param = new JSONObject();
            param.put("is_yh", "1");
            param.put("is_mz", 1);

            // The leading "0" and "1", the comma-separated field list and the trailing true are
            // passed as written. HospitalListCallback receives the context as well as the
            // presenter.
            addSubscription(getApiService(context).getHospitalList("0", "1",
                    "photo,xxdz,ll_early,ll_night,ssdq,xxdz,is_mz",
                    param.toString(), true), new HospitalListCallback(this, context));
        }
    }

    public void loadPatientList(Context context, String productId) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            SigningProductPatientParam param = new SigningProductPatientParam();
            // The cast throws ClassCastException if the application object is not a
            // KXEApplication. When the check finds null, the request still goes out without a user
            // id.
            KXEApplication kxeApplication = (KXEApplication) context.getApplicationContext();
            if (kxeApplication != null) {
                param.setUserId(kxeApplication.getCurrentUserId());
            }
            // The product id fills the request's service id field.
            param.setServiceId(productId);
            param.setCode("app.getAlreadyPayServicePatient");

            addSubscription(getApiService(context).getPatientListFromProductId(param),
                    new PatientListCallback(this));
        }
    }

    public void loadProductDetail(Context context, String productId) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            TipProductDetailParam param = new TipProductDetailParam();
            param.setCode("app.getProductById");
            param.setId(productId);

            addSubscription(getApiService(context).productDetail(param), new ProductDetailCallback(this));
        }
    }

    public void loadBankCards(Context context) {
        // Unlike the hospital, patient and product loaders, this method opens no loading dialog
        // before its call.
        if (isViewAttached()) {
            AlreadyBindBankCardParam param = new AlreadyBindBankCardParam();
            param.setCode("app.getBankCards");

            KXEApplication kxeApplication = (KXEApplication) context.getApplicationContext();
            if (kxeApplication != null) {
                param.setUserId(kxeApplication.getCurrentUserId());
            }

            addSubscription(getApiService(context).getBindBanckCard(param), new BoundBankCardCallback(this));
        }
    }

    public void loadDeductionRecord(Context context, String orderNo) {
        // Also sends without a loading dialog, and the order number alone selects the record.
        if (isViewAttached()) {
            DeductionRecordDetailParam param = new DeductionRecordDetailParam();
            param.setCode("app.getServicePayRecord");
            param.setOrderNo(orderNo);
            addSubscription(getApiService(context).getDeductionRecordDetail(param), new DeductionQueryCallback(this));
        }

    }

    /**
     * First signing step: sends the organisation, patient numbers, service and bank card, and
     * routes the reply to OrderStatusCallback.
     */
    public void signMonthlyService(Context context, String orgId, List<String> patientNos,
                                   String serviceId, String bankCardNo, String childcareOrderId) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            // Starts as null, but each branch below assigns it, so addSubscription receives a
            // built call.
            Observable<Response<Resp<String>>> observable = null;

            // The childcare order id picks the request class. If TextFormatUtils.isEmpty reports
            // it empty, the plain class without that field is sent. Otherwise, for an id such as
            // "A1", the Tip class carries childcareOrderId "A1". Both use the
            // app.payMonthlyService code.
            if (TextFormatUtils.isEmpty(childcareOrderId)) {
                AlreadyBindBankCardToSigningProductParam param = new AlreadyBindBankCardToSigningProductParam();
                param.setCode("app.payMonthlyService");
                param.setOrgId(orgId);
                param.setPatientNos(patientNos);
                param.setServiceId(serviceId);
                // The bankCardNo argument goes into the bank card id field.
                param.setBankCardId(bankCardNo);

                observable = getApiService(context).signingProduct(param);
            } else {
                AlreadyBindBankCardToSigningProductTipParam param = new AlreadyBindBankCardToSigningProductTipParam();
                param.setCode("app.payMonthlyService");
                param.setOrgId(orgId);
                param.setPatientNos(patientNos);
                param.setServiceId(serviceId);
                param.setBankCardId(bankCardNo);
                param.setChildcareOrderId(childcareOrderId);

                observable = getApiService(context).signingProduct(param);
            }

            addSubscription(observable, new OrderStatusCallback(this));
        }
    }

    /**
     * Second signing step: the same fields as signMonthlyService plus orderNo and validateCode.
     * Its reply goes to CreateOrderCallback instead of OrderStatusCallback.
     */
    public void signMonthlyServiceWithValidation(Context context, String orgId, List<String> patientNos,
                                                 String serviceId, String bankCardNo, String orderNo,
                                                 String validateCode, String childcareOrderId) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            Observable<Response<Resp<String>>> observable = null;
            // Same choice as in signMonthlyService: an empty childcare order id sends
            // SigningProductParam, and any other sends SigningProductTipParam with the id added.
            if (TextFormatUtils.isEmpty(childcareOrderId)) {
                SigningProductParam param = new SigningProductParam();
                param.setCode("app.payMonthlyService");
                param.setOrgId(orgId);
                param.setPatientNos(patientNos);
                param.setServiceId(serviceId);
                param.setBankCardId(bankCardNo);
                param.setOrderNo(orderNo);
                param.setValidateCode(validateCode);

                observable = getApiService(context).signingProduct(param);
            } else {
                SigningProductTipParam param = new SigningProductTipParam();
                param.setCode("app.payMonthlyService");
                param.setOrgId(orgId);
                param.setPatientNos(patientNos);
                param.setServiceId(serviceId);
                param.setBankCardId(bankCardNo);
                param.setOrderNo(orderNo);
                param.setValidateCode(validateCode);
                param.setChildcareOrderId(childcareOrderId);

                observable = getApiService(context).signingProduct(param);
            }

            addSubscription(observable, new CreateOrderCallback(this));
        }
    }

    // The callbacks of this presenter reach its view through these accessors (each returns getView()).
    public static SigningProductView deductionErrorView(SigningProductPresenter p) { return p.getView(); }
    /**
     * The accessors read mView when a callback calls them, not when the request started, so they
     * see whatever view is attached at reply time.
     */
    public static SigningProductView deductionLoadingView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView deductionSuccessView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView emptyDataView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView emptyResponseView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView emptyView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView errorView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView failureLoadingView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView failureUnbindView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForBoundCard(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForHospitalError(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForHospitalFinish(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForHospitals(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForOrderDismiss(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForOrderEmpty(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForOrderError(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForOrderFailure(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForOrderNo(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForOrderNull(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForOrderParseEmpty(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForOrderRespEmpty(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForPatientError(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForPatientFinish(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForPatients(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForProductDetail(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForProductDismiss(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForProductEmpty(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForProductError(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForProductFailure(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForSigningSuccess(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForSmsCard(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView getViewForSmsDismiss(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView nullResponseView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView orderNoFailView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView orderNoView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView signingSuccessView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView successLoadingView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView unbindSuccessView(SigningProductPresenter p) { return p.getView(); }
    public static SigningProductView unbindView(SigningProductPresenter p) { return p.getView(); }
}
