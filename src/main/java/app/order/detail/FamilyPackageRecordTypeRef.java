/*
 * Carries the full generic type RespData<List<FamilyPackageUsedRecord>> to fastjson's parseObject,
 * so the callback gets a list of records rather than untyped maps.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.FamilyPackageUsedRecord;

import java.util.List;

public class FamilyPackageRecordTypeRef extends TypeReference<RespData<List<FamilyPackageUsedRecord>>> {

    public final FamilyPackageRecordCallback callback;

    public FamilyPackageRecordTypeRef(FamilyPackageRecordCallback callback) {
        this.callback = callback;
    }
}
