/*
 * Fastjson type token for a RespData holding a List of ConditionConllectPageType. It lets
 * JSON.parseObject build the list elements with their real type and not as generic maps.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;

import java.util.List;

public class ConditionPageListType extends TypeReference<RespData<List<ConditionConllectPageType>>> {
    public final ConditionPageListCallback callback;

    public ConditionPageListType(ConditionPageListCallback callback) {
        this.callback = callback;
    }
}
