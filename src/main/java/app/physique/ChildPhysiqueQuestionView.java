/*
 * Contract the questionnaire screen implements. It receives the loaded questions, the test results
 * after answers are submitted, and failures as status and message, on top of the loading-dialog
 * methods it inherits from IBaseView.
 */
package app.physique;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.ChildBodyConstitutionQuestion;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;

import java.util.ArrayList;
import java.util.List;

public interface ChildPhysiqueQuestionView extends IBaseView {

    /**
     * 展示测试结果
     *
     * @param results 测试结果
     */
    void showTestResults(ArrayList<ConstitutionTestResult> results);

    /**
     * 显示错误信息
     *  @param status
     * @param msg
     */
    void showFailure(String status, String msg);

    /**
     * 展示问卷列表
     * @param list
     */
    void showQuestions(List<ChildBodyConstitutionQuestion> list);
}
