/*
 * Binds SigningBankCardActivity's input fields and Next button from the given view. Utils fails
 * the binding when a required view is missing or has the wrong type. A BankCardClickListener is
 * attached to the button. unbind undoes this by nulling the activity's fields and removing the
 * click listener, and it may run only once per binding.
 */
package com.share.kouxiaoer.ui.main.home.child_health;

import app.ralsadex.BankCardClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class SigningBankCardActivity_ViewBinding implements Unbinder {
    public SigningBankCardActivity target;

    public View viewBtnNext;

    @UiThread
    public SigningBankCardActivity_ViewBinding(final SigningBankCardActivity target, View source) {
        this.target = target;

        View view;
        target.et_bank_card_no = Utils.findRequiredViewAsType(source, R.id.et_bank_card_no, "field 'et_bank_card_no'", EditText.class);
        target.tv_bank_type_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_type_name, "field 'tv_bank_type_name'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);

        // The button is also kept in viewBtnNext so unbind can still detach its listener after
        // target.btn_next is nulled.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new BankCardClickListener(this, target));

    }

    @Override
    @CallSuper
    public void unbind() {
        SigningBankCardActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_bank_card_no = null;
        target.tv_bank_type_name = null;
        target.et_name = null;
        target.et_id_card = null;
        target.et_phone = null;
        target.btn_next = null;

        // Removing the listener stops the button from keeping this binding and the activity
        // reachable.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;

    }
}
