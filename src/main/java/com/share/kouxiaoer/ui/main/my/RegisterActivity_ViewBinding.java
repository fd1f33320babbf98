/*
 * Looks up the registration screen's views by id and writes them into the activity's public
 * fields. It also attaches the two button click listeners. unbind reverses all of this and can run
 * only once.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.RegisterClickListener;
import app.mine.RegisterClickListener2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.TimerButton;
import com.share.kouxiaoer.R;

public class RegisterActivity_ViewBinding implements Unbinder {

    public RegisterActivity target;
    public View smsButtonView;
    public View submitView;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.et_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd'", EditText.class);
        target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
        // The SMS button is looked up once and used both as the activity field and as the click
        // target. The description string names both, so a missing view can be reported for either
        // use.
        View view = Utils.findRequiredView(source, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code' and method 'onClick'");
        target.timer_btn_get_sms_code = Utils.castView(view, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code'", TimerButton.class);
        smsButtonView = view;
        smsButtonView.setOnClickListener(new RegisterClickListener(this, target));
        target.tv_clause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tv_clause'", TextView.class);

        // The register button has no field in the activity. It is kept in submitView only so that
        // unbind can detach its listener.
        submitView = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
        submitView.setOnClickListener(new RegisterClickListener2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_pwd = null;
        target.et_confirm_pwd = null;
        target.et_sms_code = null;
        target.timer_btn_get_sms_code = null;
        target.tv_clause = null;

        // Clearing the listeners removes the views' references to this binding and to the
        // activity.
        smsButtonView.setOnClickListener(null);
        smsButtonView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }

}
