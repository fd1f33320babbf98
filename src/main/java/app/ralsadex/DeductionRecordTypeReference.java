/*
 * Subclass of fastjson TypeReference that captures RespData<DeductionRecord>, so parseObject can
 * build the nested record type; it keeps the callback passed in.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.DeductionRecord;

public class DeductionRecordTypeReference extends TypeReference<RespData<DeductionRecord>> {

    public final DeductionQueryCallback callback;

    public DeductionRecordTypeReference(DeductionQueryCallback callback) {
        this.callback = callback;
    }
}
