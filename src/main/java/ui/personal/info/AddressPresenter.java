/*
 * Starts add-address and modify-address requests for an attached AddressView, showing its loading
 * dialog before subscribing a callback for the reply. Each callback reads mView through the static
 * methods when the reply arrives, so it reaches whatever view is attached at that moment and casts
 * it to AddressView.
 */
package ui.personal.info;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.AddAddressParam;
import com.share.kouxiaoer.entity.req.ModifyAddressParam;

public class AddressPresenter extends BasePresenter<AddressView> implements AddressContract {

    // Accessors that let the request callbacks reach the attached view.
    public static Object viewForAddFailure(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForAddFinish(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForAddSuccess(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForModifyFailure(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForModifyFinish(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForModifySuccess(AddressPresenter presenter) {
        return presenter.mView;
    }

    public void addAddress(Context context, AddAddressParam param) {
        // With no view attached, no request is sent and no dialog is shown.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            // The callback receives this presenter so its success, failure and finish paths can
            // reach the view through the methods above.
            addSubscription(getApiService(context).addAddress(param), new AddAddressCallback(this));
        }
    }

    /**
     * Same flow as addAddress, except that the reply goes to ModifyAddressCallback and success
     * ends in onModifyAddressSuccess.
     */
    public void modifyAddress(Context context, ModifyAddressParam param) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            addSubscription(getApiService(context).modifyAddress(param), new ModifyAddressCallback(this));
        }
    }

}
