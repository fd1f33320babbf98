/*
 * Handles the SMS-code response: the data string is parsed with fastjson into a RespData of
 * SendSms. Status "0" passes the parsed SendSms to showSmsSent on the presenter's view. Any other
 * status is reported through onFailure and showError, and onFinish dismisses the loading dialog
 * that sendSmsCode showed.
 */
package app.valvobex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class SendSmsCallback extends RxCallback<Response<Resp<String>>> {
	public final BindCardPresenter presenter;
	public SendSmsCallback(BindCardPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Response<Resp<String>> stringApiResponse) {
		Resp<String> resp = stringApiResponse.body();
		// An empty data string returns before parsing, so the view gets neither showSmsSent nor an
		// error.
		if (TextFormatUtils.isEmptyString(resp.getData())) {
			return;
		}
		String json = resp.getData();
		// SendSmsTypeReference supplies the generic type, so the nested data field becomes a
		// SendSms object.
		RespData<SendSms> respData = JSON.parseObject(json, new SendSmsTypeReference(this));
		if (respData != null) {
			switch (respData.getStatus()) {
				case "0":
					// The SendSms data may itself be absent in the JSON; it is forwarded as
					// parsed.
					SendSms smsData = respData.getData();
					((BindCardView) BindCardPresenter.smsSuccessView(presenter)).showSmsSent(smsData);
					break;
				default:
					onFailure(respData.getStatus(), respData.getMsg());
					break;
			}
		}
	}

	@Override
	public void onFailure(String code, String msg) {
		((BindCardView) BindCardPresenter.smsFailureView(presenter)).showError(code, msg);
	}

	@Override
	public void onFinish() {
		((BindCardView) BindCardPresenter.smsFinishView(presenter)).dismissLoadingDialog();
	}

}
