/*
 * Subclassing fastjson's TypeReference keeps the full type RespData<List<ConditionFeedback>>
 * available at runtime for FeedbackListCallback's parseObject call.
 */
package app.medicalrecord;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.ConditionFeedback;

import java.util.List;

public class FeedbackListTypeRef extends TypeReference<RespData<List<ConditionFeedback>>> {

    public final FeedbackListCallback outter;

    public FeedbackListTypeRef(FeedbackListCallback outter) {
        this.outter = outter;
    }

}
