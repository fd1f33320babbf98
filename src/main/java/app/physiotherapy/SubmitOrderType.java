/*
 * Captures the generic type RespData of PhysiotherapyActionSubmitOrder so fastjson can parse the
 * submit-order reply into it.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionSubmitOrder;

public class SubmitOrderType extends TypeReference<RespData<PhysiotherapyActionSubmitOrder>> {
    public final SubmitOrderCallback callback;

    public SubmitOrderType(SubmitOrderCallback callback) {
        super();
        this.callback = callback;
    }
}
