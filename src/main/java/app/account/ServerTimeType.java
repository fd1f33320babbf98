package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.ServerTime;

/**
 * Subclass pins RespData<ServerTime> for fastjson; its field holds a ServerTimePresenter.
 */
public class ServerTimeType extends TypeReference<RespData<ServerTime>> {

    public final ServerTimePresenter callback;

    public ServerTimeType(ServerTimePresenter callback) {
        this.callback = callback;
    }
}
