/*
 * Presenter for the patient-card screen. It owns a card presenter that is created and attached
 * with the same view on attach and detached along with it, and loadCardData forwards to that
 * presenter. Unbinding is sent directly: it shows the loading dialog and passes the patient number
 * to the callback.
 */
package app.mine;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;

import app.physiotherapy.AppointmentDetailPresenter;
import com.share.kouxiaoer.entity.req.UnbindValvoBexParam;

import app.account.PatientCardPresenter;

public class UnbindCardPresenter extends BasePresenter<UnbindCardView> implements AppointmentDetailPresenter {

	public PatientCardPresenter cardPresenter;

	@Override
	public void attachView(IBaseView iBaseView) {
		super.attachView(iBaseView);
		cardPresenter = new PatientCardPresenter();
		cardPresenter.attachView(iBaseView);
	}

	@Override
	public void detachView() {
		super.detachView();
		if (cardPresenter != null) {
			cardPresenter.detachView();
		}
	}

	public void loadCardData(Context context) {
		if (cardPresenter != null) {
			cardPresenter.loadPatientCards(context);
		}
	}

	public void unbindCard(Context context, String patientNo) {
		if (isViewAttached()) {
			mView.showLoadingDialog();
			UnbindValvoBexParam cardParam = new UnbindValvoBexParam();
			cardParam.setCode("app.unbindCard");
			cardParam.setPatientNo(patientNo);
			// The patient number is kept in the callback so the success report names the card that
			// was unbound.
			addSubscription(getApiService(context).unbindValvoBex(cardParam), new UnbindCardCallback(this, patientNo));
		}
	}

	UnbindCardView getView() {
		return mView;
	}
}
