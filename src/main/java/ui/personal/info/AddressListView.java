/*
 * Receives from AddressListPresenter the address list, a deleted address id, refresh completion,
 * and failures with status and message.
 */
package ui.personal.info;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.Address;

import java.util.List;

/**
 * View contract of the address management screen.
 */
public interface AddressListView extends IBaseView {

    void showFailure(String code, String msg);

    void onRefreshFinished();

    void onRemoveAddressSuccess(String addressId);

    void showAddressList(List<Address> addressList);
}
