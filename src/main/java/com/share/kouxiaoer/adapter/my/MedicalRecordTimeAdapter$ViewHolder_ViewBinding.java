/*
 * Connects a MedicalRecordTimeAdapter.ViewHolder to the two views of one inflated row, and later
 * releases them. The constructor fills the holder's fields from the source view, and unbind sets
 * those fields back to null.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class MedicalRecordTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MedicalRecordTimeAdapter.ViewHolder target;

  @UiThread
  public MedicalRecordTimeAdapter$ViewHolder_ViewBinding(MedicalRecordTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it. If the id is missing or the type
    // differs, it throws IllegalStateException, and the message names the quoted field.
    target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", NotScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time_title = null;
    target.lv_content = null;
  }
}
