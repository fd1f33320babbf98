/*
 * Presenter for the self-help question view that adds no members of its own.
 */
package app.physiotherapy;

import com.share.kouxiaoer.common.BasePresenter;

public class EmptyQuestionPresenter extends BasePresenter<SelfHelpQuestionView> implements ChoiceDialog {

}
