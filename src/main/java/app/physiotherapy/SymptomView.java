/*
 * Callbacks that SymptomPresenter drives: lists of symptom types and symptoms to display, and an
 * error tagged with the api it came from.
 */
package app.physiotherapy;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.Symptom;
import com.share.kouxiaoer.entity.resp.main.home.SymptomType;

import java.util.List;

/**
 * The symptom chooser as SymptomPresenter sees it.
 */
public interface SymptomView extends IBaseView {

    void showSymptomTypes(List<SymptomType> datas);

    void showSymptoms(List<Symptom> datas);

    void showError(String api, String errorMsg);
}
