package app.mine;

import com.share.kouxiaoer.common.IBaseView;

/**
 * View contract adding nothing to IBaseView, used by MyMessagePresenter.
 */
public interface EmptyView extends IBaseView {

}
