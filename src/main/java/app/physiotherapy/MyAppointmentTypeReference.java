/*
 * The subclass keeps the generic type argument at run time for fastjson; the stored callback plays
 * no part in the parsing.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.MyAppointmentAlreadyContent;

/**
 * Lets fastjson read the full generic type RespData<MyAppointmentAlreadyContent>.
 */
public class MyAppointmentTypeReference extends TypeReference<RespData<MyAppointmentAlreadyContent>> {
    public final MyAppointmentCallback callback;

    public MyAppointmentTypeReference(MyAppointmentCallback callback) {
        this.callback = callback;
    }
}
