/*
 * Fills MedicalRecordActivity's four view fields from the given source view. It attaches a
 * MedicalRecordClickListener, built with this binding and the activity, to the floating patient
 * button. The constructor throws if a view is missing or has the wrong type. unbind clears the
 * fields and detaches the listener, and may run only once.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.MedicalRecordClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

/**
 * Binds the records screen's views; the patient button's clicks go to MedicalRecordActivity.onClick.
 */
public class MedicalRecordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    public MedicalRecordActivity target;

    public View viewFloatPatient;

    @UiThread
    public MedicalRecordActivity_ViewBinding(MedicalRecordActivity target, View source) {
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", ListView.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_float_patient, "field 'iv_float_patient' and method 'onClick'");
        target.iv_float_patient = Utils.castView(view, R.id.iv_float_patient, "field 'iv_float_patient'", ImageView.class);
        // Kept so unbind can still remove the listener after the activity's own field is cleared.
        viewFloatPatient = view;
        view.setOnClickListener(new MedicalRecordClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicalRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call fails at the check above.
        this.target = null;

        target.refresh_layout = null;
        target.lv_content = null;
        target.layout_empty = null;
        target.iv_float_patient = null;

        // Detaches the listener that was built with this binding and the activity.
        viewFloatPatient.setOnClickListener(null);
        viewFloatPatient = null;
    }
}
