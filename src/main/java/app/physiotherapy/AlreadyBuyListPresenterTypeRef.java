/*
 * Subclassing TypeReference keeps the full generic type
 * RespData<List<AlreadyBuyPhysiotherapyNumber>> at runtime, so AlreadyBuyListPresenterCallback's
 * JSON.parseObject can build typed list elements.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.AlreadyBuyPhysiotherapyNumber;

import java.util.List;

public class AlreadyBuyListPresenterTypeRef extends TypeReference<RespData<List<AlreadyBuyPhysiotherapyNumber>>> {
  public final AlreadyBuyListPresenterCallback callback;

  public AlreadyBuyListPresenterTypeRef(final AlreadyBuyListPresenterCallback callback) {
    this.callback = callback;
  }
}
