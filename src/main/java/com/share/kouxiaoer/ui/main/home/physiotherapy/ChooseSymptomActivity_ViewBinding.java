/*
 * Binds ChooseSymptomActivity's scroll view, type grid and content list from the given root view,
 * and Utils fails when a required id is missing. List item clicks are routed through a
 * SymptomItemClickListener built from this binding and the activity. unbind reverses this once by
 * clearing the activity's view fields and the list listener; a second call throws
 * IllegalStateException.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import app.physiotherapy.SymptomItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class ChooseSymptomActivity_ViewBinding implements Unbinder {
  public ChooseSymptomActivity target;

  /**
   * Kept so unbind can detach the item listener after the activity's field has been nulled.
   */
  public View viewLvContent;

  @UiThread
  public ChooseSymptomActivity_ViewBinding(final ChooseSymptomActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
    target.gv_type = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gv_type'", GridView.class);
    // One lookup serves both the field and the click handler, and the message names both for the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onItemClick'");
    target.lv_content = Utils.castView(view, R.id.lv_content, "field 'lv_content'", NotScrollListView.class);
    viewLvContent = view;
    ((AdapterView<?>) view).setOnItemClickListener(new SymptomItemClickListener(this,target));

  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSymptomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView_root = null;
    target.gv_type = null;
    target.lv_content = null;

    ((AdapterView<?>) viewLvContent).setOnItemClickListener(null);
    viewLvContent = null;
  }
}
