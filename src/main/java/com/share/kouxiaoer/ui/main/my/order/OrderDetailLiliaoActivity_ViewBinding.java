/*
 * Connects OrderDetailLiliaoActivity's view fields to views found under a source view and attaches
 * its click and long-click listeners. unbind then clears all of it. The constructor looks up each
 * required view by id and expected type. It keeps the order-number view, refund view and pay
 * button in private fields so unbind can detach their listeners. unbind works once, and a second
 * call throws.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.order.detail.LiliaoClickListener;
import app.order.detail.LiliaoDebounceClickListener;
import app.order.detail.LiliaoLongClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class OrderDetailLiliaoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so null means the binding has already been released.
     */
    private OrderDetailLiliaoActivity target;

    @UiThread
    public OrderDetailLiliaoActivity_ViewBinding(OrderDetailLiliaoActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes the lookup fail with a message naming the
        // field.
        target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
        target.tv_order_info_and_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_order_info_and_patient_name, "field 'tv_order_info_and_patient_name'", TextView.class);
        View view;
        // Fetched as a plain View so the same reference can be cast into the field and kept for
        // detaching the listener.
        view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no' and method 'onLongClick'");
        target.tv_order_no = Utils.castView(view, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        orderNoView = view;
        // The listener receives both this binding and the target activity.
        orderNoView.setOnLongClickListener(new LiliaoLongClickListener(this, target));
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_validity_time = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tv_validity_time'", TextView.class);
        target.tv_sms_code = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tv_sms_code'", TextView.class);
        target.lv_liliao_content = Utils.findRequiredViewAsType(source, R.id.lv_liliao_content, "field 'lv_liliao_content'", NotScrollListView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.layout_present_price = Utils.findRequiredViewAsType(source, R.id.layout_present_price, "field 'layout_present_price'", LinearLayout.class);
        target.tv_present_price = Utils.findRequiredViewAsType(source, R.id.tv_present_price, "field 'tv_present_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onClick'");
        target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
        refundView = view;
        refundView.setOnClickListener(new LiliaoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
        target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
        payButtonView = view;
        // The pay button gets LiliaoDebounceClickListener, while the refund view gets
        // LiliaoClickListener.
        payButtonView.setOnClickListener(new LiliaoDebounceClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the rest of unbind can still clear the
        // target after the binding is marked released.
        OrderDetailLiliaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView_root = null;
        target.tv_order_info_and_patient_name = null;
        target.tv_order_no = null;
        target.tv_status = null;
        target.tv_name = null;
        target.tv_age = null;
        target.tv_validity_time = null;
        target.tv_sms_code = null;
        target.lv_liliao_content = null;
        target.tv_total = null;
        target.layout_present_price = null;
        target.tv_present_price = null;
        target.tv_refund = null;
        target.btn_pay = null;

        // Listeners are detached through the stored views, because the target's fields are already
        // null at this point.
        orderNoView.setOnLongClickListener(null);
        orderNoView = null;
        refundView.setOnClickListener(null);
        refundView = null;
        payButtonView.setOnClickListener(null);
        payButtonView = null;
    }

    /**
     * Held only so that unbind can remove the listeners set in the constructor.
     */
    private View orderNoView;
    private View refundView;
    private View payButtonView;
}
