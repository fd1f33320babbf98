/*
 * The presenter for the ad detail screen owns five sub-presenters and hands each load or payment
 * call to one of them. attachView must run first: it attaches this presenter, then creates a new
 * sub-presenter of each kind and attaches the same view to it, so every sub-presenter reports to
 * that one view. Before attachView every delegating method does nothing, because its null check
 * fails. detachView detaches this presenter and each sub-presenter that exists, but does not clear
 * the fields.
 */
package app.detail;

import app.account.AppointmentPresenter;
import app.account.ClausePresenter;
import app.account.PatientCardPresenter;
import app.account.PayTypePresenter;
import app.account.RefundPresenter;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;

/**
 * description:广告详情页面的 Presenter，组合多个子 Presenter
 */

public class AdDetailPresenter extends BasePresenter<AdDetailView> implements MarkerInterface {

    /**
     * The five fields below are null until attachView sets them, and each delegating method checks
     * one of them for null.
     */
    public PayTypePresenter payTypePresenter;
    public RefundPresenter refundPresenter;
    public AppointmentPresenter appointmentPresenter;
    public PatientCardPresenter patientCardPresenter;
    public ClausePresenter clausePresenter;

    public void loadAllPatients(Context context) {
        if (patientCardPresenter != null) {
            patientCardPresenter.loadAllPatients(context);
        }
    }

    /**
     * Each call builds new sub-presenters and replaces the fields, so calling it again does not
     * detach the old ones.
     */
    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        payTypePresenter = new PayTypePresenter();
        payTypePresenter.attachView(view);
        refundPresenter = new RefundPresenter();
        refundPresenter.attachView(view);
        appointmentPresenter = new AppointmentPresenter();
        appointmentPresenter.attachView(view);
        patientCardPresenter = new PatientCardPresenter();
        patientCardPresenter.attachView(view);
        clausePresenter = new ClausePresenter();
        clausePresenter.attachView(view);
    }

    public void loadPayTypes(Context context) {
        if (payTypePresenter != null) {
            payTypePresenter.loadPayTypes(context);
        }
    }

    /**
     * The key is passed unchanged to the clause sub-presenter, which uses it to pick the clause to
     * load.
     */
    public void loadClause(Context context, String key) {
        if (clausePresenter != null) {
            clausePresenter.loadClause(context, key);
        }
    }

    public void payWithWechat(Context context, String orderNo) {
        if (payTypePresenter != null) {
            refundPresenter.payWithWechat(context, orderNo);
        }
    }

    /**
     * Each sub-presenter is null-checked, so before attachView only the base detach runs.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (clausePresenter != null) {
            clausePresenter.detachView();
        }
        if (payTypePresenter != null) {
            payTypePresenter.detachView();
        }
        if (refundPresenter != null) {
            refundPresenter.detachView();
        }
        if (appointmentPresenter != null) {
            appointmentPresenter.detachView();
        }
        if (patientCardPresenter != null) {
            patientCardPresenter.detachView();
        }
    }

    public void queryPayVersion(Context context, String orderNo, String payCode) {
        if (payTypePresenter != null) {
            payTypePresenter.queryPayVersion(context, orderNo, payCode);
        }
    }

    /**
     * Alipay payment goes through the refund sub-presenter, as do the WeChat payment and the pay
     * result query.
     */
    public void payWithAlipay(Context context, String orderNo) {
        if (refundPresenter != null) {
            refundPresenter.payWithAlipay(context, orderNo);
        }
    }

    public void loadFamilyPayType(Context context, String orderNo, boolean familyPayEnabled) {
        // familyPayEnabled false makes no request.
        if (appointmentPresenter != null && familyPayEnabled) {
            appointmentPresenter.loadFamilyPayType(context, orderNo);
        }
    }

    public void queryPayResult(Context context, String orderNo) {
        if (payTypePresenter != null) {
            refundPresenter.queryPayResult(context, orderNo);
        }
    }
}
