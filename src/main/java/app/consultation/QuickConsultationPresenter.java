/*
 * Submits a quick consultation and manages an OssTokenPresenter alongside its own view. attachView
 * creates a fresh OssTokenPresenter and attaches the same view to it, and detachView detaches
 * both, so requestOssToken only works between those two calls. submitConsultation does nothing
 * unless a view is attached. It shows the loading dialog, builds the request and subscribes a
 * QuickConsultationCallback that reports the result.
 */
package app.consultation;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.QuickConsultationParam;

import app.account.OssTokenPresenter;

public class QuickConsultationPresenter extends BasePresenter<QuickConsultationView> implements QuickConsultationContract {
    /**
     * Stays null until attachView runs, which is why requestOssToken and detachView check it
     * first.
     */
    public OssTokenPresenter ossTokenPresenter;

    // Give the callbacks access to the attached view
    public static Object viewForError(QuickConsultationPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForFinish(QuickConsultationPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForSuccess(QuickConsultationPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        // A new OssTokenPresenter is made on each attach, so any previous one is not reused.
        ossTokenPresenter = new OssTokenPresenter();
        ossTokenPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (ossTokenPresenter != null) {
            ossTokenPresenter.detachView();
        }
    }

    public void requestOssToken(Context context) {
        if (ossTokenPresenter != null) {
            ossTokenPresenter.requestOssToken(context);
        }
    }

    public void submitConsultation(Context context, String patientNo, int type, int entrance,
                            String doctorId, String condition, String files, String question) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            QuickConsultationParam param = new QuickConsultationParam();
            param.setCode("app.doConsultV4");
            // The condition and question each get a label and are joined by a newline. For
            // example, condition "cough" and question "what to take" become two labelled lines in
            // one content string.
            param.setContent("病情：" + condition + "\n" + "问题：" + question);
            param.setFiles(files);
            param.setPatientNo(patientNo);
            param.setType(type);
            param.setEntrance(entrance);
            param.setDoctorID(doctorId);

            addSubscription(getApiService(context).submitQuickConsultation(param), new QuickConsultationCallback(this));
        }
    }

}
