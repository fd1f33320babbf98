/*
 * Keeps RespData<String> as the runtime target type when fastjson parses the push-switch response
 * in PushSwitchCallback.
 */
package app.testui;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class PushSwitchTypeRef extends TypeReference<RespData<String>> {
    public final PushSwitchCallback owner;

    public PushSwitchTypeRef(PushSwitchCallback owner) {
        this.owner = owner;
    }
}
