/*
 * Fastjson type token carrying the generic type of a HomeInfo response wrapper, so its data parses
 * as that class.
 */
package app.appointment;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.HomeInfo;

public class HomeInfoType extends TypeReference<RespData<HomeInfo>> {
    public final HomeInfoCallback callback;

    public HomeInfoType(HomeInfoCallback callback) {
        this.callback = callback;
    }
}
