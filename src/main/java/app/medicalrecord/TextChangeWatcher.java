/*
 * Acts only in onTextChanged, where the whole new text is at hand, and leaves the before and after
 * hooks empty, so each keystroke or paste re-checks the button.
 */
package app.medicalrecord;

import android.text.Editable;
import android.text.TextWatcher;

import com.share.kouxiaoer.ui.main.my.medical_record.ConditionFeedbackActivity;

import app.util.TextFormatUtils;

/**
 * Keeps the feedback screen's send button in step with the input: enabled only with text.
 */
public class TextChangeWatcher implements TextWatcher {
    public final ConditionFeedbackActivity activity;

    public TextChangeWatcher(ConditionFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Deleting all the text turns the button off again.
        activity.iv_send.setEnabled(!TextFormatUtils.isEmpty(s));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
