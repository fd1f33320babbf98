package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderMergePayResult;

/**
 * A fastjson TypeReference that keeps RespData<OrderMergePayResult> at runtime for
 * MergePayCallback's parse. It holds that callback.
 */
public class MergePayTypeRef extends TypeReference<RespData<OrderMergePayResult>> {
  public final MergePayCallback callback;

  public MergePayTypeRef(MergePayCallback callback) {
    this.callback = callback;
  }
}
