package app.ui.listeners;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.MainActivity;

/**
 * Confirms the notice that a hospital card's information is incomplete; the notice only informs.
 */
public class CardInfoConfirmListener implements ConfirmListener {
    public final MainActivity activity;

    public CardInfoConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
    }
}
