/*
 * Fixes the full generic type RespData of CheckedPhysiotherapist for fastjson, which reads it from
 * this subclass's superclass, and keeps the creating callback.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.CheckedPhysiotherapist;

public class CheckedPhysiotherapistTypeRef
    extends TypeReference<RespData<CheckedPhysiotherapist>> {

  public final CheckedPhysiotherapistCallback callback;

  public CheckedPhysiotherapistTypeRef(CheckedPhysiotherapistCallback callback) {
    this.callback = callback;
  }
}
