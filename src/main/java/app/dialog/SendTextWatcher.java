/*
 * Keeps the send button in step with the text field: on each text change it enables or disables
 * the button and picks one of two colour resources, depending on whether the text is empty.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import android.support.v4.content.res.ResourcesCompat;
import app.util.TextFormatUtils;

import com.share.kouxiaoer.view.dialog.SendTextDialog;

public class SendTextWatcher implements TextWatcher {
    public final SendTextDialog dialog;

    public SendTextWatcher(SendTextDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only onTextChanged reacts; the before and after hooks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // the send button is disabled and recoloured while the text is empty
        if (TextFormatUtils.isEmpty(s)) {
            dialog.tv_send.setEnabled(false);
            // A null theme makes ResourcesCompat.getColor resolve the colour without theme
            // attributes.
            dialog.tv_send.setTextColor(ResourcesCompat.getColor(dialog.getContext().getResources(),
                    2131099742, null));
        } else {
            dialog.tv_send.setEnabled(true);
            // The enabled state uses a different colour resource from the empty case; both are
            // looked up on every change.
            dialog.tv_send.setTextColor(ResourcesCompat.getColor(dialog.getContext().getResources(),
                    2131099746, null));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
