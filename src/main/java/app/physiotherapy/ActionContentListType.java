/*
 * Captures the full generic type of the action-detail reply, a RespData wrapping a list of
 * PhysiotherapyActionContent, so fastjson can parse the JSON into it.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionContent;

import java.util.List;

public class ActionContentListType extends TypeReference<RespData<List<PhysiotherapyActionContent>>> {
    public final ActionDetailCallback callback;

    public ActionContentListType(ActionDetailCallback callback) {
        super();
        this.callback = callback;
    }
}
