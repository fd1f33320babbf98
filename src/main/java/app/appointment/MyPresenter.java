/*
 * Combines three sub-presenters behind MyView. attachView creates fresh PatientCardPresenter,
 * UserInfoPresenter and MenuPresenter instances bound to the same view, and detachView detaches
 * each one that exists. The load methods only delegate, so each is a no-op until the first
 * attachView has created its sub-presenter.
 */
package app.appointment;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;

import app.account.MenuPresenter;
import app.account.PatientCardPresenter;
import app.account.UserInfoPresenter;

/**
 * 功能：组合就诊人、用户信息和菜单三个Presenter<br>
 * 关联：{@link com.share.kouxiaoer.common.BasePresenter}<br>
 */
public class MyPresenter extends BasePresenter<MyView> implements PlaceholderContract {
    public PatientCardPresenter patientCardPresenter;
    public UserInfoPresenter userInfoPresenter;
    public MenuPresenter menuPresenter;

    /**
     * 由PatientCardPresenter代为加载数据，不显示加载框
     *
     * @param context context
     */
    public void loadPatientCards(Context context) {
        if (patientCardPresenter != null) {
            // MyRefreshListener calls this on pull-to-refresh, so a refresh never brings up a
            // loading dialog.
            patientCardPresenter.loadPatientCardsWithLoading(context, false);
        }
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);

        patientCardPresenter = new PatientCardPresenter();
        patientCardPresenter.attachView(view);

        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attachView(view);

        menuPresenter = new MenuPresenter();
        menuPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        // The sub-presenters are detached but their references are kept, so load calls made after
        // detachView still delegate to them.
        super.detachView();

        if (patientCardPresenter != null) {
            patientCardPresenter.detachView();
        }

        if (userInfoPresenter != null) {
            userInfoPresenter.detachView();
        }

        if (menuPresenter != null) {
            menuPresenter.detachView();
        }
    }

    /**
     * 加载“我的”菜单
     *
     * @param context context
     */
    public void loadMyMenu(Context context) {
        if (menuPresenter != null) {
            // Requests the menu keyed my, where HomePresenter asks for home, with the same false
            // flag.
            menuPresenter.loadMenu(context, "my", false);
        }
    }

    /**
     * 由UserInfoPresenter代为加载数据
     *
     * @param context context
     */
    public void loadUserInfo(Context context) {
        if (userInfoPresenter != null) {
            userInfoPresenter.loadUserInfo(context);
        }
    }

}
