/*
 * Carries the generic type RespData of PhysiotherapyAction to fastjson via its superclass
 * signature, and keeps a reference to the creating callback.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAction;

public class PhysiotherapyActionTypeRef2 extends TypeReference<RespData<PhysiotherapyAction>> {

  public final PhysiotherapyActionCallback2 callback;

  public PhysiotherapyActionTypeRef2(PhysiotherapyActionCallback2 callback) {
    this.callback = callback;
  }
}
