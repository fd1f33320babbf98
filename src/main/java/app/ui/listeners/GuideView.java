/*
 * Empty view contract for the guide screen; it adds nothing to IBaseView.
 */
package app.ui.listeners;

import com.share.kouxiaoer.common.IBaseView;

public interface GuideView extends IBaseView {
}
