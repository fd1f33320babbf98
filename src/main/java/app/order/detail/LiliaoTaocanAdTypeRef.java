/*
 * Named fastjson TypeReference that fixes RespData<LiliaoTaocanAd> as the parse target. It also
 * keeps the ad callback that creates it.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.LiliaoTaocanAd;

public class LiliaoTaocanAdTypeRef extends TypeReference<RespData<LiliaoTaocanAd>> {
    public final LiliaoTaocanAdCallback callback;

    public LiliaoTaocanAdTypeRef(LiliaoTaocanAdCallback callback) {
        this.callback = callback;
    }
}
