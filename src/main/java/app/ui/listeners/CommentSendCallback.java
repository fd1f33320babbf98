/*
 * Turns the text from the send dialog into a submit request. The ad id, patient number and patient
 * name are read from the activity, where CommentPatientCallback stored the last two. The comment
 * body is the dialog text.
 */
package app.ui.listeners;

import com.share.kouxiaoer.ui.CommentActivity;
import com.share.kouxiaoer.view.dialog.SendTextDialog;

public class CommentSendCallback implements SendTextDialog.SendTextListener {
    public final CommentPatientCallback patientCallback;

    public CommentSendCallback(CommentPatientCallback patientCallback) {
        this.patientCallback = patientCallback;
    }

    @Override
    public void onSend(String comment) {
        patientCallback.activity.getPresenter().submitComment(patientCallback.activity, CommentActivity.getId(patientCallback.activity), CommentActivity.getPatientNo(patientCallback.activity), CommentActivity.getPatientName(patientCallback.activity), comment);
    }
}
