/*
 * Fastjson type token for a RespData wrapping WorkingHoursAndOnline, so the generic argument
 * survives erasure; the callback is never read.
 */
package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.WorkingHoursAndOnline;

public class WorkingHoursType extends TypeReference<RespData<WorkingHoursAndOnline>> {
    public final WorkingHoursCallback callback;

    public WorkingHoursType(WorkingHoursCallback callback) {
        this.callback = callback;
    }
}
