/*
 * Finds every view the service detail screen uses, stores them in the activity's public fields and
 * attaches listeners. The checkbox gets one checked-change listener, and each of the five buttons
 * gets a separate click listener object built from this binding and the activity. Each view with a
 * listener is also kept in a field here so unbind can detach exactly those listeners. unbind
 * clears the activity's fields and the listeners in one pass and may run only once, with target
 * serving as the flag that it has already run.
 */
package com.share.kouxiaoer.ui.main.home.child_health;

import app.ralsadex.ServiceDetailCheckedChangeListener;
import app.ralsadex.ServiceDetailClickListener;
import app.ralsadex.ServiceDetailButtonClickListener;
import app.ralsadex.ServiceDetailViewClickListener;
import app.ralsadex.ServiceDetailItemClickListener;
import app.ralsadex.ServiceDetailTapClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  public ServiceDetailActivity target;

  public View bindBankCardView;

  public View followView;

  public View renewalView;

  public View consumeRecordView;

  public View agreementView;

  public View closeView;

  /**
   * If any required view is absent from source, the lookup fails and the constructor stops before
   * the later listeners are set.
   */
  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", ScrollView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_product_clause_name = Utils.findRequiredViewAsType(source, R.id.tv_product_clause_name, "field 'tv_product_clause_name'", TextView.class);
    target.tv_bank_info = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tv_bank_info'", TextView.class);
    // The checkbox is found once and then cast, so the stored field and the listener share the
    // same view.
    view = Utils.findRequiredView(source, R.id.cbox_bind_bank_card, "field 'cbox_bind_bank_card' and method 'onCheckedChanged'");
    target.cbox_bind_bank_card = Utils.castView(view, R.id.cbox_bind_bank_card, "field 'cbox_bind_bank_card'", CheckBox.class);
    bindBankCardView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new ServiceDetailCheckedChangeListener(this,target));
    // Five buttons follow, each with its own listener class; the activity's onClick acts on only
    // three of their ids.
    view = Utils.findRequiredView(source, R.id.btn_follow, "method 'onClick'");
    followView = view;
    view.setOnClickListener(new ServiceDetailClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_renewal, "method 'onClick'");
    renewalView = view;
    view.setOnClickListener(new ServiceDetailButtonClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_consume_record, "method 'onClick'");
    consumeRecordView = view;
    view.setOnClickListener(new ServiceDetailViewClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new ServiceDetailItemClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new ServiceDetailTapClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call throws above instead of running again.
    this.target = null;

    target.scrollView_root = null;
    target.iv_logo = null;
    target.tv_service_name = null;
    target.tv_content = null;
    target.tv_hospital = null;
    target.tv_time = null;
    target.tv_product_clause_name = null;
    target.tv_bank_info = null;
    // After the activity's fields are nulled, listeners are removed through the views this binding
    // kept, since the activity no longer holds them.
    target.cbox_bind_bank_card = null;

    ((CompoundButton) bindBankCardView).setOnCheckedChangeListener(null);
    bindBankCardView = null;
    followView.setOnClickListener(null);
    followView = null;
    renewalView.setOnClickListener(null);
    renewalView = null;
    consumeRecordView.setOnClickListener(null);
    consumeRecordView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
