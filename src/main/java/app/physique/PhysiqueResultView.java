package app.physique;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;

import java.util.List;

/**
 * The physique result screen as LoginPresenter's callback sees it.
 */
public interface PhysiqueResultView extends IBaseView {

    void onResultsLoaded(List<ConstitutionTestResult> results);

    void showError(String title, String msg);
}
