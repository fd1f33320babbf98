/*
 * View contract for the family-package used-records screen: it receives either the loaded record
 * list or an error code with its message.
 */
package app.order.detail;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.FamilyPackageUsedRecord;

import java.util.List;

public interface FamilyRecordView extends IBaseView {
    void showFamilyRecords(List<FamilyPackageUsedRecord> records);

    void onError(String code, String msg);
}
