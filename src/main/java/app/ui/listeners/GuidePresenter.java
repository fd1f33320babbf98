/*
 * Presenter for the guide screen with no behaviour beyond BasePresenter.
 */
package app.ui.listeners;

import com.share.kouxiaoer.common.BasePresenter;

public class GuidePresenter extends BasePresenter<GuideView> implements GuideContract {
}
