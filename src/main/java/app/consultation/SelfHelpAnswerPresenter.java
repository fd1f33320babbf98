/*
 * Presenter for submitting a self-help answer to a consultation record. It owns a nested OSS token
 * presenter that attachView creates and attaches to the same view, and detachView releases. Token
 * requests go through that nested presenter, so they do nothing before the first attach.
 * Submitting shows a loading dialog, then subscribes the API request with a callback that reaches
 * the view through the static accessors.
 */
package app.consultation;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.SubmitConsultationSelfHelpAnswerParam;

import app.account.OssTokenPresenter;

public class SelfHelpAnswerPresenter extends BasePresenter<ConsultationOrderView> implements SelfHelpAnswerContract {

    public OssTokenPresenter ossTokenPresenter;

    // Give the request callback access to the attached view.
    public static Object getViewForSuccess(SelfHelpAnswerPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForFail(SelfHelpAnswerPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForError(SelfHelpAnswerPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        // A new token presenter is created on every attach and replaces any earlier one.
        ossTokenPresenter = new OssTokenPresenter();
        ossTokenPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if(ossTokenPresenter != null){
            ossTokenPresenter.detachView();
        }
    }

    public void requestOssToken(Context context) {
        if(ossTokenPresenter != null){
            ossTokenPresenter.requestOssToken(context);
        }
    }

    public void submitSelfHelpAnswer(Context context, String recordId, String content, String filesUrl) {
        // With no view attached, the submit is dropped before any dialog or request.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoadingDialog();
        SubmitConsultationSelfHelpAnswerParam param = new SubmitConsultationSelfHelpAnswerParam();
        {
            // The request code is fixed, and only the record id, content and file URLs vary
            // between calls.
            param.setCode("app.consultSelfPreDiagV2");
            param.setRecordId(recordId);
            param.setContent(content);
            param.setFiles(filesUrl);
        }
        addSubscription(getApiService(context).addConsultationRecord(param), new SelfHelpAnswerCallback(this));
    }

    // 供回调访问当前视图
    public ConsultationOrderView getView() { return mView; }
    public ConsultationOrderView getHostView() { return mView; }
    public ConsultationOrderView getBoundView() { return mView; }
}
