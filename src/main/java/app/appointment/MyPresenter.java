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
    /**
     * These three sub-presenters are null until attachView, so the load methods do nothing before
     * the first attach.
     */
    public PatientCardPresenter appointmentRepository;
    public UserInfoPresenter memberCardRepository;
    public MenuPresenter myRepository;

    /**
     * 由PatientCardPresenter代为加载数据，不显示加载框
     *
     * @param context context
     */
    public void loadAppointments(Context context) {
        if (appointmentRepository != null) {
            appointmentRepository.loadPatientCardsWithLoading(context, false);
        }
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);

        // Each attach creates new sub-presenters bound to the same view and replaces the earlier
        // ones.
        appointmentRepository = new PatientCardPresenter();
        appointmentRepository.attachView(view);

        memberCardRepository = new UserInfoPresenter();
        memberCardRepository.attachView(view);

        myRepository = new MenuPresenter();
        myRepository.attachView(view);
    }

    @Override
    public void detachView() {
        // The fields stay set after detaching and are replaced on the next attach.
        super.detachView();

        if (appointmentRepository != null) {
            appointmentRepository.detachView();
        }

        if (memberCardRepository != null) {
            memberCardRepository.detachView();
        }

        if (myRepository != null) {
            myRepository.detachView();
        }
    }

    /**
     * 加载“我的”菜单
     *
     * @param context context
     */
    public void loadMyInfo(Context context) {
        if (myRepository != null) {
            // This is the same MenuPresenter call as the home screen, but with the menu type "my".
            myRepository.loadMenu(context, "my", false);
        }
    }

    /**
     * 由UserInfoPresenter代为加载数据
     *
     * @param context context
     */
    public void loadMemberCards(Context context) {
        if (memberCardRepository != null) {
            memberCardRepository.loadUserInfo(context);
        }
    }

}
