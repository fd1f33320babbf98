/*
 * Carries the generic type RespData<List<AlreadySigningPatient>> as a fastjson TypeReference, so
 * AlreadySigningCallback can parse into typed patients; the callback field is only stored.
 */
package app.mine;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.AlreadySigningPatient;

import java.util.List;

public class AlreadySigningPatientListType extends TypeReference<RespData<List<AlreadySigningPatient>>>{

    public final AlreadySigningCallback callback;

    public AlreadySigningPatientListType(AlreadySigningCallback callback) {
        this.callback = callback;
    }
}
