/*
 * Connects AlreadyBuyPhysiotherapyNumberActivity's fields to the views in its layout and routes
 * list-row taps through AlreadyBuyItemClickListener, which is built with this binding and the
 * activity. The constructor looks up each view by id and keeps the list view so unbind can later
 * detach the listener. unbind clears the activity's view fields and may run only once.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import app.physiotherapy.AlreadyBuyItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class AlreadyBuyPhysiotherapyNumberActivity_ViewBinding implements Unbinder {
  public AlreadyBuyPhysiotherapyNumberActivity target;

  public View view2131296734;

  @UiThread
  public AlreadyBuyPhysiotherapyNumberActivity_ViewBinding(
      final AlreadyBuyPhysiotherapyNumberActivity target, View source) {
    this.target = target;

    View view;
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // One lookup serves both the lv_content field and the item-click listener.
    view = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onItemClick'");
    target.lv_content = Utils.castView(view, R.id.lv_content, "field 'lv_content'", ListView.class);
    // Kept so unbind can remove the item-click listener from the same view.
    view2131296734 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AlreadyBuyItemClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyBuyPhysiotherapyNumberActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_empty = null;
    target.tv_empty = null;
    target.lv_content = null;

    ((AdapterView<?>) view2131296734).setOnItemClickListener(null);
    view2131296734 = null;
  }
}
