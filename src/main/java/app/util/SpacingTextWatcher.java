/*
 * Reformats an EditText's text into space-separated groups of four as the user types and shifts
 * the cursor to match. Each pass caps the raw text at 23 characters, strips all spaces, reinserts
 * them, then calls setText. That call fires afterTextChanged again, and the selfChanging flag
 * turns the second call into a no-op; empty text only clears the flag.
 */
package app.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public final class SpacingTextWatcher implements TextWatcher {
    public boolean selfChanging;
    public final EditText editText;
    public int maxLength;
    public int groupOffset;
    public int groupSize;

    public SpacingTextWatcher(EditText editText) {
        this.editText = editText;
        selfChanging = false;
        maxLength = 23;
        groupSize = 5;
        groupOffset = 4;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            String trimmed = editText.getText().toString();
            if (!TextUtils.isEmpty(trimmed) && trimmed.length() > maxLength) {
                trimmed = trimmed.substring(0, maxLength);
            }
            if (selfChanging) {
                selfChanging = false;
                return;
            }
            selfChanging = true;

            StringBuffer buffer = new StringBuffer(trimmed);
            int cursor = editText.getSelectionStart();
            for (int index = 0; index < buffer.length(); index++) {
                if (buffer.charAt(index) == ' ') {
                    buffer.delete(index, index + 1);
                    if (index < cursor) {
                        cursor--;
                    }
                    // Stepping back re-examines the character that slid into the removed space's
                    // slot.
                    index--;
                } else if ((index - groupOffset) % groupSize == 0) {
                    // With offset 4 and size 5, a space goes at indexes 4, 9, 14 and 19, so
                    // 12345678 becomes 1234 5678. Each insert or delete before the cursor shifts
                    // the cursor by one.
                    buffer.insert(index, ' ');
                    if (index < cursor) {
                        cursor++;
                    }
                }
            }
            editText.setText(buffer);
            editText.setSelection(Math.min(buffer.length(), cursor));

        } else {
            selfChanging = false;
        }
    }
}
