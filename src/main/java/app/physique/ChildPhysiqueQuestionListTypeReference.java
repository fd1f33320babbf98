/*
 * Fastjson type token for RespData wrapping a list of ChildBodyConstitutionQuestion; the stored
 * callback is a back-reference only.
 */
package app.physique;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ChildBodyConstitutionQuestion;

import java.util.List;

public class ChildPhysiqueQuestionListTypeReference extends TypeReference<RespData<List<ChildBodyConstitutionQuestion>>> {
    public final ChildPhysiqueQuestionListCallback callback;

    public ChildPhysiqueQuestionListTypeReference(ChildPhysiqueQuestionListCallback callback) {
        // The super constructor reads this subclass's generic superclass to capture the full
        // nested type.
        super();
        this.callback = callback;
    }
}
