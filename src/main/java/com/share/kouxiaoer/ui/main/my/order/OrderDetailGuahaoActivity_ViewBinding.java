/*
 * Binds the activity's views and click handling by hand, in the shape of ButterKnife's generated
 * bindings. The constructor looks up each required view in the source view and stores it in the
 * matching public field of the activity. For the refund, cancel and pay views it also keeps its
 * own reference and sets a listener built from this binding and the activity. unbind may run only
 * once: it clears the activity's view fields, then removes and drops the three listeners.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.order.detail.GuahaoClickListener;
import app.order.detail.GuahaoDebounceClickListener;
import app.order.detail.GuahaoSecondClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;

public class OrderDetailGuahaoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    public OrderDetailGuahaoActivity target;

    /**
     * Kept here so that unbind can still remove the click listeners after the activity's fields
     * are nulled.
     */
    public View refundView, cancelView, payView;

    @UiThread
    public OrderDetailGuahaoActivity_ViewBinding(OrderDetailGuahaoActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's lookup throws IllegalStateException when the id is missing or the view has
        // the wrong type, and the message names the field.
        target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
        target.tv_order_info_and_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_order_info_and_patient_name, "field 'tv_order_info_and_patient_name'", TextView.class);
        target.iv_doctor_head = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'iv_doctor_head'", ImageView.class);
        target.tv_patient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tv_patient'", TextView.class);
        target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", TextView.class);
        target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
        target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
        target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
        target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        target.tv_present_price = Utils.findRequiredViewAsType(source, R.id.tv_present_price, "field 'tv_present_price'", TextView.class);
        target.layout_reminder = Utils.findRequiredViewAsType(source, R.id.layout_reminder, "field 'layout_reminder'", LinearLayout.class);
        target.tv_reminder_content = Utils.findRequiredViewAsType(source, R.id.tv_reminder_content, "field 'tv_reminder_content'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        // Looked up untyped and then cast, so the plain View can be kept and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onClick'");
        target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
        refundView = view;
        // Each of the three clickable views gets its own listener class, and each is built with
        // this binding and the activity.
        view.setOnClickListener(new GuahaoClickListener(this, target));
        target.tv_clause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tv_clause'", TextView.class);
        target.layout_button = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layout_button'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
        target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new GuahaoDebounceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
        target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
        payView = view;
        view.setOnClickListener(new GuahaoSecondClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderDetailGuahaoActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView_root = null;
        target.tv_order_info_and_patient_name = null;
        target.iv_doctor_head = null;
        target.tv_patient = null;
        target.tv_doctor = null;
        target.tv_hospital = null;
        target.tv_period = null;
        target.tv_sort = null;
        target.tv_original_price = null;
        target.tv_present_price = null;
        target.layout_reminder = null;
        target.tv_reminder_content = null;
        target.tv_total = null;
        target.tv_refund = null;
        target.tv_clause = null;
        target.layout_button = null;
        target.btn_cancel = null;
        target.btn_pay = null;

        // Only these saved references can still reach the views, so the listeners are cleared
        // through them and then dropped.
        refundView.setOnClickListener(null);
        refundView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
