/*
 * Fastjson type token that keeps the List<Tip> element type inside the response wrapper, so each
 * tip parses as a Tip object.
 */
package app.appointment;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.Tip;

import java.util.List;

public class TipListType extends TypeReference<RespData<List<Tip>>> {
    public final TipListCallback callback;

    public TipListType(TipListCallback callback) {
        this.callback = callback;
    }
}
