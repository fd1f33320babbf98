package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;

import java.util.List;

/**
 * Subclass pins RespData<List<ValvoBex>> as the fastjson target type for the parse.
 */
public class PatientListType extends TypeReference<RespData<List<ValvoBex>>> {

    public final PatientListRefreshCallback callback;

    public PatientListType(PatientListRefreshCallback callback) {
        this.callback = callback;
    }
}
