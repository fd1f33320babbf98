package app.testui;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;

import java.util.List;

/**
 * Subclassing TypeReference lets fastjson keep the full RespData<List<ValvoBex>> generic type
 * at runtime.
 */
public class PatientListTypeRef extends TypeReference<RespData<List<ValvoBex>>> {
    public final PatientListCallback owner;

    public PatientListTypeRef(PatientListCallback owner) {
        this.owner = owner;
    }
}
