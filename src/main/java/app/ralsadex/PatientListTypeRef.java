/*
 * Subclasses fastjson's TypeReference so the list in RespData<List<SigningProductPatient>> is
 * parsed into typed patient objects.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.SigningProductPatient;

import java.util.List;

public class PatientListTypeRef extends TypeReference<RespData<List<SigningProductPatient>>> {
    public final PatientListCallback callback;

    public PatientListTypeRef(PatientListCallback callback) {
        this.callback = callback;
    }
}
