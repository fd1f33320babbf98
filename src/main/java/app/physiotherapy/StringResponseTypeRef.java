/*
 * Gives fastjson the generic type RespData of String, and stores the appointment callback that
 * creates it.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class StringResponseTypeRef extends TypeReference<RespData<String>> {

  public final AppointmentSubmitCallback callback;

  public StringResponseTypeRef(AppointmentSubmitCallback callback) {
    this.callback = callback;
  }
}
