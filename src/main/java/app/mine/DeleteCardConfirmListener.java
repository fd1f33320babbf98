/*
 * Confirm/cancel handler for removing a card: confirming asks the activity's presenter to unbind
 * the card at the stored index, and cancelling does nothing.
 */
package app.mine;

import com.share.kouxiaoer.ui.main.my.ValvoBexActivity;

import app.dialog.ConfirmCancelListener;

public class DeleteCardConfirmListener implements ConfirmCancelListener {

    public final ValvoBexActivity activity;
    public final int index;

    public DeleteCardConfirmListener(ValvoBexActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClickYes() {
        UnbindCardPresenter valvoBexPresenter = activity.getPresenter();
        // The index must still be a valid position in activity.cards at click time; that card's
        // getYlzh value identifies it to unbindCard.
        valvoBexPresenter.unbindCard(activity, activity.cards.get(index).getYlzh());
    }

    @Override
    public void onClickNo() {

    }
}
