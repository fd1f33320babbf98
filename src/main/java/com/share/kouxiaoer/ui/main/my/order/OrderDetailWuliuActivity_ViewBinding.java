/*
 * Binds the views of the OrderDetailWuliuActivity layout to the activity's fields and attaches
 * listeners to its two order-number views; unbind undoes all of it. The constructor looks up each
 * required view in source by id and stores it on the target. For tv_order_no and
 * tv_yaopin_order_no, it also keeps the raw View so unbind can detach the listener. Call unbind
 * once after construction; a second call throws.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.order.detail.OrderDetailWuliuClickListener;
import app.order.detail.WuliuLongClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;

/**
 * Holds the target and the two listener-bearing views between construction and unbind.
 */
public class OrderDetailWuliuActivity_ViewBinding implements Unbinder {
  public OrderDetailWuliuActivity target;

  /**
   * Kept apart from target.tv_order_no so unbind can still reach the view after it has nulled the
   * activity's field.
   */
  public View orderNoView;

  public View yaopinOrderNoView;

  @UiThread
  public OrderDetailWuliuActivity_ViewBinding(final OrderDetailWuliuActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
    target.tv_order_info_and_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_order_info_and_patient_name, "field 'tv_order_info_and_patient_name'", TextView.class);
    // The view is looked up once and used twice: castView checks it is a TextView for the field,
    // and the same instance gets the long-click listener.
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no' and method 'onLongClick'");
    target.tv_order_no = Utils.castView(view, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    orderNoView = view;
    // The listener is given both this binding and the activity.
    view.setOnLongClickListener(new WuliuLongClickListener(this, target));
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_consignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tv_consignee'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.layout_yaopin_order_no = Utils.findRequiredViewAsType(source, R.id.layout_yaopin_order_no, "field 'layout_yaopin_order_no'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yaopin_order_no, "field 'tv_yaopin_order_no' and method 'onClick'");
    target.tv_yaopin_order_no = Utils.castView(view, R.id.tv_yaopin_order_no, "field 'tv_yaopin_order_no'", TextView.class);
    yaopinOrderNoView = view;
    view.setOnClickListener(new OrderDetailWuliuClickListener(this, target));
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailWuliuActivity target = this.target;
    // The target is nulled right after this check, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView_root = null;
    target.tv_order_info_and_patient_name = null;
    target.tv_order_no = null;
    target.tv_status = null;
    target.tv_type = null;
    target.tv_consignee = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.layout_yaopin_order_no = null;
    target.tv_yaopin_order_no = null;
    target.tv_total = null;

    // Listeners are detached through the kept views, because the activity's fields were already
    // nulled above.
    orderNoView.setOnLongClickListener(null);
    orderNoView = null;
    yaopinOrderNoView.setOnClickListener(null);
    yaopinOrderNoView = null;
  }
}
