/*
 * Binds the views of ConsultationRecordFragment to its fields and click handlers, and releases
 * them again in unbind. The constructor resolves each id under the source view and stores the view
 * in the fragment. Clickable views are also kept here and given listeners built from this binding
 * and the fragment. unbind may run only once.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.consultation.ConsultationRecordItemClickListener;
import app.consultation.RecordPrimaryClickListener;
import app.consultation.RecordSecondaryClickListener;
import app.consultation.RecordTertiaryClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class ConsultationRecordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which relies on it being null to reject a repeat call.
   */
  public ConsultationRecordFragment target;

  public View viewStartDate;
  public View viewEndDate;
  public View viewSearch;
  public View viewConsultationRecord;
  public View viewFloatPatient;

  @UiThread
  public ConsultationRecordFragment_ViewBinding(final ConsultationRecordFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing under source, and the description naming
    // the field goes into the message.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tv_start_date' and method 'onClick'");
    target.tv_start_date = Utils.castView(view, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    viewStartDate = view;
    view.setOnClickListener(new RecordPrimaryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onClick'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    viewEndDate = view;
    // The end date view gets its own RecordPrimaryClickListener instance, the same type as the
    // start date view, while search and the floating patient view each get a different type.
    view.setOnClickListener(new RecordPrimaryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new RecordSecondaryClickListener(this, target));
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_consultation_record, "field 'lv_consultation_record' and method 'onItemClick'");
    // Stored as a ListView; the item click listener is then set after a further cast to
    // AdapterView, since View itself has no setOnItemClickListener.
    target.lv_consultation_record = Utils.castView(view, R.id.lv_consultation_record, "field 'lv_consultation_record'", ListView.class);
    viewConsultationRecord = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ConsultationRecordItemClickListener(this, target));
    // layout_empty and refresh_layout are stored without a listener, so no view field is kept for
    // them.
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_float_patient, "field 'iv_float_patient' and method 'onClick'");
    target.iv_float_patient = Utils.castView(view, R.id.iv_float_patient, "field 'iv_float_patient'", ImageView.class);
    viewFloatPatient = view;
    view.setOnClickListener(new RecordTertiaryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationRecordFragment target = this.target;
    // A second call sees null here and throws rather than clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are released first; the views stay reachable through this
    // binding's own fields until their listeners are removed below.
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_search = null;
    target.refresh_layout = null;
    target.lv_consultation_record = null;
    target.layout_empty = null;
    target.iv_float_patient = null;

    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    ((AdapterView<?>) viewConsultationRecord).setOnItemClickListener(null);
    viewConsultationRecord = null;
    viewFloatPatient.setOnClickListener(null);
    viewFloatPatient = null;
  }
}
