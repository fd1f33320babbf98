/*
 * Fastjson type token for RespData<String>. It lets AppointmentGuahaoCallback parse the booking
 * result's inner JSON, and it also holds the callback that created it.
 */
package app.appointment2;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class AppointmentResultTypeReference
        extends TypeReference<RespData<String>> {
    public final AppointmentGuahaoCallback callback;

    public AppointmentResultTypeReference(AppointmentGuahaoCallback callback) {
        this.callback = callback;
    }
}
