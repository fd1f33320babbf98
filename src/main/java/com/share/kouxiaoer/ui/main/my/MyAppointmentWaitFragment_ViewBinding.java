/*
 * Finds this fragment's refresh layout, list and empty view by id in the given root, assigns them
 * to its fields, and nulls them on unbind. Every lookup is required and typed, so a view that is
 * missing from the layout or of another class fails during binding, naming the field.
 */
package com.share.kouxiaoer.ui.main.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class MyAppointmentWaitFragment_ViewBinding implements Unbinder {
  public MyAppointmentWaitFragment target;

  @UiThread
  public MyAppointmentWaitFragment_ViewBinding(MyAppointmentWaitFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", ListView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppointmentWaitFragment target = this.target;
    // Binding can be undone only once: the first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.lv_content = null;
    target.layout_empty = null;
  }
}
