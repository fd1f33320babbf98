/*
 * Butter Knife binding for the order detail screen. The constructor looks up each required view in
 * the source view, stores it into the activity's fields, and attaches listener objects to the
 * order number (long press), the refund link and the pay button. It keeps those three views so
 * unbind can later detach the listeners. unbind clears the target reference first, so a second
 * call is detected, then nulls every bound field.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.order.detail.JianchaLongClickListener;
import app.order.detail.JianchaClickListener;
import app.order.detail.JianchaClickListener2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;

public class OrderDetailJianchaActivity_ViewBinding implements Unbinder {
    public OrderDetailJianchaActivity target;

    /**
     * Kept only so unbind can remove the listeners attached in the constructor.
     */
    public View orderNoView;
    public View refundView;
    public View payView;

    @UiThread
    public OrderDetailJianchaActivity_ViewBinding(final OrderDetailJianchaActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has
        // another type; the quoted text names the field in that error.
        target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'",
                MyScrollView.class);
        target.tv_order_info_and_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_order_info_and_patient_name,
                "field 'tv_order_info_and_patient_name'", TextView.class);

        // Found as a plain View first so the same instance can be cast into the field and also get
        // a listener.
        View v1 = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no' and method 'onLongClick'");
        target.tv_order_no = Utils.castView(v1, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        orderNoView = v1;
        // The long-press handler is built with both this binding and the target activity.
        v1.setOnLongClickListener(new JianchaLongClickListener(this, target));

        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_jiancha_status = Utils.findRequiredViewAsType(source, R.id.tv_jiancha_status, "field 'tv_jiancha_status'",
                TextView.class);
        target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_songjian_doctor = Utils.findRequiredViewAsType(source, R.id.tv_songjian_doctor, "field 'tv_songjian_doctor'",
                TextView.class);
        target.tv_biaoben_type = Utils.findRequiredViewAsType(source, R.id.tv_biaoben_type, "field 'tv_biaoben_type'",
                TextView.class);
        target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
        target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
        target.tv_feiyong = Utils.findRequiredViewAsType(source, R.id.tv_feiyong, "field 'tv_feiyong'", TextView.class);
        target.tv_tiaoma = Utils.findRequiredViewAsType(source, R.id.tv_tiaoma, "field 'tv_tiaoma'", TextView.class);
        target.iv_tiaoma_code = Utils.findRequiredViewAsType(source, R.id.iv_tiaoma_code, "field 'iv_tiaoma_code'",
                ImageView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);

        View v2 = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onClick'");
        target.tv_refund = Utils.castView(v2, R.id.tv_refund, "field 'tv_refund'", TextView.class);
        refundView = v2;
        // The refund link and the pay button get separate listener classes, even though both
        // bindings name onClick.
        v2.setOnClickListener(new JianchaClickListener(this, target));

        View v3 = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
        target.btn_pay = Utils.castView(v3, R.id.btn_pay, "field 'btn_pay'", Button.class);
        payView = v3;
        v3.setOnClickListener(new JianchaClickListener2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailJianchaActivity t = target;

        // A second unbind reaches this check because target was set to null by the first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so a repeated call fails at the check above instead of running
        // again.
        target = null;

        t.scrollView_root = null;
        t.tv_order_info_and_patient_name = null;
        t.tv_order_no = null;
        t.tv_status = null;
        t.tv_jiancha_status = null;
        t.tv_date_time = null;
        t.tv_name = null;
        t.tv_sex = null;
        t.tv_age = null;
        t.tv_songjian_doctor = null;
        t.tv_biaoben_type = null;
        t.tv_hospital = null;
        t.tv_project = null;
        t.tv_feiyong = null;
        t.tv_tiaoma = null;
        t.iv_tiaoma_code = null;
        t.tv_total = null;
        t.tv_refund = null;
        t.btn_pay = null;

        // Removing the listeners drops the views' references to the listener objects, which were
        // built with the activity.
        orderNoView.setOnLongClickListener(null);
        orderNoView = null;

        refundView.setOnClickListener(null);
        refundView = null;

        payView.setOnClickListener(null);
        payView = null;
    }
}
