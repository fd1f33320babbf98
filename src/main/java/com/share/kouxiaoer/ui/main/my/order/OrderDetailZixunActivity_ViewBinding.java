/*
 * Finds each of the activity's views by id, stores them in its fields, and attaches listener
 * objects for the long click on the order number and for the refund and pay clicks. unbind undoes
 * all of this.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.order.detail.ZixunClickHandler;
import app.order.detail.ZixunClickListener;
import app.order.detail.ZixunLongClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;

public class OrderDetailZixunActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    public OrderDetailZixunActivity target;

    /**
     * Kept so that unbind can detach their listeners after the target's fields are cleared.
     */
    public View orderNoView;
    public View refundView;
    public View payView;

    @UiThread
    public OrderDetailZixunActivity_ViewBinding(OrderDetailZixunActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view
        // has the wrong type, so the layout must contain every bound id.
        target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
        target.tv_order_info_and_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_order_info_and_patient_name, "field 'tv_order_info_and_patient_name'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no' and method 'onLongClick'");
        target.tv_order_no = Utils.castView(view1, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        orderNoView = view1;
        // The listener gets both this binding and the target activity.
        view1.setOnLongClickListener(new ZixunLongClickListener(this, target));
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
        target.tv_sevice_type = Utils.findRequiredViewAsType(source, R.id.tv_sevice_type, "field 'tv_sevice_type'", TextView.class);
        target.tv_fuzhen_time = Utils.findRequiredViewAsType(source, R.id.tv_fuzhen_time, "field 'tv_fuzhen_time'", TextView.class);
        target.layout_bingshi = Utils.findRequiredViewAsType(source, R.id.layout_bingshi, "field 'layout_bingshi'", LinearLayout.class);
        target.tv_bingshi = Utils.findRequiredViewAsType(source, R.id.tv_bingshi, "field 'tv_bingshi'", ExpandableTextView.class);
        target.layout_reminder = Utils.findRequiredViewAsType(source, R.id.layout_reminder, "field 'layout_reminder'", LinearLayout.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onClick'");
        target.tv_refund = Utils.castView(view2, R.id.tv_refund, "field 'tv_refund'", TextView.class);
        refundView = view2;
        // The refund and pay views get separate listener classes, although both map to the
        // activity's onClick.
        view2.setOnClickListener(new ZixunClickListener(this, target));
        View view3 = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
        target.btn_pay = Utils.castView(view3, R.id.btn_pay, "field 'btn_pay'", Button.class);
        payView = view3;
        view3.setOnClickListener(new ZixunClickHandler(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderDetailZixunActivity target = this.target;
        // A second unbind fails fast instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped before the fields are cleared.
        this.target = null;

        target.scrollView_root = null;
        target.tv_order_info_and_patient_name = null;
        target.tv_order_no = null;
        target.tv_status = null;
        target.tv_patient_name = null;
        target.tv_sevice_type = null;
        target.tv_fuzhen_time = null;
        target.layout_bingshi = null;
        target.tv_bingshi = null;
        target.layout_reminder = null;
        target.tv_total = null;
        target.tv_refund = null;
        target.btn_pay = null;

        // Detaching the listeners removes their references to this binding and the activity.
        orderNoView.setOnLongClickListener(null);
        orderNoView = null;
        refundView.setOnClickListener(null);
        refundView = null;
        payView.setOnClickListener(null);
        payView = null;
    }

}
