/*
 * View callbacks SignRecordListCallback drives: the record list on status "0", otherwise an error
 * with status and message.
 */
package app.mine;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.SignRecord;

import java.util.List;

public interface SignRecordView extends IBaseView {

    /**
     * 显示签到记录
     */
    void showSignRecords(List<SignRecord> signRecords);

    /**
     * 显示错误
     */
    void showError(String status, String message);

}
