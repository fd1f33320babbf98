/*
 * Captures the generic type RespData<String> so fastjson can parse into it. The owner field holds
 * the AddFeedbackCallback passed in.
 */
package app.medicalrecord;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class ConditionFeedbackTypeReference extends TypeReference<RespData<String>> {
    public final AddFeedbackCallback owner;
    public ConditionFeedbackTypeReference(AddFeedbackCallback owner) {
        this.owner = owner;
    }
}
