/*
 * Text watcher that refreshes the signing page's next button whenever the field it is attached to
 * changes. The before and after hooks are empty.
 */
package app.ralsadex;

import android.text.Editable;
import android.text.TextWatcher;

import com.share.kouxiaoer.ui.main.home.child_health.SigningBankCardActivity;

public class BankCardPhoneWatcher implements TextWatcher {
    public final SigningBankCardActivity activity;

    public BankCardPhoneWatcher(SigningBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Called on each character change, so the button state tracks the current text rather than
        // the text when focus left.
        SigningBankCardActivity.refreshNextButton(activity);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
