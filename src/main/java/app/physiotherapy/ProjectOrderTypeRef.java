/*
 * Captures the generic type RespData<PhysiotherapyProjectOrder> so that ProjectOrderCallback's
 * parse yields a typed order.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyProjectOrder;

public class ProjectOrderTypeRef extends TypeReference<RespData<PhysiotherapyProjectOrder>> {
  public final ProjectOrderCallback callback;

  public ProjectOrderTypeRef(final ProjectOrderCallback callback) {
    this.callback = callback;
  }
}
