/*
 * Captures RespData<String> for BindCardCallback, so fastjson reads the nested data field as a
 * plain string.
 */
package app.valvobex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class StringTypeReference extends TypeReference<RespData<String>> {
	public final BindCardCallback callback;

	public StringTypeReference(BindCardCallback callback) {
		this.callback = callback;
	}
}
