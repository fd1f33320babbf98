/*
 * Builds request parameter objects for three server calls: sending an SMS code, listing patients
 * waiting to be bound, and binding a card. Each call is subscribed with a callback class that
 * reports back to the view. A request runs only while a view is attached, and the loading dialog
 * is shown first so the callback's onFinish can dismiss it. The static accessors all return the
 * mView field, which gives the callback classes the current view; each callback casts the result
 * to BindCardView.
 */
package app.valvobex;

import android.content.Context;

import app.util.TextFormatUtils;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.BindCardSendSmsParam;
import com.share.kouxiaoer.entity.req.BindValvoBexParam;
import com.share.kouxiaoer.entity.req.PatientInfoParam;

public class BindCardPresenter extends BasePresenter<BindCardView> implements BindCardContract {
	// 供各请求回调取得当前视图
	public static Object smsFailureView(BindCardPresenter presenter) {
		return presenter.mView;
	}

	public static Object smsFinishView(BindCardPresenter presenter) {
		return presenter.mView;
	}

	public static Object smsSuccessView(BindCardPresenter presenter) {
		return presenter.mView;
	}

	public static Object bindFailureView(BindCardPresenter presenter) {
		return presenter.mView;
	}

	public static Object bindFinishView(BindCardPresenter presenter) {
		return presenter.mView;
	}

	public static Object bindSuccessView(BindCardPresenter presenter) {
		return presenter.mView;
	}

	public static Object patientFailureView(BindCardPresenter presenter) {
		return presenter.mView;
	}

	public static Object patientFinishView(BindCardPresenter presenter) {
		return presenter.mView;
	}

	public static Object patientSuccessView(BindCardPresenter presenter) {
		return presenter.mView;
	}

	public void sendSmsCode(Context context, String cardNo, String phone) {
		// An empty phone returns before the loading dialog is shown, so no dialog opens without a
		// request behind it.
		if (TextFormatUtils.isEmpty((CharSequence) phone))
			return;
		if (isViewAttached()) {
			// 发送验证码前显示对话框
			mView.showLoadingDialog();
			// 请求发送验证码接口
			BindCardSendSmsParam param = new BindCardSendSmsParam();
			param.setPhone(phone);
			param.setType("6");
			// The cast requires the application object to be a KXEApplication; if the application
			// context is null, the account field is left unset.
			BaseApplication myApp = (KXEApplication) context.getApplicationContext();
			if (myApp != null) {
				param.setAccount(myApp.getPhone());
			}
			param.setPatientName(cardNo);
			param.setCode("app.sendValidateCode");
			// The request observable and SendSmsCallback are handed to addSubscription, and the
			// callback later calls showSmsSent or showError.
			addSubscription(getApiService(context).getSmsCode(param), new SendSmsCallback(this));
		}
	}

	/**
	 * Unlike sendSmsCode, this method checks no argument for emptiness; PatientListCallback passes
	 * the returned list to showPatientList.
	 */
	public void queryPatientList(Context context,String patientName,String idCard,String phone) {
		if (isViewAttached()) {
			mView.showLoadingDialog();
			PatientInfoParam param=new PatientInfoParam();
			param.setPatientName(patientName);
			param.setCardNo(idCard);
			param.setIDNumber(phone);
			param.setCode("app.getPatientInfo");
			addSubscription(getApiService(context).getWaitBindPatientList(param), new PatientListCallback(this));
		}
	}

	/**
	 * Sends the patient number, phone, validation code and stored user id; BindCardCallback calls
	 * onBindSuccess when the server status is "0".
	 */
	public void bindValvoBex(final Context context, String phone, String validateCode,String patientNo) {
		if (isViewAttached()) {
			mView.showLoadingDialog();
			BindValvoBexParam param = new BindValvoBexParam();
			param.setPatientNo(patientNo);
			param.setPatientPhone(phone);
			BaseApplication myApp = (KXEApplication) context.getApplicationContext();
			if (myApp != null) {
				param.setUserId(myApp.getStoredUserId());
			}
			param.setValidateCode(validateCode);
			param.setCode("app.bindCard");
			addSubscription(getApiService(context).bindValvoBex(param), new BindCardCallback(this));
		}
	}
}
