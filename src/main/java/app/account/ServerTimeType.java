package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.ServerTime;

/**
 * Subclass pins RespData<ServerTime> for fastjson; its field holds a AppointmentSchedulePresenter.
 */
public class ServerTimeType extends TypeReference<RespData<ServerTime>> {

    public final AppointmentSchedulePresenter presenter;

    public ServerTimeType(AppointmentSchedulePresenter presenter) {
        this.presenter = presenter;
    }
}
