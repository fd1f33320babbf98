/*
 * Screen contract for scoring: confirm the submission or show an error.
 */
package app.medicalrecord;

import com.share.kouxiaoer.common.IBaseView;

public interface ScoreView extends IBaseView {
    void showSubmitted();
    void showError(String status, String msg);
}
