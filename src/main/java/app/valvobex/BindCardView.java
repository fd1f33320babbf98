/*
 * Screen contract that the three callbacks report to: one success method for each request, plus a
 * shared error method that takes the server status code and message.
 */
package app.valvobex;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.AuthenticationBPatientInfo;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;

import java.util.List;

public interface BindCardView extends IBaseView {
	void showSmsSent(SendSms sms);

	void showPatientList(List<AuthenticationBPatientInfo> patients);

	void onBindSuccess();

	void showError(String code, String message);
}
