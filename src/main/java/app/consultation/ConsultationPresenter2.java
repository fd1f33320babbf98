/*
 * Presenter bound to ConsultationView2 that adds nothing beyond its base class.
 */
package app.consultation;

import com.share.kouxiaoer.common.BasePresenter;

public class ConsultationPresenter2 extends BasePresenter<ConsultationView2> implements ConsultationPresenterContract {
}
