/*
 * A view type with no methods beyond IBaseView, used as DelegatingPresenter's view parameter.
 */
package ui.personal.info;

import com.share.kouxiaoer.common.IBaseView;

public interface DelegatingView extends IBaseView {

}
