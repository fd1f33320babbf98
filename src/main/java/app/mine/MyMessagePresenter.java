/*
 * Presenter with no behavior beyond BasePresenter, bound to the method-less EmptyView.
 */
package app.mine;

import com.share.kouxiaoer.common.BasePresenter;

public class MyMessagePresenter extends BasePresenter<EmptyView> implements EmptyPresenterContract {
}
