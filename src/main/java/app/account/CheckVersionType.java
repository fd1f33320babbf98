package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.AppVersion;

/**
 * Subclass keeps RespData<AppVersion> in its generic signature so fastjson builds an AppVersion.
 */
public class CheckVersionType extends TypeReference<RespData<AppVersion>> {
    public final CheckVersionCallback callback;

    public CheckVersionType(CheckVersionCallback callback) {
        this.callback = callback;
    }
}
