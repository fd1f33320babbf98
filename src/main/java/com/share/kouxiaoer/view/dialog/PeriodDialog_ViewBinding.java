/*
 * Binds the four WheelViews of PeriodDialog by resource id and attaches click delegates to its
 * cancel and confirm buttons. Each delegate gets this binding and the dialog. The button ids are
 * the two ids PeriodDialog.onClick switches on. unbind clears the wheel fields, detaches both
 * delegates and drops the button references. A second call throws IllegalStateException because
 * target is already null.
 */
package com.share.kouxiaoer.view.dialog;

import app.dialog.PeriodDialogClickListener1;
import app.dialog.PeriodDialogClickListener2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qqtheme.framework.widget.WheelView;

public class PeriodDialog_ViewBinding implements Unbinder {
  public PeriodDialog target;

  public View view2131296340;

  public View view2131296399;

  @UiThread public PeriodDialog_ViewBinding(final PeriodDialog target, View source) {
    this.target = target;

    View view;
    target.wheelview_start_hour = Utils.findRequiredViewAsType(source, 2131297332,
        "field 'wheelview_start_hour'", WheelView.class);
    target.wheelview_start_minute = Utils.findRequiredViewAsType(source, 2131297333,
        "field 'wheelview_start_minute'", WheelView.class);
    target.wheelview_end_hour = Utils.findRequiredViewAsType(source, 2131297327,
        "field 'wheelview_end_hour'", WheelView.class);
    target.wheelview_end_minute = Utils.findRequiredViewAsType(source, 2131297328,
        "field 'wheelview_end_minute'", WheelView.class);
    // Cancel button. The value stored in view2131296340 is what unbind later uses to remove this
    // listener.
    view = Utils.findRequiredView(source, 2131296340, "method 'onClick'");
    view2131296340 = view;
    view.setOnClickListener(new PeriodDialogClickListener1(this, target));
    view = Utils.findRequiredView(source, 2131296399, "method 'onClick'");
    view2131296399 = view;
    view.setOnClickListener(new PeriodDialogClickListener2(this, target));
  }

  @Override @CallSuper public void unbind() {
    PeriodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelview_start_hour = null;
    target.wheelview_start_minute = null;
    target.wheelview_end_hour = null;
    target.wheelview_end_minute = null;

    // Removing the listeners releases the delegates, which hold the dialog.
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
