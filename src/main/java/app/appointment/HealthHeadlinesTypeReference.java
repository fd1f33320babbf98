/*
 * Subclasses fastjson's TypeReference so the generic RespData<HealthHeadlinesContent> type is kept
 * for parsing; the callback reference is only stored.
 */
package app.appointment;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.HealthHeadlinesContent;

public class HealthHeadlinesTypeReference extends TypeReference<RespData<HealthHeadlinesContent>> {
    public final HealthHeadlinesCallback callback;

    public HealthHeadlinesTypeReference(HealthHeadlinesCallback callback) {
        this.callback = callback;
    }
}
