/*
 * Fastjson type token for a RespData wrapping an AppVersion; the subclass keeps the generic
 * argument, and nothing reads the stored callback.
 */
package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.AppVersion;

public class AppVersionType extends TypeReference<RespData<AppVersion>> {
    public final CheckVersionCallback callback;

    public AppVersionType(CheckVersionCallback callback) {
        this.callback = callback;
    }
}
