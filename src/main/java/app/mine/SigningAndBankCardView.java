/*
 * View contract for the signing and bank-card screen, filled by AlreadySigningCallback and
 * BankCardCallback.
 */
package app.mine;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.AlreadyBindBankCard;
import com.share.kouxiaoer.entity.resp.main.my.AlreadySigningPatient;

import java.util.List;

public interface SigningAndBankCardView extends IBaseView {
    void showFailure(String code, String msg);

    /**
     * The flag is passed back unchanged from the load call that produced the list.
     */
    void showSigningPatients(List<AlreadySigningPatient> data, boolean showErrorOnFailure);

    void showBankCard(AlreadyBindBankCard content);
}
