/*
 * Type token that lets fastjson parse the unbind reply into a status-tagged string payload.
 */
package app.mine;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class UnbindCardTypeToken extends TypeReference<RespData<String>> {

	public final UnbindCardCallback callback;

	public UnbindCardTypeToken(UnbindCardCallback callback) {
		this.callback = callback;
	}
}
