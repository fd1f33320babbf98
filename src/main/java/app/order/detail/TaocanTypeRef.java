package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailTaocan;

/**
 * A fastjson TypeReference that keeps RespData<OrderDetailTaocan> at runtime for TaocanCallback's
 * parse. It holds that callback.
 */
public class TaocanTypeRef extends TypeReference<RespData<OrderDetailTaocan>> {
  public final TaocanCallback callback;

  public TaocanTypeRef(TaocanCallback callback) {
    this.callback = callback;
  }
}
