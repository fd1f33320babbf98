/*
 * Type token that lets fastjson parse the head-update reply into a status-tagged string payload.
 */
package app.mine;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class ProfileUpdateTypeToken extends TypeReference<RespData<String>> {

	public final ProfileUpdateCallback callback;

	public ProfileUpdateTypeToken(ProfileUpdateCallback callback) {
		this.callback = callback;
	}
}
