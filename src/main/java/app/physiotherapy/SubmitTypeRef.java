/*
 * Type token for SubmitCallback, so its parse yields RespData<String>.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class SubmitTypeRef extends TypeReference<RespData<String>> {
  public final SubmitCallback callback;

  public SubmitTypeRef(final SubmitCallback callback) {
    this.callback = callback;
  }
}
