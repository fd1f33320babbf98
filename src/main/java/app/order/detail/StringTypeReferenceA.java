package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

/**
 * Subclassing fastjson's TypeReference fixes RespData<String> as the target type for parseObject
 * in YanghuStatusCallback.
 */
public class StringTypeReferenceA extends TypeReference<RespData<String>> {

	public final YanghuStatusCallback callback;

	public StringTypeReferenceA(YanghuStatusCallback callback) {
		this.callback = callback;
	}
}
