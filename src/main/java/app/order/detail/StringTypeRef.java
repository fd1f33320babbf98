package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

/**
 * A fastjson TypeReference that keeps RespData<String> at runtime for a parse. It holds a
 * RefundCallback2.
 */
public class StringTypeRef extends TypeReference<RespData<String>> {
  public final RefundCallback2 callback;

  public StringTypeRef(RefundCallback2 callback) {
    this.callback = callback;
  }
}
