/*
 * Binds the views of OrderDetailTaocanActivity by id into its public fields. It also wires the
 * order number's long press to TaocanLongClickListener and the pay button's click to
 * TaocanClickListener, each given this binding and the activity. The constructor runs on the UI
 * thread once the layout exists; unbind reverses it once, clearing the fields and both listeners.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.order.detail.TaocanClickListener;
import app.order.detail.TaocanLongClickListener;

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

public class OrderDetailTaocanActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind, which is how a second unbind is detected.
   */
  public OrderDetailTaocanActivity target;

  /**
   * Kept so unbind can remove the long-click listener; it is nulled there.
   */
  public View viewOrderNo;

  public View viewPay;

  @UiThread
  public OrderDetailTaocanActivity_ViewBinding(final OrderDetailTaocanActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, so a bad id fails at bind
    // time rather than as a later null.
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
    target.tv_order_info_and_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_order_info_and_patient_name, "field 'tv_order_info_and_patient_name'", TextView.class);
    // The description names both the field and the handler method, so a lookup failure message
    // points at either.
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no' and method 'onLongClick'");
    target.tv_order_no = Utils.castView(view, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    viewOrderNo = view;
    view.setOnLongClickListener(new TaocanLongClickListener(
      this, target
    ));
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.layout_patient_info = Utils.findRequiredViewAsType(source, R.id.layout_patient_info, "field 'layout_patient_info'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_taocan_name = Utils.findRequiredViewAsType(source, R.id.tv_taocan_name, "field 'tv_taocan_name'", TextView.class);
    target.tv_expire_time = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tv_expire_time'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.lv_taocan_content = Utils.findRequiredViewAsType(source, R.id.lv_taocan_content, "field 'lv_taocan_content'", NotScrollListView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    // The view is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    viewPay = view;
    view.setOnClickListener(new TaocanClickListener(
      this, target
    ));
    target.tv_clause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tv_clause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailTaocanActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView_root = null;
    target.tv_order_info_and_patient_name = null;
    target.tv_order_no = null;
    target.tv_status = null;
    target.layout_patient_info = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_sex = null;
    target.tv_taocan_name = null;
    target.tv_expire_time = null;
    target.tv_explain = null;
    target.lv_taocan_content = null;
    target.tv_total = null;
    target.tv_refund = null;
    target.btn_pay = null;
    target.tv_clause = null;

    // Removing the listeners stops the views from holding listener objects that were built with
    // the activity.
    viewOrderNo.setOnLongClickListener(null);
    viewOrderNo = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
