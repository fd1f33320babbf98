/*
 * A fastjson TypeReference that keeps RespData<OrderDetailJiancha> at runtime for
 * JianchaCallback's parse. It holds that callback.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailJiancha;

public class JianchaTypeRef extends TypeReference<RespData<OrderDetailJiancha>> {
  public final JianchaCallback callback;

  public JianchaTypeRef(JianchaCallback callback) {
    this.callback = callback;
  }
}
