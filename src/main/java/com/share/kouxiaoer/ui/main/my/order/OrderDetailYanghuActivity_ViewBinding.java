/*
 * Binds the views of the OrderDetailYanghuActivity layout to the activity's fields and attaches
 * its three listeners; unbind reverses this. The constructor finds each required view by id in
 * source and stores it on the target. For tv_order_no, tv_refund and btn_pay, it also keeps the
 * raw View and sets a listener built from this binding and the activity. unbind may run once after
 * construction, and a second call throws.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.order.detail.YanghuClickListener;
import app.order.detail.YanghuDebounceClickListener;
import app.order.detail.YanghuLongClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;

public class OrderDetailYanghuActivity_ViewBinding implements Unbinder {
  public OrderDetailYanghuActivity target;

  /**
   * The three saved views let unbind detach listeners after the activity's fields have been
   * nulled.
   */
  public View orderNoView;

  public View refundView;

  public View payView;

  @UiThread
  public OrderDetailYanghuActivity_ViewBinding(final OrderDetailYanghuActivity target,
      View source) {
    this.target = target;

    View view;
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
    target.tv_order_info_and_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_order_info_and_patient_name, "field 'tv_order_info_and_patient_name'", TextView.class);
    // One lookup feeds both the typed field, checked by castView, and the long-click listener, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no' and method 'onLongClick'");
    target.tv_order_no = Utils.castView(view, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    orderNoView = view;
    view.setOnLongClickListener(new YanghuLongClickListener(this, target));
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_order_old_price = Utils.findRequiredViewAsType(source, R.id.tv_order_old_price, "field 'tv_order_old_price'", TextView.class);
    target.tv_taocan_number = Utils.findRequiredViewAsType(source, R.id.tv_taocan_number, "field 'tv_taocan_number'", TextView.class);
    target.tv_complete_number = Utils.findRequiredViewAsType(source, R.id.tv_complete_number, "field 'tv_complete_number'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // The refund link gets YanghuClickListener, while the pay button below gets
    // YanghuDebounceClickListener.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onClick'");
    target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    refundView = view;
    view.setOnClickListener(new YanghuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    payView = view;
    view.setOnClickListener(new YanghuDebounceClickListener(this, target));
    // The clause view gets no listener here; initEvent sets up its click spans instead.
    target.tv_product_clause = Utils.findRequiredViewAsType(source, R.id.tv_product_clause, "field 'tv_product_clause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailYanghuActivity target = this.target;
    // Nulling the target right after this check makes every later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView_root = null;
    target.tv_order_info_and_patient_name = null;
    target.tv_order_no = null;
    target.tv_status = null;
    target.tv_project_name = null;
    target.tv_order_old_price = null;
    target.tv_taocan_number = null;
    target.tv_complete_number = null;
    target.tv_end_time = null;
    target.tv_total = null;
    target.tv_refund = null;
    target.btn_pay = null;
    target.tv_product_clause = null;

    // Listeners are cleared through the saved views, since the activity's fields are already null
    // at this point.
    orderNoView.setOnLongClickListener(null);
    orderNoView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
