package app.physiotherapy;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAdvice;

import java.util.List;

/**
 * The patient chooser as PhysiotherapyActionPresenter's callbacks see it: the existing-booking
 * answer, the patient's advices, and errors.
 */
public interface PhysiotherapyAdviceView extends IBaseView {

    void setLoadingState(boolean loading);

    void showAdvices(List<PhysiotherapyAdvice> advices);

    void showError(String code, String msg);
}
