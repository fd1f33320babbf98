package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

/**
 * Subclassing fastjson's TypeReference records RespData<String> so parseObject can build that
 * generic type at runtime.
 */
public class StringTypeReferenceB extends TypeReference<RespData<String>> {

	public final LiliaoRefundCallback presenter;

	public StringTypeReferenceB(LiliaoRefundCallback presenter) {
		this.presenter = presenter;
	}
}
