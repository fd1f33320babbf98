/*
 * Captures the type RespData<SendSms> for fastjson, so SendSmsCallback gets a typed data object.
 */
package app.valvobex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;

public class SendSmsTypeReference extends TypeReference<RespData<SendSms>> {
	public final SendSmsCallback callback;

	public SendSmsTypeReference(SendSmsCallback callback) {
		this.callback = callback;
	}
}
