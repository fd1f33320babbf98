/*
 * Connects a TipDialog.ViewHolder to the views inside one inflated source view, then releases them
 * later. The constructor finds each holder field by its resource id under source and casts it to
 * the declared widget type. unbind clears those same fields so the holder stops referring to the
 * views. The class name is the holder's binary name plus "_ViewBinding", which is the pattern
 * ButterKnife uses to find a binding for a target class. Construct it on the UI thread, and call
 * unbind at most once per instance.
 */
package com.share.kouxiaoer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class TipDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Points at the bound holder until unbind runs; null means the bindings are already cleared.
   */
  public TipDialog.ViewHolder holder;

  /**
   * Each lookup throws if source has no view with that id, so source must be a layout holding
   * every id below. The quoted field name goes into that exception's message.
   */
  @UiThread
  public TipDialog$ViewHolder_ViewBinding(TipDialog.ViewHolder holder, View source) {
    this.holder = holder;

    // First group: the container and its doctor, date, period, sort, price, remaining-time, pay
    // and cancel views.
    holder.layout_tip_guahao_info = Utils.findRequiredViewAsType(source, R.id.layout_tip_guahao_info, "field 'layout_tip_guahao_info'", LinearLayout.class);
    holder.iv_doctor_head = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'iv_doctor_head'", ImageView.class);
    holder.tv_guahao_doctor_yuyue_info = Utils.findRequiredViewAsType(source, R.id.tv_guahao_doctor_yuyue_info, "field 'tv_guahao_doctor_yuyue_info'", TextView.class);
    holder.tv_guahao_date = Utils.findRequiredViewAsType(source, R.id.tv_guahao_date, "field 'tv_guahao_date'", TextView.class);
    holder.tv_guahao_doctor = Utils.findRequiredViewAsType(source, R.id.tv_guahao_doctor, "field 'tv_guahao_doctor'", TextView.class);
    holder.tv_guahao_hospital = Utils.findRequiredViewAsType(source, R.id.tv_guahao_hospital, "field 'tv_guahao_hospital'", TextView.class);
    holder.tv_guahao_period = Utils.findRequiredViewAsType(source, R.id.tv_guahao_period, "field 'tv_guahao_period'", TextView.class);
    holder.tv_guahao_sort = Utils.findRequiredViewAsType(source, R.id.tv_guahao_sort, "field 'tv_guahao_sort'", TextView.class);
    holder.tv_guahao_original_price = Utils.findRequiredViewAsType(source, R.id.tv_guahao_original_price, "field 'tv_guahao_original_price'", TextView.class);
    holder.tv_guahao_appointment_price = Utils.findRequiredViewAsType(source, R.id.tv_guahao_appointment_price, "field 'tv_guahao_appointment_price'", TextView.class);
    holder.tv_guahao_remainder_time = Utils.findRequiredViewAsType(source, R.id.tv_guahao_remainder_time, "field 'tv_guahao_remainder_time'", TextView.class);
    holder.btn_guahao_to_pay = Utils.findRequiredViewAsType(source, R.id.btn_guahao_to_pay, "field 'btn_guahao_to_pay'", Button.class);
    // Found as a TextView to match the field's declared type in ViewHolder; a Button here would
    // also pass the cast, since Button extends TextView.
    holder.btn_guahao_cancel = Utils.findRequiredViewAsType(source, R.id.btn_guahao_cancel, "field 'btn_guahao_cancel'", TextView.class);
    // Second group: the signing-product container with its price, hospital, patient, sign, cancel
    // and close views.
    holder.flayout_tip_signing_product_info = Utils.findRequiredViewAsType(source, R.id.flayout_tip_signing_product_info, "field 'flayout_tip_signing_product_info'", FrameLayout.class);
    holder.tv_sign_product_price = Utils.findRequiredViewAsType(source, R.id.tv_sign_product_price, "field 'tv_sign_product_price'", TextView.class);
    holder.tv_sign_product_hospital = Utils.findRequiredViewAsType(source, R.id.tv_sign_product_hospital, "field 'tv_sign_product_hospital'", TextView.class);
    holder.tv_sign_product_all_patient = Utils.findRequiredViewAsType(source, R.id.tv_sign_product_all_patient, "field 'tv_sign_product_all_patient'", TextView.class);
    holder.btn_sign_product_to_sign = Utils.findRequiredViewAsType(source, R.id.btn_sign_product_to_sign, "field 'btn_sign_product_to_sign'", Button.class);
    // Like btn_guahao_cancel, this is cast to TextView because the field is declared that way.
    holder.btn_sign_product_cancel = Utils.findRequiredViewAsType(source, R.id.btn_sign_product_cancel, "field 'btn_sign_product_cancel'", TextView.class);
    holder.tv_sign_product_close = Utils.findRequiredViewAsType(source, R.id.tv_sign_product_close, "field 'tv_sign_product_close'", TextView.class);
    // Third group, just a container and one image.
    holder.layout_tip_ad_info = Utils.findRequiredViewAsType(source, R.id.layout_tip_ad_info, "field 'layout_tip_ad_info'", LinearLayout.class);
    holder.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    // Fourth group: the yubao container with its hospital, change-hospital, price, patient,
    // detail, sign and close views.
    holder.flayout_tip_yubao_info = Utils.findRequiredViewAsType(source, R.id.flayout_tip_yubao_info, "field 'flayout_tip_yubao_info'", FrameLayout.class);
    holder.tv_tip_yubao_hospital = Utils.findRequiredViewAsType(source, R.id.tv_tip_yubao_hospital, "field 'tv_tip_yubao_hospital'", TextView.class);
    holder.tv_tip_yubao_change_hospital = Utils.findRequiredViewAsType(source, R.id.tv_tip_yubao_change_hospital, "field 'tv_tip_yubao_change_hospital'", TextView.class);
    holder.tv_tip_yubao_price = Utils.findRequiredViewAsType(source, R.id.tv_tip_yubao_price, "field 'tv_tip_yubao_price'", TextView.class);
    holder.tv_tip_yubao_patient = Utils.findRequiredViewAsType(source, R.id.tv_tip_yubao_patient, "field 'tv_tip_yubao_patient'", TextView.class);
    holder.btn_tip_yubao_to_detail = Utils.findRequiredViewAsType(source, R.id.btn_tip_yubao_to_detail, "field 'btn_tip_yubao_to_detail'", Button.class);
    holder.btn_tip_yubao_to_sign = Utils.findRequiredViewAsType(source, R.id.btn_tip_yubao_to_sign, "field 'btn_tip_yubao_to_sign'", Button.class);
    holder.tv_tip_yubao_close = Utils.findRequiredViewAsType(source, R.id.tv_tip_yubao_close, "field 'tv_tip_yubao_close'", TextView.class);
  }

  /**
   * Clears every field the constructor set, so the holder no longer keeps those views alive. A
   * second call throws IllegalStateException because holder is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TipDialog.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the views are cleared, so any later call stops at the check above
    // and never touches the holder again.
    this.holder = null;

    // Each field assigned in the constructor is reset here. A field added there must also be
    // cleared here, or the holder keeps that view after unbind.
    holder.layout_tip_guahao_info = null;
    holder.iv_doctor_head = null;
    holder.tv_guahao_doctor_yuyue_info = null;
    holder.tv_guahao_date = null;
    holder.tv_guahao_doctor = null;
    holder.tv_guahao_hospital = null;
    holder.tv_guahao_period = null;
    holder.tv_guahao_sort = null;
    holder.tv_guahao_original_price = null;
    holder.tv_guahao_appointment_price = null;
    holder.tv_guahao_remainder_time = null;
    holder.btn_guahao_to_pay = null;
    holder.btn_guahao_cancel = null;
    holder.flayout_tip_signing_product_info = null;
    holder.tv_sign_product_price = null;
    holder.tv_sign_product_hospital = null;
    holder.tv_sign_product_all_patient = null;
    holder.btn_sign_product_to_sign = null;
    holder.btn_sign_product_cancel = null;
    holder.tv_sign_product_close = null;
    holder.layout_tip_ad_info = null;
    holder.iv_ad = null;
    holder.flayout_tip_yubao_info = null;
    holder.tv_tip_yubao_hospital = null;
    holder.tv_tip_yubao_change_hospital = null;
    holder.tv_tip_yubao_price = null;
    holder.tv_tip_yubao_patient = null;
    holder.btn_tip_yubao_to_detail = null;
    holder.btn_tip_yubao_to_sign = null;
    holder.tv_tip_yubao_close = null;
  }
}
