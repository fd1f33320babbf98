/*
 * Fastjson type token for RespData<ConditionConllectPageType>, which lets parseObject keep the
 * nested payload type. It also stores the callback that created it.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;

public class ConditionPageTypeRef extends TypeReference<RespData<ConditionConllectPageType>> {
    public final ConditionPageQuestionCallback owner;

    public ConditionPageTypeRef(ConditionPageQuestionCallback owner) {
        super();
        this.owner = owner;
    }
}
