/*
 * Fastjson type token that fixes the parse target to a response wrapper whose data is a plain
 * string.
 */
package app.appointment;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class AppointmentResultType extends TypeReference<RespData<String>> {
    public final AppointmentResultCallback callback;

    public AppointmentResultType(AppointmentResultCallback callback) {
        this.callback = callback;
    }
}
