/*
 * Carries the full generic type RespData<OrderDetailLiliao> to fastjson through its superclass,
 * which a plain class literal cannot express.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailLiliao;

public class LiliaoTypeReference extends TypeReference<RespData<OrderDetailLiliao>> {

	public final LiliaoCallback callback;

	public LiliaoTypeReference(LiliaoCallback callback) {
		this.callback = callback;
	}
}
