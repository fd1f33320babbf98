/*
 * Type token that lets fastjson parse a response into a status-tagged list of family packages,
 * keeping the generic type that erasure would otherwise lose.
 */
package app.mine;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.FamilyPackage;

import java.util.List;

public class FamilyPackageTypeToken extends TypeReference<RespData<List<FamilyPackage>>> {

	public final FamilyPackageCallback callback;

	public FamilyPackageTypeToken(FamilyPackageCallback callback) {
		this.callback = callback;
	}
}
