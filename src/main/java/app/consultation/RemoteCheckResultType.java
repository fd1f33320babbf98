/*
 * Fastjson type token for a RespData<CheckRemoteConsultationNotComplete>, so RemoteCheckCallback
 * receives the typed check result.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.CheckRemoteConsultationNotComplete;

public class RemoteCheckResultType extends TypeReference<RespData<CheckRemoteConsultationNotComplete>> {
    public final RemoteCheckCallback callback;

    public RemoteCheckResultType(RemoteCheckCallback callback) {
        this.callback = callback;
    }
}
