/*
 * Carries the generic type RespData<List<AlreadyBuyPhysiotherapyNumber>> into JSON.parseObject for
 * AlreadyBuyListCallback, so each list element is built as that entity.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.AlreadyBuyPhysiotherapyNumber;

import java.util.List;

public class AlreadyBuyListTypeRef extends TypeReference<RespData<List<AlreadyBuyPhysiotherapyNumber>>> {
  public final AlreadyBuyListCallback callback;

  public AlreadyBuyListTypeRef(final AlreadyBuyListCallback callback) {
    this.callback = callback;
  }
}
