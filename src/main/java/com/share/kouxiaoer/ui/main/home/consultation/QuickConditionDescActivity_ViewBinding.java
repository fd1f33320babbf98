/*
 * Binds five display views of QuickConditionDescActivity, plus its next button, to the activity's
 * fields by id. Clicks on the button go to a NextClickListener built from this binding and the
 * activity. unbind nulls the six fields, detaches that listener and forgets both references.
 * Because target is already null after the first call, a second call throws.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.consultation.NextClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;

public class QuickConditionDescActivity_ViewBinding implements Unbinder {

    public QuickConditionDescActivity target;
    /**
     * This is kept apart from target.btn_next so that unbind can still detach the listener after
     * the activity's fields are cleared.
     */
    public View next_button;

    @UiThread
    public QuickConditionDescActivity_ViewBinding(QuickConditionDescActivity target, View source) {
        this.target = target;

        target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
        target.et_current_pathogeny = Utils.findRequiredViewAsType(source, R.id.et_current_pathogeny, "field 'et_current_pathogeny'", EditText.class);
        target.tv_upload_image_hint = Utils.findRequiredViewAsType(source, R.id.tv_upload_image_hint, "field 'tv_upload_image_hint'", TextView.class);
        target.gv_upload_photo = Utils.findRequiredViewAsType(source, R.id.gv_upload_photo, "field 'gv_upload_photo'", NotScrollGridView.class);
        target.et_consultation_question = Utils.findRequiredViewAsType(source, R.id.et_consultation_question, "field 'et_consultation_question'", EditText.class);
        View view;
        // The button is found untyped first, so one lookup serves both the typed field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
        next_button = view;
        // The listener receives both the binding and the activity, and unbind removes it again
        // through next_button.
        view.setOnClickListener(new NextClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickConditionDescActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_patient_name = null;
        target.et_current_pathogeny = null;
        target.tv_upload_image_hint = null;
        target.gv_upload_photo = null;
        target.et_consultation_question = null;
        target.btn_next = null;

        // Removing the listener lets the button stop pointing at this binding and the activity.
        next_button.setOnClickListener(null);
        next_button = null;
    }
}
