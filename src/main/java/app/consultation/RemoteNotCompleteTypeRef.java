/*
 * Fastjson type token for a RespData holding a CheckRemoteConsultationNotComplete, built by
 * RemoteNotCompleteCallback. The subclass fixes the generic argument for parsing and keeps the
 * creating callback.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.CheckRemoteConsultationNotComplete;

public class RemoteNotCompleteTypeRef extends TypeReference<RespData<CheckRemoteConsultationNotComplete>> {

    public final RemoteNotCompleteCallback callback;

    public RemoteNotCompleteTypeRef(RemoteNotCompleteCallback callback) {
        this.callback = callback;
    }
}
