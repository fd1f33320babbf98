/*
 * Shows the nickname screen's clear icon while the field has text and hides it when the field is
 * empty; only onTextChanged does any work.
 */
package ui.personal.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.share.kouxiaoer.ui.main.my.personal_info.NickNameActivity;

import app.util.TextFormatUtils;

public class ClearIconTextWatcher implements TextWatcher {

    public final NickNameActivity activity;

    public ClearIconTextWatcher(NickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Example: typing "a" into an empty field turns a GONE icon VISIBLE, and deleting it back
        // to "" hides the icon again.
        if (TextFormatUtils.isEmpty(charSequence)) {
            // Visibility only moves between VISIBLE and GONE; an icon that is INVISIBLE stays that
            // way in both branches.
            if (activity.iv_clear.getVisibility() == View.VISIBLE) {
                activity.iv_clear.setVisibility(View.GONE);
            }
        } else {
            if (activity.iv_clear.getVisibility() == View.GONE) {
                activity.iv_clear.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
