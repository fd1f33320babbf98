/*
 * Gives JSON.parseObject the generic type RespData<PhysiotherapyAction> for
 * PhysiotherapyActionCallback, so the data field is built as that entity.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAction;

public class PhysiotherapyActionTypeRef extends TypeReference<RespData<PhysiotherapyAction>> {
  public final PhysiotherapyActionCallback callback;

  public PhysiotherapyActionTypeRef(final PhysiotherapyActionCallback callback) {
    this.callback = callback;
  }
}
