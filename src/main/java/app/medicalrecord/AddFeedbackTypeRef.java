package app.medicalrecord;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

/**
 * Captures RespData<String> as a full generic type so fastjson can parse the save-feedback reply.
 */
public class AddFeedbackTypeRef extends TypeReference<RespData<String>> {
    public final AddFeedbackCallback owner;

    public AddFeedbackTypeRef(AddFeedbackCallback owner) {
        this.owner = owner;
    }
}
