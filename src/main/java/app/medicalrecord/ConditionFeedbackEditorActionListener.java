/*
 * Turns the IME send action, or an Enter key press in the feedback input, into a feedback
 * submission, provided the activity reports that the content is ready.
 */
package app.medicalrecord;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.share.kouxiaoer.ui.main.my.medical_record.ConditionFeedbackActivity;

import app.util.LogUtils;

public class ConditionFeedbackEditorActionListener implements TextView.OnEditorActionListener {
    public final ConditionFeedbackActivity activity;
    public ConditionFeedbackEditorActionListener(ConditionFeedbackActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        LogUtils.debug(activity.TAG, "actionId: " + actionId);
        // keyEvent is null for plain IME actions, hence the null check. Only the ACTION_DOWN half
        // of an Enter press matches, so the key-up does not submit a second time.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            if (ConditionFeedbackActivity.isContentReady(activity)) {
                activity.submitFeedback();
            }
            // The event is consumed even when the content isn't ready; in that case nothing is
            // submitted.
            return true;
        }
        // Other actions, such as an Enter key-up, fall through to the editor's default handling.
        return false;
    }
}
