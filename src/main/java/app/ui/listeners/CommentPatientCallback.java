/*
 * Runs once a patient is picked in the chooser dialog. It stores the patient's number and name on
 * the activity, then opens the text dialog whose send button submits the comment.
 */
package app.ui.listeners;

import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.CommentActivity;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;
import com.share.kouxiaoer.view.dialog.SendTextDialog;

public class CommentPatientCallback implements ChoosePatientDialog.OnPatientChosenListener {
    public final CommentActivity activity;

    public CommentPatientCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatientChosen(ValvoBex card) {
        CommentActivity.setPatientNo(activity, card.getYlzh());
        CommentActivity.setPatientName(activity, card.getXm());

        // The dialog is created and wired only on the first pick. Later picks reuse it, so its
        // listener is set once.
        if (CommentActivity.getSendTextDialog(activity) == null) {
            CommentActivity.setSendTextDialog(activity, new SendTextDialog(activity, 2131820554));
            CommentActivity.getSendTextDialog(activity).setListener(new CommentSendCallback(this));
        }

        CommentActivity.getSendTextDialog(activity).show();
    }
}
