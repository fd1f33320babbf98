/*
 * Fastjson type token for RespData wrapping an ArrayList of ConstitutionTestResult; the stored
 * callback is a back-reference only.
 */
package app.physique;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;

import java.util.ArrayList;

public class ChildPhysiqueResultTypeReference extends TypeReference<RespData<ArrayList<ConstitutionTestResult>>> {

    public final ChildPhysiqueAnswerCallback callback;

    public ChildPhysiqueResultTypeReference(ChildPhysiqueAnswerCallback callback) {
        // Subclassing lets fastjson read the nested generic type at runtime.
        super();
        this.callback = callback;
    }
}
