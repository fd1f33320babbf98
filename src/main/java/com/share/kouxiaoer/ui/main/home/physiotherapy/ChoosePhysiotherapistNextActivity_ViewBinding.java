/*
 * Binds the activity's views and click handlers from a root view. The constructor looks up each
 * required view by id, stores it in the activity's field, and attaches a listener object to
 * btn_confirm, both lists, tv_more and tv_buy_number. It keeps its own references to those five
 * views so that unbind can detach the listeners and clear every field.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import app.physiotherapy.ChoosePhysiotherapistNextViewClickListener;
import app.physiotherapy.ChoosePhysiotherapistNextListItemClickListener;
import app.physiotherapy.ChoosePhysiotherapistNextAdapterItemListener;
import app.physiotherapy.ChoosePhysiotherapistNextDebounceClickListener;
import app.physiotherapy.ChoosePhysiotherapistNextTapClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class ChoosePhysiotherapistNextActivity_ViewBinding implements Unbinder {
	/**
	 * The bound activity; it is null after unbind, and that is how a second unbind is detected.
	 */
	public ChoosePhysiotherapistNextActivity activity;

	public View btnConfirmView;
	public View lvNumberView;
	public View lvActionView;
	public View recordButtonView;
	public View buyButtonView;

	@UiThread
	public ChoosePhysiotherapistNextActivity_ViewBinding(
			ChoosePhysiotherapistNextActivity target, View source) {
		this.activity = target;

		View view;
		// findRequiredViewAsType throws with the quoted description if the id is missing or has
		// another type, so a layout mismatch fails at bind time.
		target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
		target.tv_appointment_info_and_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_appointment_info_and_patient_name, "field 'tv_appointment_info_and_patient_name'", TextView.class);
		target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
		target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
		target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
		target.iv_doctor_head = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'iv_doctor_head'", ImageView.class);
		target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
		// btn_confirm is both a field and a click target, so it is found once, cast, and kept as
		// btnConfirmView.
		view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
		target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
		btnConfirmView = view;
		// Each listener object gets both this binding and the activity.
		view.setOnClickListener(new ChoosePhysiotherapistNextViewClickListener(this,target));
		view = Utils.findRequiredView(source, R.id.lv_number, "field 'lv_number' and method 'onItemClick'");
		target.lv_number = Utils.castView(view, R.id.lv_number, "field 'lv_number'", NotScrollListView.class);
		lvNumberView = view;
		((AdapterView<?>) view).setOnItemClickListener(new ChoosePhysiotherapistNextListItemClickListener(this,target));
		view = Utils.findRequiredView(source, R.id.lv_action, "field 'lv_action' and method 'onItemClick'");
		target.lv_action = Utils.castView(view, R.id.lv_action, "field 'lv_action'", NotScrollListView.class);
		lvActionView = view;
		((AdapterView<?>) view).setOnItemClickListener(new ChoosePhysiotherapistNextAdapterItemListener(this,target));

		// tv_more and tv_buy_number are click targets only, so no activity field is set for them.
		view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
		recordButtonView = view;
		view.setOnClickListener(new ChoosePhysiotherapistNextDebounceClickListener(this,target));
		view = Utils.findRequiredView(source, R.id.tv_buy_number, "method 'onClick'");
		buyButtonView = view;
		view.setOnClickListener(new ChoosePhysiotherapistNextTapClickListener(this,target));
	}

	/**
	 * Can run only once: it clears activity first, then nulls the activity's view fields and
	 * removes each listener before dropping the stored view.
	 */
	@Override
	@CallSuper  
	public void unbind() {
		ChoosePhysiotherapistNextActivity target = activity;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		activity = null;

		target.scrollView_root = null;
		target.tv_appointment_info_and_patient_name = null;
		target.tv_hospital = null;
		target.tv_time = null;
		target.tv_project = null;
		target.iv_doctor_head = null;
		target.tv_doctor_name = null;
		target.btn_confirm = null;
		target.lv_number = null;
		target.lv_action = null;

		btnConfirmView.setOnClickListener(null);

		btnConfirmView = null;
		((AdapterView<?>) lvNumberView).setOnItemClickListener(null);
		lvNumberView = null;
		((AdapterView<?>) lvActionView).setOnItemClickListener(null);
		lvActionView = null;

		recordButtonView.setOnClickListener(null);

		recordButtonView = null;
		buyButtonView.setOnClickListener(null);

		buyButtonView = null;
	}
}
