/*
 * Helpers that change how an EditText shows its text: digit grouping through SpacingTextWatcher,
 * masked or plain password text, and replacing the text while leaving the cursor at the end.
 */
package app.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class EditTextUtils {
    public static void addSpacingTextWatcher(EditText editText) {
        editText.addTextChangedListener(new SpacingTextWatcher(editText));
    }

    public static void setPasswordVisible(EditText editText, boolean passwordVisible) {
        if (passwordVisible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // After the swap the cursor goes after the last character and the field takes focus, so
        // typing continues at the end.
        editText.setSelection(editText.length());
        editText.requestFocus();
    }

    public static void setTextAndMoveCursor(EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(editText.length()); // 光标移到最后
    }
}
