/*
 * Binds the order-detail screen's views to its activity's fields. The constructor looks up each
 * view by id under source, casts it to the field's type and stores it in the activity. It also
 * attaches a listener to eleven of those views, each listener built from this binding and the
 * activity. The binding keeps its own reference to each of those eleven views so unbind can detach
 * the listeners later. unbind may run only once after construction; it nulls every activity field
 * it set, then clears the listeners and drops its own references.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.order.detail.YaopinClickListenerA;
import app.order.detail.YaopinClickListenerB;
import app.order.detail.YaopinClickListenerC;
import app.order.detail.YaopinClickListenerE;
import app.order.detail.OrderDetailYaopinBindingClickListener;
import app.order.detail.OrderDetailYaopinClickListener;
import app.order.detail.YaopinClickListenerF;
import app.order.detail.YaopinClickListenerD;
import app.order.detail.YaopinClickListener;
import app.order.detail.YaopinLongClickListener;
import app.order.detail.YaopinClickListener2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;

/**
 * Implements the ButterKnife Unbinder contract. Its public fields are assigned only in the
 * constructor and set to null only in unbind.
 */
public class OrderDetailYaopinActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind also checks it to refuse a second
   * call.
   */
  public OrderDetailYaopinActivity activity;

  /**
   * Refers to the same view as activity.tv_order_no. It is kept here because unbind nulls the
   * activity's field before it detaches the listener, and this reference is still needed then.
   */
  public View orderNoView;
  public View zijijianyaoView;
  public View daijianyaoView;
  public View daoyuanzitiView;
  public View daoyuanzitiContentView;
  public View songyaodaojiaView;
  public View kuaidisongyaoContentView;
  public View kuaidisongyaoView;
  public View kuaidiRefundView;
  public View seeLogisticsExpressView;
  public View payView;

  /**
   * Must run on the main thread, as the annotation states. Views are bound in the order listed. If
   * a required id is missing or has the wrong type, the ButterKnife helpers throw and construction
   * stops, but fields assigned before that point stay set on the activity.
   */
  @UiThread
  public OrderDetailYaopinActivity_ViewBinding(OrderDetailYaopinActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType does the lookup and the cast in one call. Its description string goes
    // into the error message when the view is absent.
    activity.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
    activity.tv_order_info_and_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_order_info_and_patient_name, "field 'tv_order_info_and_patient_name'", TextView.class);
    // Scratch holder reused for every view that needs both a field and a listener. The untyped
    // view is needed for setOn...Listener and for the saved reference, while castView yields the
    // typed field value.
    View view;
    // The description names both the field and the handler method, so a missing view reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no' and method 'onLongClick'");
    activity.tv_order_no = Utils.castView(view, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    // Saved before the listener is set, so every view that gets a listener can also have that
    // listener removed in unbind.
    orderNoView = view;
    // This is the only long-click binding. The other ten views with listeners get click listeners,
    // so unbind must clear this one with the long-click setter.
    view.setOnLongClickListener(new YaopinLongClickListener(this, activity));
    activity.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    activity.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    activity.tv_pharmacy = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy, "field 'tv_pharmacy'", TextView.class);
    activity.tv_prescription_no = Utils.findRequiredViewAsType(source, R.id.tv_prescription_no, "field 'tv_prescription_no'", TextView.class);
    activity.tv_prescription_status = Utils.findRequiredViewAsType(source, R.id.tv_prescription_status, "field 'tv_prescription_status'", TextView.class);
    activity.tv_yaofei = Utils.findRequiredViewAsType(source, R.id.tv_yaofei, "field 'tv_yaofei'", TextView.class);
    activity.layout_yaodaifei = Utils.findRequiredViewAsType(source, R.id.layout_yaodaifei, "field 'layout_yaodaifei'", LinearLayout.class);
    activity.tv_yaodaifei = Utils.findRequiredViewAsType(source, R.id.tv_yaodaifei, "field 'tv_yaodaifei'", TextView.class);
    activity.layout_baozhuangfei = Utils.findRequiredViewAsType(source, R.id.layout_baozhuangfei, "field 'layout_baozhuangfei'", LinearLayout.class);
    activity.tv_baozhuangfei = Utils.findRequiredViewAsType(source, R.id.tv_baozhuangfei, "field 'tv_baozhuangfei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zijijianyao, "field 'tv_zijijianyao' and method 'onClick'");
    activity.tv_zijijianyao = Utils.castView(view, R.id.tv_zijijianyao, "field 'tv_zijijianyao'", TextView.class);
    zijijianyaoView = view;
    // Each clickable view gets its own listener instance of a distinct class. All of them take the
    // same pair of arguments, this binding and the activity.
    view.setOnClickListener(new YaopinClickListener2(this, activity));
    activity.tv_zijijianyao_price = Utils.findRequiredViewAsType(source, R.id.tv_zijijianyao_price, "field 'tv_zijijianyao_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daijianyao, "field 'tv_daijianyao' and method 'onClick'");
    activity.tv_daijianyao = Utils.castView(view, R.id.tv_daijianyao, "field 'tv_daijianyao'", TextView.class);
    daijianyaoView = view;
    view.setOnClickListener(new YaopinClickListenerA(this, activity));
    activity.tv_daijianyao_price = Utils.findRequiredViewAsType(source, R.id.tv_daijianyao_price, "field 'tv_daijianyao_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daoyuanziti, "field 'tv_daoyuanziti' and method 'onClick'");
    activity.tv_daoyuanziti = Utils.castView(view, R.id.tv_daoyuanziti, "field 'tv_daoyuanziti'", TextView.class);
    daoyuanzitiView = view;
    view.setOnClickListener(new YaopinClickListenerB(this, activity));
    activity.tv_daoyuanziti_price = Utils.findRequiredViewAsType(source, R.id.tv_daoyuanziti_price, "field 'tv_daoyuanziti_price'", TextView.class);
    // The container layout itself is clickable here, not only a text view inside it. castView must
    // therefore target RelativeLayout, matching the field's type.
    view = Utils.findRequiredView(source, R.id.rlayout_daoyuanziti_content, "field 'rlayout_daoyuanziti_content' and method 'onClick'");
    activity.rlayout_daoyuanziti_content = Utils.castView(view, R.id.rlayout_daoyuanziti_content, "field 'rlayout_daoyuanziti_content'", RelativeLayout.class);
    daoyuanzitiContentView = view;
    view.setOnClickListener(new YaopinClickListenerC(this, activity));
    activity.tv_hospital_name_and_shop_hours = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name_and_shop_hours, "field 'tv_hospital_name_and_shop_hours'", TextView.class);
    activity.tv_address_and_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_and_phone, "field 'tv_address_and_phone'", TextView.class);
    activity.iv_daoyuanziti_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_daoyuanziti_right_arrow, "field 'iv_daoyuanziti_right_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_songyaodaojia, "field 'tv_songyaodaojia' and method 'onClick'");
    activity.tv_songyaodaojia = Utils.castView(view, R.id.tv_songyaodaojia, "field 'tv_songyaodaojia'", TextView.class);
    songyaodaojiaView = view;
    view.setOnClickListener(new YaopinClickListenerD(this, activity));
    activity.layout_songyaodaojia_content = Utils.findRequiredViewAsType(source, R.id.layout_songyaodaojia_content, "field 'layout_songyaodaojia_content'", LinearLayout.class);
    activity.tv_songyaodaojia_price = Utils.findRequiredViewAsType(source, R.id.tv_songyaodaojia_price, "field 'tv_songyaodaojia_price'", TextView.class);
    activity.tv_songyaodaojia_contact_and_phone = Utils.findRequiredViewAsType(source, R.id.tv_songyaodaojia_contact_and_phone, "field 'tv_songyaodaojia_contact_and_phone'", TextView.class);
    activity.tv_songyaodaojia_address_info = Utils.findRequiredViewAsType(source, R.id.tv_songyaodaojia_address_info, "field 'tv_songyaodaojia_address_info'", TextView.class);
    // Another container made clickable, this time cast to LinearLayout. If the layout's view type
    // changes, castView fails at construction rather than later.
    view = Utils.findRequiredView(source, R.id.layout_kuaidisongyao_content, "field 'layout_kuaidisongyao_content' and method 'onClick'");
    activity.layout_kuaidisongyao_content = Utils.castView(view, R.id.layout_kuaidisongyao_content, "field 'layout_kuaidisongyao_content'", LinearLayout.class);
    kuaidisongyaoContentView = view;
    view.setOnClickListener(new YaopinClickListenerE(this, activity));
    view = Utils.findRequiredView(source, R.id.tv_kuaidisongyao, "field 'tv_kuaidisongyao' and method 'onClick'");
    activity.tv_kuaidisongyao = Utils.castView(view, R.id.tv_kuaidisongyao, "field 'tv_kuaidisongyao'", TextView.class);
    kuaidisongyaoView = view;
    // The listener class name differs from the lettered ones, but the pattern is the same: find,
    // cast, save, attach.
    view.setOnClickListener(new OrderDetailYaopinClickListener(this, activity));
    activity.tv_kuaidisongyao_price = Utils.findRequiredViewAsType(source, R.id.tv_kuaidisongyao_price, "field 'tv_kuaidisongyao_price'", TextView.class);
    activity.iv_songyaodizi_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_songyaodizi_right_arrow, "field 'iv_songyaodizi_right_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_kuaidi_refund, "field 'tv_kuaidi_refund' and method 'onClick'");
    activity.tv_kuaidi_refund = Utils.castView(view, R.id.tv_kuaidi_refund, "field 'tv_kuaidi_refund'", TextView.class);
    kuaidiRefundView = view;
    // Same find, cast, save and attach pattern. The saved reference is detached in unbind like the
    // others.
    view.setOnClickListener(new OrderDetailYaopinBindingClickListener(this, activity));
    activity.layout_express_info = Utils.findRequiredViewAsType(source, R.id.layout_express_info, "field 'layout_express_info'", LinearLayout.class);
    activity.tv_express_order_no = Utils.findRequiredViewAsType(source, R.id.tv_express_order_no, "field 'tv_express_order_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_logistics_express, "field 'tv_see_logistics_express' and method 'onClick'");
    activity.tv_see_logistics_express = Utils.castView(view, R.id.tv_see_logistics_express, "field 'tv_see_logistics_express'", TextView.class);
    seeLogisticsExpressView = view;
    view.setOnClickListener(new YaopinClickListener(this, activity));
    activity.tv_songyaodizi = Utils.findRequiredViewAsType(source, R.id.tv_songyaodizi, "field 'tv_songyaodizi'", TextView.class);
    activity.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    activity.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    // Last binding in the constructor. The pay button follows the same pattern, and its reference
    // is released last in unbind.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    activity.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    payView = view;
    view.setOnClickListener(new YaopinClickListenerF(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailYaopinActivity activity = this.activity;
    // A second call fails here, before any listener reference is touched. Without this check it
    // would fail with a NullPointerException on orderNoView, which is already null by then.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared right after the check, so any later call fails at the guard even though the rest of
    // the method is still running.
    this.activity = null;

    // Nulling each field stops the activity from keeping the view hierarchy reachable after
    // unbind. The list must match every assignment in the constructor.
    activity.scrollView_root = null;
    activity.tv_order_info_and_patient_name = null;
    activity.tv_order_no = null;
    activity.tv_status = null;
    activity.tv_hospital = null;
    activity.tv_pharmacy = null;
    activity.tv_prescription_no = null;
    activity.tv_prescription_status = null;
    activity.tv_yaofei = null;
    activity.layout_yaodaifei = null;
    activity.tv_yaodaifei = null;
    activity.layout_baozhuangfei = null;
    activity.tv_baozhuangfei = null;
    activity.tv_zijijianyao = null;
    activity.tv_zijijianyao_price = null;
    activity.tv_daijianyao = null;
    activity.tv_daijianyao_price = null;
    activity.tv_daoyuanziti = null;
    activity.tv_daoyuanziti_price = null;
    activity.rlayout_daoyuanziti_content = null;
    activity.tv_hospital_name_and_shop_hours = null;
    activity.tv_address_and_phone = null;
    activity.iv_daoyuanziti_right_arrow = null;
    activity.tv_songyaodaojia = null;
    activity.layout_songyaodaojia_content = null;
    activity.tv_songyaodaojia_price = null;
    activity.tv_songyaodaojia_contact_and_phone = null;
    activity.tv_songyaodaojia_address_info = null;
    activity.layout_kuaidisongyao_content = null;
    activity.tv_kuaidisongyao = null;
    activity.tv_kuaidisongyao_price = null;
    activity.iv_songyaodizi_right_arrow = null;
    activity.tv_kuaidi_refund = null;
    activity.layout_express_info = null;
    activity.tv_express_order_no = null;
    activity.tv_see_logistics_express = null;
    activity.tv_songyaodizi = null;
    activity.tv_total = null;
    activity.tv_refund = null;
    activity.btn_pay = null;

    // Cleared with the long-click setter because the constructor attached a long-click listener.
    // Calling setOnClickListener(null) here would leave that listener in place.
    orderNoView.setOnLongClickListener(null);
    orderNoView = null;
    // Detaching the listener removes the view's reference to the listener, which holds this
    // binding and the activity. Nulling the field then drops this binding's own reference to the
    // view.
    zijijianyaoView.setOnClickListener(null);
    zijijianyaoView = null;
    daijianyaoView.setOnClickListener(null);
    daijianyaoView = null;
    daoyuanzitiView.setOnClickListener(null);
    daoyuanzitiView = null;
    daoyuanzitiContentView.setOnClickListener(null);
    daoyuanzitiContentView = null;
    songyaodaojiaView.setOnClickListener(null);
    songyaodaojiaView = null;
    kuaidisongyaoContentView.setOnClickListener(null);
    kuaidisongyaoContentView = null;
    kuaidisongyaoView.setOnClickListener(null);
    kuaidisongyaoView = null;
    kuaidiRefundView.setOnClickListener(null);
    kuaidiRefundView = null;
    seeLogisticsExpressView.setOnClickListener(null);
    seeLogisticsExpressView = null;
    // The pay button is released last, mirroring its position in the constructor. After this line,
    // every reference the binding held has been cleared.
    payView.setOnClickListener(null);
    payView = null;
  }
}
