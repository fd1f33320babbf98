/*
 * Screens implement this to receive add and modify address results from AddressPresenter.
 */
package ui.personal.info;

import com.share.kouxiaoer.common.IBaseView;

public interface AddressView extends IBaseView {

    void showFailure(String code, String msg);

    void onModifyAddressSuccess();

    void onAddAddressSuccess();

}
