/*
 * Subclass of fastjson TypeReference that captures RespData<AlreadySigningPatientProject>, so
 * parseObject builds the nested project type; it keeps the callback passed in.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.AlreadySigningPatientProject;

public class ProjectTypeReference extends TypeReference<RespData<AlreadySigningPatientProject>> {

    public final ProjectQueryCallback callback;

    public ProjectTypeReference(ProjectQueryCallback callback) {
        this.callback = callback;
    }

}
