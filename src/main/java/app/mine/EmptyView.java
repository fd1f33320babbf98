package app.mine;

import com.share.kouxiaoer.common.IBaseView;

/**
 * View contract adding nothing to IBaseView, used by EmptyPresenter.
 */
public interface EmptyView extends IBaseView {

}
