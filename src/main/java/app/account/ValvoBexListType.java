package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;

import java.util.List;

/**
 * Type token so fastjson builds a ValvoBex list inside RespData. The PatientListCallback field
 * is never read here.
 */
public class ValvoBexListType extends TypeReference<RespData<List<ValvoBex>>> {
    public final PatientListCallback callback;

    public ValvoBexListType(PatientListCallback callback) {
        this.callback = callback;
    }
}
