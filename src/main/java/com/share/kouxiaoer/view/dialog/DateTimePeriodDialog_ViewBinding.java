/*
 * Connects DateTimePeriodDialog to its layout. The constructor looks up the five wheel views by id
 * and stores them in the dialog, then finds the cancel and confirm views by numeric id and
 * attaches a separate click listener object to each, built with this binding and the dialog. Those
 * two views are kept here only so that unbind can detach their listeners. unbind also clears the
 * wheel fields and throws if it is called a second time.
 */
package com.share.kouxiaoer.view.dialog;

import app.dialog.DateTimePeriodDialogClickListener;
import app.dialog.DateTimePeriodDialogClickListenerAlt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qqtheme.framework.widget.WheelView;

import com.share.kouxiaoer.R;

public class DateTimePeriodDialog_ViewBinding implements Unbinder {
  public DateTimePeriodDialog target;

  public View cancelView;

  public View confirmView;

  @UiThread
  public DateTimePeriodDialog_ViewBinding(final DateTimePeriodDialog target, View source) {
    this.target = target;

    View view;
    target.wheelview_year = Utils.findRequiredViewAsType(source, R.id.wheelview_year, "field 'wheelview_year'", WheelView.class);
    target.wheelview_month = Utils.findRequiredViewAsType(source, R.id.wheelview_month, "field 'wheelview_month'", WheelView.class);
    target.wheelview_day = Utils.findRequiredViewAsType(source, R.id.wheelview_day, "field 'wheelview_day'", WheelView.class);
    target.wheelview_hour = Utils.findRequiredViewAsType(source, R.id.wheelview_hour, "field 'wheelview_hour'", WheelView.class);
    target.wheelview_minute = Utils.findRequiredViewAsType(source, R.id.wheelview_minute, "field 'wheelview_minute'", WheelView.class);
    // These views have no field in the dialog, so the description names only the method, for the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, 2131296340, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DateTimePeriodDialogClickListener(this, target));
    view = Utils.findRequiredView(source, 2131296399, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DateTimePeriodDialogClickListenerAlt(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DateTimePeriodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.wheelview_year = null;
    target.wheelview_month = null;
    target.wheelview_day = null;
    target.wheelview_hour = null;
    target.wheelview_minute = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
