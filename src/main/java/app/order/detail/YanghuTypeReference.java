package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailYanghu;

/**
 * Passes RespData<OrderDetailYanghu>, generics included, to fastjson through its superclass, which
 * a class literal cannot express.
 */
public class YanghuTypeReference extends TypeReference<RespData<OrderDetailYanghu>> {

	public final YanghuCallback callback;

	public YanghuTypeReference(YanghuCallback callback) {
		this.callback = callback;
	}
}
