/*
 * Carries RespData<PhysiotherapyActionSubmitOrder> into PhysiotherapyActionSubmitOrderCallback's
 * parse, so the data field becomes the typed submit-order entity.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionSubmitOrder;

public class SubmitOrderTypeRef extends TypeReference<RespData<PhysiotherapyActionSubmitOrder>> {
  public final PhysiotherapyActionSubmitOrderCallback callback;

  public SubmitOrderTypeRef(final PhysiotherapyActionSubmitOrderCallback callback) {
    this.callback = callback;
  }
}
