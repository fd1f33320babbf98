/*
 * Fastjson type token for RespData with a String payload; the callback field is a back-reference
 * and plays no part in parsing.
 */
package app.physique;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class ChildPhysiqueTableSubmitTypeReference extends TypeReference<RespData<String>> {

    public final ChildPhysiqueTableSubmitCallback callback;

    public ChildPhysiqueTableSubmitTypeReference(ChildPhysiqueTableSubmitCallback callback) {
        super();
        this.callback = callback;
    }
}
