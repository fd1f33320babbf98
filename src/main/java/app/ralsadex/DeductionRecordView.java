/*
 * Screen contract for the deduction-record list: it receives the fetched records, or a failure
 * code with its message.
 */
package app.ralsadex;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.DeductionRecord;

import java.util.List;

/**
 * 扣费记录
 */
public interface DeductionRecordView extends IBaseView {
    void showDeductionRecords(List<DeductionRecord> deductionRecords);

    void showFailure(String mistake, String message);
}
