/*
 * Captures RespData<String> for fastjson. The owner field holds the ScoreCallback passed in.
 */
package app.medicalrecord;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class ScoreTypeReference extends TypeReference<RespData<String>> {
    public final ScoreCallback owner;
    public ScoreTypeReference(ScoreCallback owner) {
        this.owner = owner;
    }
}
