/*
 * One-button confirm handler: on yes it calls ValvoBexActivity's static deleteCardByYlzh with the
 * activity and the card number stored when the dialog was built.
 */
package app.mine;

import com.share.kouxiaoer.ui.main.my.ValvoBexActivity;

import app.dialog.ConfirmListener;

public class ValvoBexConfirmListener implements ConfirmListener {
    public final ValvoBexActivity activity;
    public final String cardNo;

    public ValvoBexConfirmListener(ValvoBexActivity activity, String cardNo) {
        this.activity = activity;
        this.cardNo = cardNo;
    }

    @Override
    public void onClickYes() {
        ValvoBexActivity.deleteCardByYlzh(activity , cardNo);
    }
}
