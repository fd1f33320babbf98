/*
 * A fastjson TypeReference subclass that keeps RespData<List<ConditionConllectPageType>> available
 * at runtime for parseObject. It holds the callback that created it.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;

import java.util.List;

public class ConditionPageTypeRef extends TypeReference<RespData<List<ConditionConllectPageType>>> {
  public final ConditionPageTypeCallback callback;

  public ConditionPageTypeRef(ConditionPageTypeCallback callback) {
    this.callback = callback;
  }
}
