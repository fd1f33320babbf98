/*
 * Presenter for a ViewContract view that adds no members to BasePresenter.
 */
package ui.personal.info;

import com.share.kouxiaoer.common.BasePresenter;

public class ContractPresenter extends BasePresenter<ViewContract> implements PresenterContract {

}
