/*
 * Presenter for the test screen. It builds request parameters from the stored user id, subscribes
 * API calls through BasePresenter, and hands the responses to PatientListCallback or
 * PushSwitchCallback, which reach the view through the static accessors. attachView must run
 * before any request: it creates a nested OssTokenPresenter that shares the same view, and the
 * load methods return early while no view is attached. detachView tears down both presenters, so a
 * later requestOssToken does nothing.
 */
package app.testui;

import android.content.Context;

import app.account.OssTokenPresenter;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.ValvoBexParam;
import com.share.kouxiaoer.entity.req.PushSwitchParam;

public class TestPresenter extends BasePresenter<TestView> implements TestContract {
    /**
     * Set only between attachView and detachView and null otherwise, which is why requestOssToken
     * checks it.
     */
    public OssTokenPresenter ossTokenPresenter;

    public TestPresenter() {
    }

    // Accessors for the attached view, used by the response callbacks
    public static Object getViewFailure(TestPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewFinish(TestPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewData(TestPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewLoading(TestPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewPushSwitch(TestPresenter presenter) {
        return presenter.mView;
    }

    @Override // com.share.kouxiaoer.common.BasePresenter
    public void attachView(IBaseView view) {
        super.attachView(view);
        this.ossTokenPresenter = new OssTokenPresenter();
        // Attaching the same view lets OSS token results report to this screen.
        this.ossTokenPresenter.attachView(view);
    }

    @Override // com.share.kouxiaoer.common.BasePresenter
    public void detachView() {
        super.detachView();
        // The null check lets detachView run safely when attachView was never called, or when
        // detachView is called twice.
        if (this.ossTokenPresenter != null) {
            this.ossTokenPresenter.detachView();
            this.ossTokenPresenter = null;
        }
    }

    public void requestOssToken(Context context) {
        if (this.ossTokenPresenter != null) {
            this.ossTokenPresenter.requestOssToken(context);
        }
    }

    public void loadPatientList(Context context) {
        // Skips building and sending the request when no view would receive the result.
        if (!isViewAttached()) {
            return;
        }
        ValvoBexParam valvoBexParam = new ValvoBexParam();
        Object application = context.getApplicationContext();
        if (application != null) {
            // Casts the application context to KXEApplication to read the stored user id. If the
            // application context is null, the user id is left unset.
            valvoBexParam.setUserId(((KXEApplication) application).getStoredUserId());
        }
        // The code string selects the server operation inside the shared request format.
        valvoBexParam.setCode("app.getPatientInfoByUserId");
        addSubscription(getApiService(context).getPatientList(valvoBexParam), new PatientListCallback(this));
    }

    public void setPushSwitch(Context context, boolean allPush) {
        if (!isViewAttached()) {
            return;
        }
        PushSwitchParam pushSwitchParam = new PushSwitchParam();
        Object application = context.getApplicationContext();
        if (application != null) {
            pushSwitchParam.setUserId(((KXEApplication) application).getStoredUserId());
        }
        pushSwitchParam.setAllPush(allPush);
        pushSwitchParam.setCode("app.pushSwitchByUserId");
        // allPush is passed to the callback as well, so on success the view is told the requested
        // state.
        addSubscription(getApiService(context).pushSwitch(pushSwitchParam), new PushSwitchCallback(this, allPush));
    }
}
