/*
 * Supplies fastjson with the generic type RespData of ChoosePhysiotherapist through its superclass
 * signature, and stores the list callback that creates it.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ChoosePhysiotherapist;

public class ChoosePhysiotherapistTypeRef
    extends TypeReference<RespData<ChoosePhysiotherapist>> {

  public final PhysiotherapistListCallback callback;

  public ChoosePhysiotherapistTypeRef(PhysiotherapistListCallback callback) {
    this.callback = callback;
  }
}
