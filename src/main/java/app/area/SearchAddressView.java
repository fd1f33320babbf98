/*
 * Address-search view contract; declares nothing beyond the base view.
 */
package app.area;

import com.share.kouxiaoer.common.IBaseView;

public interface SearchAddressView extends IBaseView {
}
