/*
 * Binds the activity's layout in the ButterKnife style: the constructor looks up each required
 * view by id in source and assigns it to the activity's public fields. It then gives each of the
 * three clickable views its own listener object, built with this binding and the activity. unbind
 * reverses all of this once: it drops the target, nulls the view fields and removes the listeners;
 * a second call throws.
 */
package com.share.kouxiaoer.ui.main.my.hospaital_card;

import app.valvobex.UpdateValvoBexClickListener;
import app.valvobex.UpdateValvoBexOnClickListener;
import app.valvobex.UpdateValvoBexSecondClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class UpdateValvoBexActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public UpdateValvoBexActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    public View provinceView;
    public View addressSearchView;
    public View submitView;

    @UiThread
    public UpdateValvoBexActivity_ViewBinding(final UpdateValvoBexActivity target, View source) {
        this.target = target;

        View view;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.layout_id_card_no = Utils.findRequiredViewAsType(source, R.id.layout_id_card_no, "field 'layout_id_card_no'", LinearLayout.class);
        target.et_id_card_no = Utils.findRequiredViewAsType(source, R.id.et_id_card_no, "field 'et_id_card_no'", EditText.class);
        target.layout_guardian_name_and_relationship = Utils.findRequiredViewAsType(source, R.id.layout_guardian_name_and_relationship, "field 'layout_guardian_name_and_relationship'", LinearLayout.class);
        target.et_guardian_name = Utils.findRequiredViewAsType(source, R.id.et_guardian_name, "field 'et_guardian_name'", EditText.class);
        target.et_guardian_relationship = Utils.findRequiredViewAsType(source, R.id.et_guardian_relationship, "field 'et_guardian_relationship'", EditText.class);
        target.layout_guardian_name_and_relationship_line = Utils.findRequiredViewAsType(source, R.id.layout_guardian_name_and_relationship_line, "field 'layout_guardian_name_and_relationship_line'", LinearLayout.class);
        target.layout_guardian_id_card_no = Utils.findRequiredViewAsType(source, R.id.layout_guardian_id_card_no, "field 'layout_guardian_id_card_no'", LinearLayout.class);
        target.et_guardian_id_card_no = Utils.findRequiredViewAsType(source, R.id.et_guardian_id_card_no, "field 'et_guardian_id_card_no'", EditText.class);
        target.layout_guardian_id_card_no_line = Utils.findRequiredViewAsType(source, R.id.layout_guardian_id_card_no_line, "field 'layout_guardian_id_card_no_line'", LinearLayout.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
        // The view is looked up by id only, then stored so its listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.provinceView, "method 'onClick'");
        provinceView = view;
        view.setOnClickListener(new UpdateValvoBexClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.addressSearchView, "method 'onClick'");
        addressSearchView = view;
        view.setOnClickListener(new UpdateValvoBexOnClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.submitView, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new UpdateValvoBexSecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateValvoBexActivity target = this.target;
        // Fails fast on a second unbind instead of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity with no references to the views.
        target.et_name = null;
        target.tv_sex = null;
        target.tv_birthday = null;
        target.layout_id_card_no = null;
        target.et_id_card_no = null;
        target.layout_guardian_name_and_relationship = null;
        target.et_guardian_name = null;
        target.et_guardian_relationship = null;
        target.layout_guardian_name_and_relationship_line = null;
        target.layout_guardian_id_card_no = null;
        target.et_guardian_id_card_no = null;
        target.layout_guardian_id_card_no_line = null;
        target.tv_area = null;
        target.et_address_detail = null;

        // Each listener is removed before its view reference is dropped, since after this the view
        // can no longer be reached.
        provinceView.setOnClickListener(null);
        provinceView = null;
        addressSearchView.setOnClickListener(null);
        addressSearchView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
