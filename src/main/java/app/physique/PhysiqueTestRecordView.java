package app.physique;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestRecordContent;

/**
 * The physique test record list as PhysiqueTestRecordPresenter's callback sees it.
 */
public interface PhysiqueTestRecordView extends IBaseView {

    void showRecords(ConstitutionTestRecordContent content);

    void showLoadError(String errorCode, String errorMsg);
}
