/*
 * View contract for self-help questions that adds nothing beyond IBaseView.
 */
package app.physiotherapy;

import com.share.kouxiaoer.common.IBaseView;

public interface SelfHelpQuestionView extends IBaseView {

}
