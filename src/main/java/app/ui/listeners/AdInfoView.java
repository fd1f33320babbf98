/*
 * Empty view contract for the ad screen; it adds nothing to IBaseView.
 */
package app.ui.listeners;

import com.share.kouxiaoer.common.IBaseView;

public interface AdInfoView extends IBaseView {
}
