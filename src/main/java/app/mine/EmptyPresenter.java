package app.mine;

import com.share.kouxiaoer.common.BasePresenter;

/**
 * Presenter with no behavior beyond BasePresenter.
 */
public class EmptyPresenter extends BasePresenter<EmptyView> implements EmptyPresenterContract {
}
