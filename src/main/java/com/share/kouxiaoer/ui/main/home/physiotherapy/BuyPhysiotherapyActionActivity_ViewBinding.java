/*
 * Binds BuyPhysiotherapyActionActivity's list view and sends its row taps through
 * ActionItemClickListener, keeping the view so unbind can detach the listener. unbind clears the
 * activity's field and throws if called after the bindings are already cleared.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import app.physiotherapy.ActionItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class BuyPhysiotherapyActionActivity_ViewBinding implements Unbinder {
  public BuyPhysiotherapyActionActivity target;

  public View view2131296734;

  @UiThread
  public BuyPhysiotherapyActionActivity_ViewBinding(
      final BuyPhysiotherapyActionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the item-click listener.
    view = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onItemClick'");
    target.lv_content = Utils.castView(view, R.id.lv_content, "field 'lv_content'", ListView.class);
    view2131296734 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ActionItemClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyPhysiotherapyActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_content = null;

    ((AdapterView<?>) view2131296734).setOnItemClickListener(null);
    view2131296734 = null;
  }
}
