/*
 * Carries the generic type RespData<MyAppointmentAlreadyContent> as a fastjson TypeReference for
 * AppointmentAlreadyCallback's parse; the callback field is only stored.
 */
package app.mine;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.MyAppointmentAlreadyContent;

public class AppointmentAlreadyContentType extends TypeReference<RespData<MyAppointmentAlreadyContent>> {

    public final AppointmentAlreadyCallback callback;

    public AppointmentAlreadyContentType(AppointmentAlreadyCallback callback) {
        this.callback = callback;
    }
}
