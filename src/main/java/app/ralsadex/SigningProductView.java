/*
 * Contract the signing product callbacks use to show results. The product detail, hospital,
 * patient, order status and bank card callbacks each call their show method on success and
 * showError on failure. Loading dialog control comes from IBaseView.
 */
package app.ralsadex;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;
import com.share.kouxiaoer.entity.resp.main.home.ProductDetail;
import com.share.kouxiaoer.entity.resp.main.home.SigningProductPatient;
import com.share.kouxiaoer.entity.resp.main.home.SmsCodeBankCard;
import com.share.kouxiaoer.entity.resp.main.my.AlreadyBindBankCard;

import java.util.List;

public interface SigningProductView extends IBaseView {
    void showProductDetail(ProductDetail productDetail);

    void showError(String status, String msg);

    void showHospitals(List<Hospital> hospitals);

    void showEmptyView();

    void showPatients(List<SigningProductPatient> list);

    /**
     * Receives the order number string that OrderStatusCallback extracts for status "101".
     */
    void showOrderNo(String orderNumber);

    /**
     * Receives the card that OrderStatusCallback parses for status "100".
     */
    void showSmsCodeBankCard(SmsCodeBankCard card);

    void showUnbindSuccess();

    void showSigningSuccess();

    void showBoundBankCard(AlreadyBindBankCard card);
}
