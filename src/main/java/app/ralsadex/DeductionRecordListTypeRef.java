/*
 * Subclasses fastjson's TypeReference so parsing keeps the element type of
 * RespData<List<DeductionRecord>>, and the list holds DeductionRecord objects rather than untyped
 * JSON.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.DeductionRecord;

import java.util.List;

public class DeductionRecordListTypeRef extends TypeReference<RespData<List<DeductionRecord>>> {
    public final DeductionRecordCallback callback;

    public DeductionRecordListTypeRef(DeductionRecordCallback callback) {
        this.callback = callback;
    }
}
